// Stand-in for Firebase Analytics' bundled protobuf output-stream internal (not served): x(value)
// is the number of bytes the value takes as an unsigned varint (1 to 5).
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    private l3_2() {
    }

    public static int x(int value) {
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
