// Plain stand-in for Google's sign-in button (com.google.android.gms.common.SignInButton): a button with the word "Sign in".
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public final class SignInButton extends Button {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSize(SIZE_STANDARD);
    }

    /** Only the standard size is here: the word "Sign in". */
    public void setSize(int size) {
        // The size is ignored here; the real button resizes.
        setText("Sign in");
    }
}
