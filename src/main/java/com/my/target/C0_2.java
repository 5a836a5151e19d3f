/*
 * Declares an empty final class; it has no fields, methods or behavior.
 */
package com.my.target;

public final class C0_2 {
}
