// Stand-in for Material's obfuscated internal password-toggle delegate (not public in the served
// library): only the members the app calls; it does no work.
package com.google.android.material.textfield;

public class x_2 {
    public android.widget.EditText f;
    public void q() { }
}
