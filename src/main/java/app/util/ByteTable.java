package app.util;

import java.nio.ByteBuffer;

/**
 * Reads 16-bit fields through a vtable; offsets at or past vtableSize count as absent.
 */
public class ByteTable {
    public int vtableOffset;
    public int vtableSize;
    public ByteBuffer buffer;
    public int tablePos;

    public ByteTable() {
        // Makes the shared CryptoHandler on first use, with kind 0.
        if (CryptoHandler.instance == null) {
            CryptoHandler.instance = new CryptoHandler(0);
        }
    }

    public final int readShortField(int i) {
        if (i < this.vtableSize) {
            // The offset is relative to vtableOffset and must stay inside buffer, or getShort throws
            // IndexOutOfBoundsException.
            return this.buffer.getShort(this.vtableOffset + i);
        }
        return 0;
    }
}
