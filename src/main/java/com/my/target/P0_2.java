package com.my.target;

/**
 * Final class with an empty body, so it has no behavior.
 */
public final class P0_2 {
}
