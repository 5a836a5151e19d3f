// Stand-in for Material's obfuscated internal date utility (not public in the served library):
// only the members the app calls; it does no work.
package com.google.android.material.datepicker;

public class I_2 {
    public static java.util.Calendar g() { return null; }
}
