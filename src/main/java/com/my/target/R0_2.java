package com.my.target;

/**
 * Empty final class with no members, so there are no invariants to keep.
 */
public final class R0_2 {
}
