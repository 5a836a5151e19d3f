/*
 * Shows a native ad in the after_ref layout using the Yandex bulk loader. One ad is requested for
 * the unit "demo-native-app-yandex". When ads arrive, the first one is kept in nativeAd and bound
 * to the banner view b1. A load failure is ignored, which leaves the banner empty.
 */
package tat.example.ildar.seer;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.List;

public class Universal2_Activity extends AppCompatActivity {
    /**
     * bannerView is the view that receives the ad; nativeAd keeps the bound ad reachable from the
     * activity.
     */
    public NativeBannerView bannerView;    public NativeAd nativeAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_ref);
        bannerView = (NativeBannerView)this.findViewById(R.id.b1);
        final NativeBannerView nativeBannerView1 = (NativeBannerView)this.findViewById(R.id.b2);
        final NativeBannerView nativeBannerView2 = (NativeBannerView)this.findViewById(R.id.b3);
        final com.yandex.mobile.ads.nativeads.NativeBulkAdLoader nativeBulkAdLoader = new com.yandex.mobile.ads.nativeads.NativeBulkAdLoader(this);
        nativeBulkAdLoader.setNativeBulkAdLoadListener(new NativeBulkAdLoadListener() {
            @Override
            public void onAdsFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onAdsLoaded(List<NativeAd> list) {
                Log.d("tttt","Loaded");

                // The counter selects the first ad in list order; any further ads are passed over
                // without being shown.
                int i = 0;
                for (NativeAd nativeAd : list) {
                    i++;
                    if (i == 1) {
                        Universal2_Activity.this.nativeAd = nativeAd;
                        // The listener runs after onCreate has assigned bannerView, so the field
                        // is set by then.
                        bannerView.setAd(nativeAd);
                    }
                }
            }

        });
        // The second argument is the number of ads requested, so the list normally holds at most
        // one.
        nativeBulkAdLoader.loadAds(new com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration.Builder("demo-native-app-yandex").build(), 1);

    }
}
