/*
 * Dispatches one of nine actions on an untyped target according to the action code. The actions
 * cover group-screen error and refresh reporting, timing a task, handing a context to a one-thread
 * executor that writes the app profile, and a one-time check of the Firebase Messaging
 * notification delegation setting. Codes 3 to 6 only pass the target to a static method of its own
 * type. The caller must pair each code with a target of the type that case casts to.
 */
package app.ui.actions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.applovin.impl.v9;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.jq;
import com.ironsource.oq;
import com.ironsource.zj;
import com.yandex.mobile.ads.impl.ia1;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.handlers.PreferenceSaveRunnable;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupHashTagsReloadCallback;
import tat.example.ildar.seer.groups.GroupJoinCheckCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class DelayedToastRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DelayedToastRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Code 0 shows the join-error string and then closes the change activity reached
                // through the callback's owner.
                GroupJoinCheckCallback callback = (GroupJoinCheckCallback) this.target;
                Group_Change_Activity.JoinCheckHandler handler = callback.owner;
                Group_Change_Activity group_Change_Activity = handler.outer;
                group_Change_Activity.showMessage(group_Change_Activity.getResources().getString(R.string.error_join));
                handler.outer.finish();
                return;
            case 1:
                // The error toast is posted through runOnUiThread as ToastOrUiRunnable action 0.
                // reloadList is called straight away on whatever thread is running this, rather
                // than posted.
                GroupHashTagsReloadCallback reloadCallback = (GroupHashTagsReloadCallback) this.target;
                Group_HashTags_List_Activity.GroupHashTagsReloadHolder reloadHolder = reloadCallback.owner;
                Group_HashTags_List_Activity group_HashTags_List_Activity = reloadHolder.outer;
                String string = group_HashTags_List_Activity.getResources().getString(R.string.hashtag_delete_error);
                group_HashTags_List_Activity.runOnUiThread(new ToastOrUiRunnable(0, group_HashTags_List_Activity, string));
                reloadHolder.outer.reloadList();
                return;
            case 2:
                // Code 2 calls start on the task's l member before passing its u member and 2000L
                // to e.
                c2.u_2 task = (c2.u_2) this.target;
                task.l.start();
                task.e(task.u, 2000L);
                return;
            case 3:
                v9.H((v9) this.target);
                return;
            case 4:
                oq.h((jq) this.target);
                return;
            case 5:
                zj.g((zj) this.target);
                return;
            case 6:
                ia1.b((ia1) this.target);
                return;
            case 7:
                Context context = (Context) this.target;
                // The pool has no core threads, at most one thread and an unbounded queue. It runs
                // ProfileTaskRunnable with code 7, whose fallback branch writes the profile for
                // this context. With a keep-alive of 0 and no core threads, the worker ends once
                // the queue is empty, so the pool needs no shutdown to let its thread go.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new ProfileTaskRunnable(context, 7));
                return;
            default:
                // Codes of 8 and above, and negative codes, treat the target as FirebaseMessaging.
                // The application context is preferred for reading preferences, falling back to
                // the context read from the target when that is null.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                Context messagingContext = firebaseMessaging.d;
                Context applicationContext = messagingContext.getApplicationContext();
                Context prefsContext = applicationContext == null ? messagingContext : applicationContext;
                // The whole check runs only while proxy_notification_initialized in the
                // com.google.firebase.messaging preferences is false. Once that flag is true, this
                // branch does nothing.
                if (!prefsContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation stays enabled unless the manifest meta-data turns it off
                    boolean delegationEnabled = true;
                    // A NameNotFoundException is swallowed, which leaves delegation at its default
                    // of true.
                    try {
                        Context appContext = messagingContext.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, without which
                            // applicationInfo.metaData would not be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    // On API 29 and later the setting is stored through PreferenceSaveRunnable,
                    // run synchronously on this thread, and the Task it completes is fetched and
                    // dropped. Earlier versions only build an already-completed Task and ignore
                    // it.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        new PreferenceSaveRunnable(messagingContext, delegationEnabled, taskCompletionSource).run();
                        taskCompletionSource.getTask();
                    } else {
                        Tasks.forResult((Object) null);
                    }
                }
                return;
        }
    }
}
