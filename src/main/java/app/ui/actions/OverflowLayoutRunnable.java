/*
 * Runs one of four deferred tasks chosen by an integer code; the main one fits a c2.u_2 layout to
 * its width. That pass first moves children back from the overflow container g into the visible
 * container f, always leaving g's last child in place. It then sums c2.u_2.c over view i and the
 * visible children and compares the sum with the root's inner width. If the sum is too large, it
 * shows view k and moves leading visible children into g until the rest fits. If everything fits
 * and view h is visible, it cancels q and starts animator r. Codes 0, 2 and 3 show a progress bar
 * or delegate to zj.l and aa1.h.
 */
package app.ui.actions;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.zj;
import com.yandex.mobile.ads.impl.aa1;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class OverflowLayoutRunnable
implements Runnable {

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ((Group_Change_Activity.RequestHolder)this.target).activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                c2.u_2 layout = (c2.u_2)this.target;
                ViewGroup visibleContainer = layout.f;
                if (visibleContainer == null) {
                    return;
                }
                ViewGroup overflowContainer = layout.g;
                if (overflowContainer == null) {
                    return;
                }
                View root = layout.a;
                // The root's inner width; for example, a width of 1080 with 16 of padding on each
                // side leaves 1048 to fill.
                int available = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                // bring back all overflowed children except the last one
                while (overflowContainer.getChildCount() > 1) {
                    // Index count-2 is the child just before the kept last child, so children come
                    // back newest first and each is inserted at index 0; for example, [A,B,C,X]
                    // returns C, then B, then A, which restores the order A,B,C at the front.
                    int index = overflowContainer.getChildCount() - 2;
                    View child = overflowContainer.getChildAt(index);
                    overflowContainer.removeViewAt(index);
                    visibleContainer.addView(child, 0);
                }
                View overflowButton = layout.k;
                if (overflowButton != null) {
                    // View k starts hidden on each pass and is shown again only if the children
                    // overflow.
                    overflowButton.setVisibility(View.GONE);
                }
                int total = c2.u_2.c(layout.i);
                // The visible container's last child is left out of the sum and is never moved.
                int count = visibleContainer.getChildCount() - 1;
                for (int i = 0; i < count; i++) {
                    total += c2.u_2.c(visibleContainer.getChildAt(i));
                }
                if (total > available) {
                    if (overflowButton != null) {
                        overflowButton.setVisibility(View.VISIBLE);
                        // k's own width is added first, so the loop must free room for it too; for
                        // example, with 1000 available, a total of 1100 and k at 100, children are
                        // moved until the total is at most 1000, which removes at least 200 of
                        // width.
                        total += c2.u_2.c(overflowButton);
                    }
                    // move leading children into the overflow container until the rest fits
                    ArrayList<View> moved = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        View child = visibleContainer.getChildAt(i);
                        total -= c2.u_2.c(child);
                        moved.add(child);
                        // The loop stops at the first child that brings the total within the
                        // limit; if none does, every counted child moves.
                        if (total <= available) {
                            break;
                        }
                    }
                    if (!moved.isEmpty()) {
                        // The children are removed in one call after the scan because removing
                        // them during the scan would shift the indexes read by getChildAt(i).
                        visibleContainer.removeViews(0, moved.size());
                        for (int i = 0; i < moved.size(); i++) {
                            // Inserting just before g's last child keeps the moved children in
                            // their original order, and an empty g gives index -1, which
                            // ViewGroup.addView treats as the end.
                            int index = overflowContainer.getChildCount() - 1;
                            overflowContainer.addView(moved.get(i), index);
                        }
                    }
                    return;
                }
                View indicatorView = layout.h;
                // This is reached only when nothing overflowed, and r is started only if it has
                // not already started, so repeated passes do not restart it.
                if (indicatorView != null && indicatorView.getVisibility() == View.VISIBLE) {
                    ValueAnimator expandAnimator = layout.r;
                    if (!expandAnimator.isStarted()) {
                        layout.q.cancel();
                        expandAnimator.start();
                        return;
                    }
                }
                return;
            }
            case 2: {
                zj.l((zj)this.target);
                return;
            }
            default: {
                aa1.h((aa1)this.target);
            }
        }
    }

    public final int action;
    public final Object target;

    public OverflowLayoutRunnable(Object object, int n) {
        this.action = n;
        this.target = object;
    }
}
