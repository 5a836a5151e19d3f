// Stand-in for an obfuscated ad-banner list view (n6.l_2, not served): b_2 hears banner clicks.
package n6;

public final class l_2 {
    private l_2() {
    }

    public interface b_2 {
        void onBannerClick(android.view.View view, int index);
    }
}
