/*
 * Click listener whose tag picks the behaviour. Tag 0 opens the main screen's user menu for
 * commentUserId10, and tag 1 runs the city screen's new-comment button. Tag 2 opens the groups
 * list from the feed, and tag 3 leaves the group comments screen. Tag 4 clears a text field, and
 * any other tag forwards to the promo card adapter. Each case casts the host to its own type.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.my.target.nativeads.views.PromoCardRecyclerView;

import androidx.appcompat.app.AlertDialog;
import actions.BackPressRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class ViewClickHandler implements android.view.View.OnClickListener{

    public final Object host;
    public final int tag;


    public ViewClickHandler(Object h, int tag) {
        super();
        this.host = h;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                ((Main_Activity) host).playClickSound();
                ((Main_Activity) host).showUserActionMenu(((Main_Activity)host).commentUserId10, "10");
                break;
            case 1:
                City_Comments_List_Activity city = (City_Comments_List_Activity) host;
                // With a null account the editor is never reached. Instead, a dialog asks the user
                // to allow location in settings, and its OK button is handled by
                // ActivityDialogClickListener created with the value 1.
                if (city.account != null) {
                    // The editor opens only when "termsofuse" is stored as exactly 1; a missing
                    // key or any other value shows the terms dialog first.
                    if (city.preferences.contains("termsofuse") &&
                            city.preferences.getInt("termsofuse", 0) == 1) {
                        city.openCommentEditor();
                    } else {
                        city.showTermsDialog();
                    }
                } else {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder((android.content.Context) city);
                    builder2.setTitle(R.string.need_city_data);
                    String lastMessage = city.getResources().getString(R.string.allow_location_in_settings);
                    int laststring = R.string.ok;
                    builder2.setMessage(lastMessage);
                    DialogInterface.OnClickListener listener = new ActivityDialogClickListener(city, 1);
                    builder2.setPositiveButton(laststring, listener);
                    AlertDialog dialog = builder2.create();
                    dialog.show();
                }
                break;
            case 2:
                Feed_Posts_List_Activity f1 = (Feed_Posts_List_Activity) host;
                f1.playClickSound();
                Intent intent = new Intent((android.content.Context) f1, Groups_List_Activity.class);
                // The server and both coordinates go into the intent as strings, so the groups
                // list must parse the coordinates back if it needs numbers.
                intent.putExtra("server", f1.server);
                intent.putExtra("lat", String.valueOf(f1.latitude));
                intent.putExtra("lon", String.valueOf(f1.longitude));
                f1.startActivity(intent);
                break;
            case 3:
                Group_Comments_List_Activity g1 = (Group_Comments_List_Activity) host;
                g1.playClickSound();
                // The only difference between the two branches is the flag passed to
                // BackPressRunnable, which is taken from finishOnBack.
                if (g1.finishOnBack) {
                    boolean reply = true;
                    // runOnUiThread runs the runnable immediately when called on the UI thread,
                    // where click handlers run, so the back action happens before onClick returns.
                    g1.runOnUiThread(new BackPressRunnable(g1, reply));
                } else {
                    boolean reply = false;
                    g1.runOnUiThread(new BackPressRunnable(g1, reply));
                }
                break;
            case 4:
                com.google.android.material.textfield.f_2 f2 = (com.google.android.material.textfield.f_2) host;
                EditText editText = f2.e;
                // When the field is null nothing happens, not even q. When the field exists but
                // getText returns null, q still runs without clearing anything.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    f2.q();
                }
                break;
            default:
                // Any tag outside 0 to 4 lands here, so the host must then be a PromoCardAdapter.
                PromoCardRecyclerView.PromoCardAdapter.e((PromoCardRecyclerView.PromoCardAdapter) host, view);
                break;
        }
    }
}
