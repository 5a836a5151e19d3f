// Stand-in for Material's obfuscated internal clear-text end-icon delegate (not public in the
// served library): only the members the app calls; it does no work.
package com.google.android.material.textfield;

public class f_2 {
    public android.widget.EditText e;

    public void q() { }

    public void t(boolean animate) { }
}
