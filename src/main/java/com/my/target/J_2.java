package com.my.target;

/**
 * Defines a final class with no declared members and no behavior.
 */
public final class J_2 {
}
