/*
 * Serves four callback interfaces with one stored owner object, which each method casts to a
 * different type. A Picasso load success builds a photoview.ZoomAttacher on a
 * Group_Change_Activity's image view, sets zoomable to false and calls update() twice. zza_2
 * routes each entry of a key response to the listeners registered under its name, zza() calls the
 * owner's a(), and zza(Object) passes SR.d(12, owner message, null) to Tv.m. The owner must match
 * the interface the instance is used through, or the cast fails.
 */
package app.ui.actions;

import com.google.android.gms.internal.ads.Rq;
import com.google.android.gms.internal.ads.SR;
import com.google.android.gms.internal.ads.Tq;
import com.google.android.gms.internal.ads.Tv;
import com.google.android.gms.internal.ads.Uq;
import com.google.android.gms.internal.ads.Uw;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.qm;
import com.google.android.gms.internal.ads.sR;
import com.google.android.gms.internal.ads.uR;
import com.google.android.gms.internal.ads.zS;
import com.google.android.gms.internal.ads.zzdij;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class ResultCallbackHandler
implements com.squareup.picasso.Callback,
zS,
Uw,
ip {

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
        Group_Change_Activity gc = (Group_Change_Activity)this.owner;
        photoview.ZoomAttacher ldr = new photoview.ZoomAttacher(gc.imageView);
        ldr.zoomable = false;
        ldr.update();
        ldr.update();
    }

    @Override
    public Object zza_2(Object object) {
        uR keysResponse = (uR)object;
        Rq listenerRegistryImpl2 = ((nu)this.owner).d;
        // Each entry's key is looked up first in map b, whose listener receives the raw
        // JSONObject; map c is tried only when b has no listener for the key, and its listener
        // receives a flat string map built from the JSON.
        for (sR entry : (ArrayList<sR>)keysResponse.b.c) {
            String string = entry.a;
            Map map = (Map)listenerRegistryImpl2.b;
            boolean bl = map.containsKey(string);
            JSONObject jSONObject = entry.b;
            if (bl) {
                Uq uq = (Uq)map.get(string);
                uq.b(jSONObject);
                continue;
            }
            Map map2 = (Map)listenerRegistryImpl2.c;
            if (!map2.containsKey(string)) continue;
            Tq tq = (Tq)map2.get(string);
            HashMap hashMap = new HashMap();
            Iterator<String> iterator = jSONObject.keys();
            while (iterator.hasNext()) {
                String string2 = iterator.next();
                // optString gives a string form of each value, for example a value of 1 becomes
                // "1", so the c listener receives only strings.
                String value = jSONObject.optString(string2);
                if (value != null) {
                    hashMap.put(string2, value);
                }
            }
            tq.a(hashMap);
        }
        // The response object is returned unchanged, so the caller gets back what it passed in.
        return keysResponse;
    }

    @Override
    public void zza() {
        ((qm)this.owner).a();
    }

    @Override
    public void zza(Object object) {
        ((Tv)object).m(SR.d(12, ((zzdij)this.owner).getMessage(), null));
    }

    public ResultCallbackHandler(Object object) {
        this.owner = object;
    }

    public final Object owner;
}
