/*
 * Abstract receiving side for LatLngDelegate, built on BaseBinderStub with a null argument;
 * DEFAULT_VALUE is fixed at 0.
 */
package maps.internal;

public abstract class LatLngStub extends BaseBinderStub implements LatLngDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected LatLngStub() {
        super(null);
    }
}
