// Stand-in for Material's obfuscated internal date text watcher (not public in the served
// library): only the members the app calls; it does no work.
package com.google.android.material.datepicker;

public class d_2 {
    public com.google.android.material.textfield.TextInputLayout b;
    public java.text.DateFormat c;
    public void a() { }
}
