// Stand-in for AndroidX Core's obfuscated ActivityRecreator token runnable (not public in the
// served library): it does no work.
package z;

public final class c_2 implements Runnable {
    public c_2(e_2.a_2 callbacks, Object token) {
    }

    /**
     * Runs nothing; arguments are ignored.
     */
    @Override
    public void run() {
    }
}
