// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (Firebase not served), under the app's
// obfuscated name: c() is getInstance and b(intent) getDynamicLink. The link is the start intent's
// data URI when it has one; without one the task succeeds with no link (null).
package V3;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import links.LinkData;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 c() {
        return INSTANCE;
    }

    public Task<LinkData> b(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return Tasks.forResult(data == null ? null : new LinkData(data));
    }
}
