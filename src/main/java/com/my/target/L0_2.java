package com.my.target;

/**
 * A final class that declares nothing, so its instances carry no state.
 */
public final class L0_2 {
}
