/*
 * Runs one of four fixed jobs on a single host object, chosen by the action number given at
 * construction. The host is cast to the type that job expects, so a mismatched pair throws
 * ClassCastException when run, not when built. Action 0 drives Main_Activity into its repost group
 * chat. Actions 1 and 2 hand the host to sr.h and lk.g.
 */
package app.handlers;

import com.applovin.impl.sr;
import com.ironsource.lk;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import tat.example.ildar.seer.Main_Activity;

// Одна реализация Runnable на пару (хост, действие).
public final class ActivityUiRunnable implements Runnable {

    private static final int ACT_ON_DOWNLOAD_INSTRUCTION = 0;

    private static final int ACT_ON_DOWNLOAD_INSTRUCTION_2 = 1;

    private static final int ACT_ON_DOWNLOAD_INSTRUCTION_3 = 2;

    public final Object target;
    public final int action;

    public ActivityUiRunnable(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        Object host = target;
        switch (action) {
            case ACT_ON_DOWNLOAD_INSTRUCTION: {
                Main_Activity activity =
                        (Main_Activity) host;
                activity.startBackgroundTask();
                // Both repost fields are copied from the current group before openRepostGroupChat
                // runs.
                activity.repostGroupId = activity.currentGroupId;
                activity.repostGroupName = activity.currentGroupName;
                activity.openRepostGroupChat();
                break;
            }
            case ACT_ON_DOWNLOAD_INSTRUCTION_2: {
                sr.h((com.applovin.impl.sdk.j_2) host);
                break;
            }
            case ACT_ON_DOWNLOAD_INSTRUCTION_3: {
                lk.g((lk) host);
                break;
            }
            // Any action other than 0, 1 or 2 lands here, so the host must then be a
            // TestSuiteActivity.
            default: {
                TestSuiteActivity.c((TestSuiteActivity) host);
                break;
            }
        }
    }
}
