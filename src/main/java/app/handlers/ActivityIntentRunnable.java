package app.handlers;

import async.TaskRunner;

import tat.example.ildar.seer.Main_Activity;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=Main_Activity: запуск MarketIntentRunnable в UI-потоке
 *       1=com.applovin.impl.adview.a_2.r
 *       2=com.applovin.impl.mediation.g_2.k
 *       3=com.applovin.impl.sdk.j_2.l
 *       иначе TaskRunner: выполнить com.my.target.H_2 через его executor
 */
public final class ActivityIntentRunnable implements Runnable {

    /**
     * Values outside 0 to 3 treat target as a TaskRunner.
     */
    public final int mode;
    public final Object target;

    public ActivityIntentRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        Object t = target;
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) t;
                // Posts to the UI thread because starting an activity from a background thread is
                // not guaranteed to be allowed.
                a.runOnUiThread(new MarketIntentRunnable(a, 0));
                break;
            }
            case 1:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) t);
                break;
            case 2:
                com.applovin.impl.mediation.g_2.k((com.applovin.impl.mediation.g_2) t);
                break;
            case 3:
                com.applovin.impl.sdk.j_2.l((com.applovin.impl.sdk.j_2) t);
                break;
            default: {
                TaskRunner runner = (TaskRunner) t;
                com.my.target.H_2 task = new com.my.target.H_2(runner);
                // H_2 runs on the runner's own executor, not on the thread calling run().
                // H_2 is not a Runnable; its execute() is the work handed to the executor.
                runner.executor.execute(task::execute);
                break;
            }
        }
    }
}
