/*
 * Dispatches a view click to one of four host activities by action code. Code 0 runs an unconfirm
 * step on the main map's marker, code 1 reloads group comments, code 2 closes the hashtag map
 * screen, and any other code resets and re-requests the user's consent status from the Privacy
 * screen. Each branch casts the host to its own activity type, so the code and the host must be
 * paired when the listener is built or the first click throws ClassCastException.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFormListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.menu.Privacy_Activity;
import validators.ConsentErrorListener;

public final class ConsentActionClickListener implements View.OnClickListener {
    public final FragmentActivity host;
    public final int action;

    public ConsentActionClickListener(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity host = this.host;

        switch (action) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) host;

                mainActivity.startBackgroundTask();

                // Marker mode is switched off and the marker is flagged unconfirmed before the
                // controls are redrawn and the coordinates are sent.
                mainActivity.markerMode = false;
                mainActivity.markerUnconfirmed = true;
                mainActivity.toggleControls(false, true);

                // Latitude and longitude reach the task as the decimal text that String.valueOf
                // produces.
                Main_Activity.UnconfirmMarkerTask.unconfirmMarker(mainActivity.new UnconfirmMarkerTask(), String.valueOf(mainActivity.markerLat), String.valueOf(mainActivity.markerLon));
                break;
            }

            case 1: {
                Group_Comments_List_Activity groupComments = (Group_Comments_List_Activity) host;

                // The mode argument follows the current view mode: 7 gives 7, 8 gives 8, and any
                // other value gives 9. Group, filter, query and flag pass through unchanged.
                if (groupComments.viewMode == 7) {
                    groupComments.reloadComments(groupComments.groupId, 7, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                } else if (groupComments.viewMode == 8) {
                    groupComments.reloadComments(groupComments.groupId, 8, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                } else {
                    groupComments.reloadComments(groupComments.groupId, 9, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                }
                break;
            }

            case 2: {
                ((Group_HashTag_Map_Activity) host).finish();
                break;
            }

            default: {
                final Privacy_Activity privacyActivity = (Privacy_Activity) host;
                // The click sound plays only when sound is enabled, at volume 0.12 on both
                // channels, priority 1, no loop and normal rate.
                if (privacyActivity.soundEnabled) {
                    privacyActivity.soundPool.play(privacyActivity.clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
                }

                // The request parameters do not tag the user as under the age of consent.
                ConsentRequestParameters birthDate = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

                // reset() returns the consent information to its initial state before the update
                // request. ConsentFormListener gets the result on success, and
                // ConsentErrorListener, built with code 8, gets any failure.
                privacyActivity.consentInformation = UserMessagingPlatform.getConsentInformation(privacyActivity);
                privacyActivity.consentInformation.reset();
                privacyActivity.consentInformation.requestConsentInfoUpdate
                        (privacyActivity, birthDate, new ConsentFormListener(privacyActivity),
                                new ConsentErrorListener(8));
                break;
            }

        }
    }
}
