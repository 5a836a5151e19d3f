// Stand-in for myTarget SDK's obfuscated internal click listener (U7.e0_2) (not served): only the members the app's
// merged classes call; a click does nothing.
package U7;

public class e0_2 implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
    }
}
