// Stand-in for Yandex Mobile Ads SDK (not served): the SDK's debug panel activity; it shows nothing.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

/** Debug panel screen of the ads SDK. */
public class IntegrationInspectorActivity extends Activity {
    /** Click handler of the panel's views (an SDK lambda the app's merged listener calls); does nothing. */
    public static void d(IntegrationInspectorActivity activity, View view) {
    }
}
