// Stand-in for Google Sign-In's SignInButton (Play services not served): a plain button labelled
// "Sign in"; what a tap does is the app's click listener.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button here; in Play services this is a styled FrameLayout.
 */
public class SignInButton extends Button {
    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("Sign in");
    }
}
