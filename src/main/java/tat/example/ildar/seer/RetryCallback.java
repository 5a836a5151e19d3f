/*
 * Waits for a check request to finish. Whatever the status code, it then closes the reply and
 * starts a fresh marker load at the activity's last coordinates, unless a load is already running
 * or the activity is finishing. Network failures are only printed.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class RetryCallback implements Callback {
    public final Main_Activity.ReloadCheckTask owner;

    public RetryCallback(Main_Activity.ReloadCheckTask owner) {
        this.owner = owner;
    }

    @Override public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
    @Override public void onResponse(Call call, Response response) {
        // The body is never read and is closed before any reload is started.
        response.close();
        // Если загрузка не идёт — запускаем загрузку маркеров заново
        Main_Activity.ReloadCheckTask outer = owner;
        if(!outer.activity.markersLoading && !outer.activity.finishing) {
            Main_Activity.MarkersLoadTask task = outer.activity.new MarkersLoadTask();
            Main_Activity.MarkersLoadTask.loadMarkers(task, outer.activity.lastLat, outer.activity.lastLon);
        }
    }
}
