// Stand-in for myTarget SDK's PromoCardRecyclerView (not served): a plain view; the static
// members that the app's merged listeners call do nothing, as no promo cards are shown.
package com.my.target.nativeads.views;

public class PromoCardRecyclerView extends android.view.View {
    public PromoCardRecyclerView(android.content.Context context) {
        super(context);
    }

    public static void c(PromoCardRecyclerView view) {
    }

    /** The cards' adapter; its click entry points d and e ignore the click. */
    public static class PromoCardAdapter {
        public static void d(PromoCardAdapter adapter, android.view.View view) {
        }

        public static void e(PromoCardAdapter adapter, android.view.View view) {
        }
    }
}
