/*
 * Receives the billing client's connection callbacks for the main screen, and also serves as a
 * callback for several other interfaces, with behaviour chosen by the owner and task number it was
 * built with. On setup success it queries active subscription purchases and hands the result to a
 * PurchaseQueryListener. On disconnect it flags billing as failed and due for retry. The zza and
 * zza_2 entry points forward their argument, together with the owner, to other components.
 */
package app.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.Cj;
import com.google.android.gms.internal.ads.HD;
import com.google.android.gms.internal.ads.Ug;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.bb0;
import com.google.android.gms.internal.ads.eH;
import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.ob0;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.wa0;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.internal.ads.zS;

import tat.example.ildar.seer.Main_Activity;

public final class BillingListener implements BillingClientStateListener, um, zS, HD {
    public final Object owner;
    public final int task;

    /**
     * This constructor keeps only the middle argument as owner and fixes task at 4, which zza
     * routes to its default branch.
     */
    public BillingListener(ob0 ob, com.google.android.gms.internal.ads.Z0_2 value, ha0 ha) {
        this.task = 4;
        this.owner = value;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingServiceDisconnected() {
        // The owner must be a Main_Activity here; both flags are raised on it, marking billing as
        // failed and due for another connection attempt.
        Main_Activity main_Activity = (Main_Activity) this.owner;
        main_Activity.billingFailed = true;
        main_Activity.billingRetry = true;
        Log.d("kkkk", "888");
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the billing library's OK code, and any other result leaves the flags
        // untouched. If billingClient is null, the query throws NullPointerException, which marks
        // billing as failed instead of crashing the callback.
        if (result.getResponseCode() == 0) {
            Main_Activity main_Activity = (Main_Activity) this.owner;
            main_Activity.getClass();
            Log.d("kkkk", "555");
            try {
                main_Activity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchaseQueryListener(main_Activity));
            } catch (NullPointerException e) {
                main_Activity.billingFailed = true;
            }
        }
    }

    @Override // com.google.android.gms.internal.ads.HD
    public Object zza_2(Object obj) {
        eH.c((SQLiteDatabase) obj, (zzr) this.owner);
        return null;
    }

    public BillingListener(Object owner, int task) {
        this.task = task;
        this.owner = owner;
    }

    @Override
    public void zza(Object obj) {
        int currentTask = this.task;
        Object target = this.owner;
        switch (currentTask) {
            case 1:
                yg engine = (yg) obj;
                zze.zza("Getting a new session for JS Engine.");
                ah session = engine.zzj();
                ((rm) ((Ug) target).a).zzc(session);
                return;
            case 3:
                Cj cj = (Cj) obj;
                int flagTag = wa0.U;
                boolean flag = ((bb0) target).g;
                cj.zzb();
                return;
            default:
                ((pb0) obj).n((com.google.android.gms.internal.ads.Z0_2) target);
                return;
        }
    }
}
