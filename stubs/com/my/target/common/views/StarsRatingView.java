// Stand-in for myTarget SDK's obfuscated internal rating view (not served): only the members the app's
// merged classes call; a(view) redraws it.
package com.my.target.common.views;

public class StarsRatingView extends android.view.View {
    public StarsRatingView(android.content.Context context) {
        super(context);
    }

    public static void a(StarsRatingView view) {
        view.invalidate();
    }
}
