package com.my.target;

/**
 * Final class with no members, offering only its default constructor.
 */
public final class Z_2 {
}
