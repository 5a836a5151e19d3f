/*
 * Runs one of eight actions chosen by the mode fixed at construction, casting the target to the
 * type each mode needs. ParseAndDispatchRunnable starts mode 0 on a new thread once marker data is
 * parsed. Mode 1 opens the progress dialog that CityMessageRunnable mode 1 later dismisses through
 * the same LargeImageUploader.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.applovin.impl.x9;
import com.my.target.common.MyTargetManager;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.yandex.mobile.ads.impl.m01;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.profile.OtherProfileDetailsCallback;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=Main_Activity.redrawMarkers
 *       1=City_Create_Message_Activity.ImageUploadHandler: показать ProgressDialog
 *       2=TextView→INVISIBLE
 *       3=OtherProfileDetailsCallback (mrView→INVISIBLE)
 *       4=x9.F
 *       5=MyTargetManager.a
 *       6=BiddingBaseManager.c
 *       иначе m01.e
 */
public final class ProgressDialogRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public ProgressDialogRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        Object t = target;
        switch (mode) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) t;
                mainActivity.redrawMarkers();
                break;
            }
            case 1: {
                City_Create_Message_Activity.LargeImageUploader h = (City_Create_Message_Activity.LargeImageUploader) t;
                // The new dialog replaces any earlier one in progressDialog, so only the latest
                // can be dismissed through that field.
                h.progressDialog = new ProgressDialog(h.activity);
                h.progressDialog.setMessage(h.activity.getResources().getString(R.string.CityCreateMessageActivity_loading));
                h.progressDialog.show();
                break;
            }
            case 2:
                ((TextView) t).setVisibility(View.INVISIBLE);
                break;
            case 3:
                ((OtherProfileDetailsCallback) t).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 4:
                x9.F((x9) t);
                break;
            case 5:
                MyTargetManager.a((Context) t);
                break;
            case 6:
                BiddingBaseManager.c((BiddingBaseManager) t);
                break;
            default:
                // Any mode other than 0 to 6 lands here, so the target must be an m01.
                m01.e((m01) t);
                break;
        }
    }
}
