// Stand-in for Play Billing's bundled protobuf output-stream internal (not served): w(value) is
// the number of bytes the value takes as an unsigned varint (1 to 5).
package com.google.android.gms.internal.play_billing;

public final class w_2 {
    private w_2() {
    }

    public static int w(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }
}
