/*
 * Abstract receiving side for BitmapInterface, built on BaseBinderStub with a null argument;
 * DEFAULT_VALUE is fixed at 0.
 */
package maps.internal;

public abstract class BitmapStub extends BaseBinderStub implements BitmapInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BitmapStub() {
        super(null);
    }
}
