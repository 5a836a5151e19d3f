// Stand-in for Material's obfuscated internal end-icon delegate (not public in the served
// library): only the members the app calls; it does no work.
package com.google.android.material.textfield;

public class o_2 {
    public void u() { }

    /** The dropdown's text view and whether its popup was showing (read by the app's merged handlers). */
    public android.widget.AutoCompleteTextView e;
    public boolean j;

    public void t(boolean popupShowing) { }
}
