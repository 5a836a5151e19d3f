// Stand-in for an SDK's obfuscated overflow-row view controller (not served): only the members the
// app calls; it does no work.
package c2;

public class u_2 {
    public android.view.View a;
    public android.view.ViewGroup f;
    public android.view.ViewGroup g;
    public android.view.View h;
    public android.view.View i;
    public android.view.View k;
    public android.animation.Animator l;
    public android.animation.Animator m;
    public android.animation.Animator n;
    public android.animation.ValueAnimator q;
    public android.animation.ValueAnimator r;
    public Runnable u;
    public void e(Runnable action, long delayMs) { }
    public void k() { }
    public void i(int state) { }
    public static int c(android.view.View view) { return 0; }
}
