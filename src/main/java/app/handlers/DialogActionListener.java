/*
 * Handles a dialog button by the action code fixed at construction. Code 0 starts the main
 * activity's background task and cancels the dialog. Code 1 opens the system notification settings
 * for this app. Any other code prepares the groups list to leave and opens the profile screen.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
  public final int action;
  public final androidx.fragment.app.FragmentActivity target;

  public DialogActionListener(androidx.fragment.app.FragmentActivity target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.action) {
      case 0:
        ((tat.example.ildar.seer.Main_Activity)this.target).startBackgroundTask();
        dialog.cancel();
        break;
      case 1:
        final Feed_Posts_List_Activity activity = (Feed_Posts_List_Activity)this.target;
        // The notification-settings screen is opened only on API 33 and above; on older versions
        // this click does nothing at all.
        if (Build.VERSION.SDK_INT >= 33) {
          Intent intent = new Intent();
          intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
          intent.addFlags(268435456);
          intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
          activity.startActivity(intent);
        }
        break;
      default:
        final Groups_List_Activity groupsActivity = (Groups_List_Activity)this.target;
        groupsActivity.prepareToLeave();
        // profileOpened is set before startActivity, so the flag already holds true by the time
        // the groups activity leaves the foreground.
        groupsActivity.profileOpened = true;
        groupsActivity.startActivity(new Intent(groupsActivity, My_Profile_Activity.class));
        break;
    }

  }
}
