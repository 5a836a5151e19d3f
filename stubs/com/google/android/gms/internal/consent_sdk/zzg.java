// Stand-in for UMP's internal error holder (com.google.android.gms.internal.consent_sdk.zzg, not
// served): a code and message; a() gives the public FormError.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzg extends Exception {
    private final int code;

    public zzg(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, getMessage());
    }
}
