// Stand-in for ExoPlayer's obfuscated StyledPlayerControlView (its settings-menu state is private in
// the served library): only the members the app's merged listeners use; the real view keeps its own.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends FrameLayout {
    /** The player the controls drive. */
    public com.google.android.exoplayer2.Player j0;
    /** Settings adapter (its sub-texts). */
    public g_2 h;
    /** Playback-speed and audio-track adapters shown in the settings window. */
    public RecyclerView.Adapter<?> i;
    public RecyclerView.Adapter<?> k;
    /** Settings popup. */
    public PopupWindow m;
    /** Settings button, the popup's anchor. */
    public View B_3;

    public d_2(Context context) {
        super(context);
    }

    /** Shows the given adapter in the settings popup under the anchor. */
    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        if (m != null) {
            m.showAsDropDown(anchor);
        }
    }

    public void o() {
    }

    public static void a(d_2 view) {
    }

    /** Settings adapter: k holds the sub-text of each row. */
    public static class g_2 {
        public final String[] k = new String[2];
    }

    /** Track-selection adapter; this$0$ is the control view. */
    public static class a_2 {
        public d_2 this$0$;
    }

    /** Settings row holder; this$0 is the control view. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public d_2 this$0;

        public f_2(View itemView) {
            super(itemView);
        }
    }
}
