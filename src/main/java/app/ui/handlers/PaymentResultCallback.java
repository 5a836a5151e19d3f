/*
 * Serves as two callbacks over one Object target. As an activity-result callback the target must
 * be a City_Messages_List_Activity, whose premium, adsDisabled and paidAccess flags are set after
 * a successful payment. As an o2_2.b_2 it must be a CountDownLatch, which is passed to o2_2.a
 * together with the boolean. Each instance must therefore be built with the target that its use
 * expects.
 */
package app.ui.handlers;

import androidx.activity.result.ActivityResult;

import com.my.target.o2_2;

import java.util.concurrent.CountDownLatch;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class PaymentResultCallback implements androidx.activity.result.ActivityResultCallback, o2_2.b_2 {
    public final Object target;
    
    public PaymentResultCallback(Object target) {
        this.target = target;
    }
    
    @Override
    public void a(boolean z) {
        o2_2.a((CountDownLatch) target, z);
    }
    
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
        // -1 is Activity.RESULT_OK; a cancelled result or a payStat other than 1 leaves all three
        // flags unchanged.
        if ((result.getResultCode() == -1) && (result.getData().getIntExtra("payStat", 0) == 1)) {
            activity.premium = true;
            activity.adsDisabled = true;
            activity.paidAccess = true;
        }
    }
}
