// Stand-in for Play Billing's bundled protobuf ByteString (not served): an immutable byte
// sequence; f() is its size and a(i) the byte at i.
package com.google.android.gms.internal.play_billing;

public class t_2 {
    private final byte[] bytes;

    public t_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int f() {
        return bytes.length;
    }

    public byte a(int index) {
        return bytes[index];
    }
}
