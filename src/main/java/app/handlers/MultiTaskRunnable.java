/*
 * Runnable that does one of several jobs chosen by kind. Kind 0 logs a long-press event and builds
 * the main map's long-press dialog, wiring eight options to listeners that all share the pressed
 * LatLng and the dialog. Kind 1 removes one message id from the saved "mesidlike" set and reloads
 * the messages. Kinds 2 to 5 forward target and value to static calls on imported classes. Any
 * other kind reports DecoderCounters to onAudioDisabled.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.applovin.impl.am;
import com.applovin.impl.pe;
import com.google.android.gms.maps.model.LatLng;
import com.ironsource.dp;
import com.ironsource.ok;
import com.ironsource.zj;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdSize;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public MultiTaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.logAnalytics("press_long_click");

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(2131952018);
                // The panel is inflated with no parent, and each option is a LinearLayout looked
                // up by id inside it. A missing id would make the matching setOnClickListener
                // throw NullPointerException.
                View sheetView = View.inflate(activity, R.layout.premium_click_panel, null);

                LinearLayout googleOption = sheetView.findViewById(R.id.bottom_dialog_google_click);
                LinearLayout shareOption = sheetView.findViewById(R.id.bottom_dialog_messangers_click);
                LinearLayout streetViewOption = sheetView.findViewById(R.id.bottom_dialog_streetView);
                LinearLayout infoOption = sheetView.findViewById(R.id.bottom_dialog_info2);
                LinearLayout messageOption = sheetView.findViewById(R.id.bottom_dialog_add_user_message);
                LinearLayout destinationOption = sheetView.findViewById(R.id.bottom_dialog_set_destination);
                LinearLayout navigationOption = sheetView.findViewById(R.id.bottom_dialog_navigation);
                LinearLayout hideOption = sheetView.findViewById(R.id.bottom_dialog_hide);

                builder.setView(sheetView);
                // The dialog is created before the listeners so that each listener can be given
                // it.
                AlertDialog dialog = builder.create();

                // Each option listener receives the same activity, the long-pressed LatLng taken
                // from value, and this dialog.
                googleOption.setOnClickListener(new MapDialogClickListener(activity, (LatLng) value, dialog));
                shareOption.setOnClickListener(new LocationShareClickListener(activity, (LatLng) value, dialog));
                streetViewOption.setOnClickListener(new LocationNotifyClickListener(activity, (LatLng) value, dialog));
                infoOption.setOnClickListener(new LocationCenterClickListener(activity, (LatLng) value, dialog));
                messageOption.setOnClickListener(new LocationZoomClickListener(activity, (LatLng) value, dialog));
                destinationOption.setOnClickListener(new LocationZoomFarClickListener(activity, (LatLng) value, dialog));
                navigationOption.setOnClickListener(new LocationShareTextClickListener(activity, (LatLng) value, dialog));
                hideOption.setOnClickListener(new LocationDialogClickListener(activity, (LatLng) value, dialog));

                try {
                    if (dialog.getWindow() != null) {
                        // verticalMargin is a fraction of the container height, so -0.2 offsets
                        // the window by a fifth of it. A null window is skipped, and a
                        // NullPointerException while doing this is ignored.
                        dialog.getWindow().getAttributes().verticalMargin = -0.2F;
                    }
                } catch (NullPointerException ignored) {
                }

                dialog.show();
                activity.playIntroSound();
                break;
            }

            case 1: {
                City_Messages_List_Activity.MessageOwnerTask ownerTask =
                        (City_Messages_List_Activity.MessageOwnerTask) target;
                String targetMessageId = ((City_Messages_List_Activity.MessageItem) value).messageIdText;

                City_Messages_List_Activity messagesActivity = ownerTask.activity;

                // Nothing happens when the key is absent. Otherwise the stored ids are copied into
                // a new HashSet, the copy is changed and written back with apply, and the list
                // reloads. Removing an id that is not in the set still rewrites the set and
                // reloads.
                if (messagesActivity.prefs.contains("mesidlike")) {
                    Set<String> savedIds = new HashSet<>((Collection<String>) validators.PreferencesHelper.getStringSet(messagesActivity.prefs, "mesidlike"));
                    savedIds.remove(targetMessageId);

                    messagesActivity
                            .prefs
                            .edit()
                            .putStringSet("mesidlike", savedIds)
                            .apply();

                    messagesActivity.reloadMessages();
                }
                break;
            }

            case 2:
                // Kinds 2 to 5 only cast target and value for their call; a value of any other
                // type throws ClassCastException.
                am.e((am) target, (pe) value);
                break;

            case 3:
                dp.b((dp) target, (RewardedAd) value);
                break;

            case 4:
                ok.d((ok) target, (Runnable) value);
                break;

            case 5:
                zj.j((zj) target, (LevelPlayAdSize) value);
                break;

            default:
                com.google.android.exoplayer2.audio.d_2.a_2 dispatcher = (com.google.android.exoplayer2.audio.d_2.a_2) target;
                com.google.android.exoplayer2.decoder.DecoderCounters counters = (com.google.android.exoplayer2.decoder.DecoderCounters) value;

                // The empty synchronized block only takes and releases the lock on counters, so it
                // waits for any thread holding that lock before the listener is called. A null
                // value makes it throw NullPointerException.
                synchronized (counters) {
                }

                // The listener is read from the target's field b.
                com.google.android.exoplayer2.audio.AudioRendererEventListener listener = dispatcher.b;

                listener.onAudioDisabled(counters);
                break;
        }
    }
}
