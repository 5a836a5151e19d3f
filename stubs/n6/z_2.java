// Stand-in for an obfuscated ad SDK view (n6.z_2, not served): only the member the app's merged
// runnable calls; it lays nothing out.
package n6;

public class z_2 {
    public void requestLayout() {
    }
}
