/*
 * Handles a view click by action code. Code 0 cycles the main activity's energySaveMode through 1,
 * 2 and 3, switches the map style to match and passes the new value to speakAsync under
 * "energysaveint". Code 1 builds a yes/no hashtag dialog whose input field is kept on the group
 * hashtags activity. Any other code forwards the activity and view to the integration inspector's
 * d.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class ViewActionListener2 implements View.OnClickListener {
  public final int action;
  public final android.app.Activity target;

  public ViewActionListener2(android.app.Activity target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.action) {
      case 0: {
        final tat.example.ildar.seer.Main_Activity activity = (tat.example.ildar.seer.Main_Activity)this.target;
        activity.startBackgroundTask();
        try {
          // 3 becomes 1 with the night style, 1 becomes 2 with the day style, and 2 becomes 3 with
          // the satellite style. Any other value changes nothing. map.l(1) precedes only the night
          // and day styles.
          if (activity.energySaveMode == 3) {
            activity.energySaveMode = 1;
            activity.map.l(1);
            activity.applyNightStyle();
            activity.speakAsync(1, "energysaveint");
          } else if (activity.energySaveMode == 1) {
            activity.energySaveMode = 2;
            activity.map.l(1);
            activity.applyDayStyle();
            activity.speakAsync(2, "energysaveint");
          } else if (activity.energySaveMode == 2) {
            activity.energySaveMode = 3;
            activity.applySatelliteStyle();
            activity.speakAsync(3, "energysaveint");
          }
        } catch (NullPointerException e) {
        }

        activity.showPendingToast();
        break;
      }
      case 1: {
        final Group_HashTags_List_Activity c = (Group_HashTags_List_Activity)this.target;
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(c);
        final View layout = View.inflate(c, R.layout.dialog_hashtags, null);
        // hashtagInput is kept on the activity, where the button listeners built with the same
        // activity can reach the typed text.
        c.hashtagInput = (EditText) layout.findViewById(R.id.hashtags);
        alert.setView(layout);
        androidx.appcompat.app.AlertDialog.Builder titled = alert.setTitle(c.getResources().getString(R.string.create_hashtags_title));
        // text written straight into the builder's dialog parameters
        titled.setMessage(c.getResources().getString(R.string.maps_alert_icon));
        titled.setPositiveButton(R.string.button_yes, new HashTagDialogClickListener(c, 1)).setNegativeButton(R.string.button_no, new LikeDialogClickListener(c, 1));
        // AppCompat's builder returns itself from setTitle, so alert and titled are one builder,
        // and create() includes the title, message and both buttons.
        alert.create().show();
        break;
      }
      default: {
        com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity.d((com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity)this.target, v);
      }
    }

  }
}
