package com.my.target;

/**
 * Declares an empty final class with nothing beyond the default constructor.
 */
public final class Q0_2 {
}
