// Stand-in for AndroidX Activity's obfuscated internal runnable (not public in the served
// library): only the members the app calls; it does no work.
package androidx.activity;

public class i_2 {
    public static void a(androidx.activity.i_2 owner) { }
}
