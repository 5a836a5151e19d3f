/*
 * Fills the ten comment slots of a Main_Activity from a JSON response when kind is 0, and forwards
 * every other kind to a different target type. The first object of the array carries numbered keys
 * cm, dt, au and us for each slot. For each slot with non-empty comment text, the matching widgets
 * are shown and filled, the author's id is stored on the activity for the click listeners, and the
 * author's avatar load is started. When no slot has text, slot 1 shows the no_comments_yet
 * placeholder instead.
 */
package app.handlers;

import android.view.View;
import tat.example.ildar.seer.R;
import com.applovin.impl.wq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.Main_Activity;

public final class CommentsLoader implements Runnable {
    /**
     * Selects the branch in run: 0 fills the comment list, and any other value forwards target and
     * json elsewhere.
     */
    public final int kind;

    /**
     * Its type must match kind: a CommentsCallback for 0, otherwise the type cast in the default
     * branch, or run throws ClassCastException.
     */
    public final Object target;

    /**
     * Raw response text. For kind 0 it must parse as a JSON array whose first element holds the
     * numbered comment keys.
     */
    public final String json;

    public CommentsLoader(Object target, String json, int kind) {
        this.kind = kind;
        this.target = target;
        this.json = json;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Every kind other than 0 lands here and passes target and json to a static method of
            // the type target is cast to.
            default: {
                wq.a_2.h(((wq.a_2) target), json);
                return;
            }
            case 0: {
                // The activity that owns all the comment widgets is reached through the callback's
                // owner. Every view change below therefore needs this run on the main thread.
                Main_Activity activity = ((tat.example.ildar.seer.CommentsCallback) target).owner.activity;
                try {
                    // Text that isn't a JSON array throws JSONException here, which is caught
                    // below, so no widget is touched.
                    JSONArray comments = new JSONArray(new JSONTokener(json));
                    // An empty array [] takes the else branch, which only sets the placeholder
                    // text on slot 1 and leaves its visibility unchanged.
                    if (comments.length() != 0) {
                        // All ten comment slots are read from the first array element.
                        JSONObject comment = comments.getJSONObject(0);
                        // n names both the JSON keys and the widget set: for n = 3 the keys are
                        // cm3, dt3, au3 and us3, and the views are those ending in 3. Slots are
                        // not packed, so if cm2 is empty slot 2 is skipped and cm3 still goes to
                        // the third widgets. Any of the four keys missing throws JSONException,
                        // which stops the loop with the earlier slots already filled.
                        for (int n = 1; n <= 10; n++) {
                            // Only the comment text decides whether a slot is used. An empty cm
                            // leaves that slot's views as they were, neither shown nor hidden
                            // here.
                            if (!comment.getString("cm" + n).equals("")) {
                                // Raised on the first non-empty slot and never lowered here, so
                                // the placeholder check after the loop depends on the field being
                                // 0 before run starts.
                                activity.hasComments = 1;
                                // The ten cases repeat one pattern and differ only in the widget
                                // set, so a change to one slot's handling has to be made in all
                                // ten.
                                switch (n) {
                                    // Each case runs the same steps in this order: show the three
                                    // views, set text, date and author, show the own-comment
                                    // marker if it applies, store the user id, then start the
                                    // avatar load.
                                    case 1: {
                                        // Text, date and author are shown
                                        // together before they are filled.
                                        activity.commentText1.setVisibility(View.VISIBLE);
                                        activity.commentDate1.setVisibility(View.VISIBLE);
                                        activity.commentAuthor1.setVisibility(View.VISIBLE);
                                        activity.commentText1.setText(comment.getString("cm" + n));
                                        // dt is read as a long and formatted by the activity. A
                                        // value that can't be read as a number throws
                                        // JSONException.
                                        activity.commentDate1.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        // An empty au falls back to the anonymous_author string
                                        // resource, but loadUserAvatar below still receives the
                                        // raw empty value.
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor1.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor1.setText(comment.getString("au" + n));
                                        }
                                        // The own-comment marker is shown only when us equals the
                                        // device's user id. Nothing here hides it again for a slot
                                        // that doesn't match.
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView1.setVisibility(View.VISIBLE);
                                        }
                                        // FragmentClickListener kind 0 reads this id to open the
                                        // user action menu.
                                        activity.commentUserId1 = comment.getString("us" + n);
                                        // us must be a decimal string that fits in a long for
                                        // Long.parseLong; for example "42" becomes 42L. The author
                                        // name goes along unchanged.
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar1, comment.getString("au" + n));
                                        break;
                                    }
                                    case 2: {
                                        activity.commentText2.setVisibility(View.VISIBLE);
                                        activity.commentDate2.setVisibility(View.VISIBLE);
                                        activity.commentAuthor2.setVisibility(View.VISIBLE);
                                        activity.commentText2.setText(comment.getString("cm" + n));
                                        activity.commentDate2.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor2.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor2.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView2.setVisibility(View.VISIBLE);
                                        }
                                        // PrimaryClickListener's default kind opens the profile
                                        // for this id.
                                        activity.commentUserId2 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar2, comment.getString("au" + n));
                                        break;
                                    }
                                    case 3: {
                                        activity.commentText3.setVisibility(View.VISIBLE);
                                        activity.commentDate3.setVisibility(View.VISIBLE);
                                        activity.commentAuthor3.setVisibility(View.VISIBLE);
                                        activity.commentText3.setText(comment.getString("cm" + n));
                                        activity.commentDate3.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor3.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor3.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView3.setVisibility(View.VISIBLE);
                                        }
                                        // SecondaryClickListener's default kind opens the profile
                                        // for this id.
                                        activity.commentUserId3 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar3, comment.getString("au" + n));
                                        break;
                                    }
                                    case 4: {
                                        activity.commentText4.setVisibility(View.VISIBLE);
                                        activity.commentDate4.setVisibility(View.VISIBLE);
                                        activity.commentAuthor4.setVisibility(View.VISIBLE);
                                        activity.commentText4.setText(comment.getString("cm" + n));
                                        activity.commentDate4.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor4.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor4.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView4.setVisibility(View.VISIBLE);
                                        }
                                        // FragmentClickListener kind 1 opens the profile for this
                                        // id.
                                        activity.commentUserId4 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar4, comment.getString("au" + n));
                                        break;
                                    }
                                    case 5: {
                                        activity.commentText5.setVisibility(View.VISIBLE);
                                        activity.commentDate5.setVisibility(View.VISIBLE);
                                        activity.commentAuthor5.setVisibility(View.VISIBLE);
                                        activity.commentText5.setText(comment.getString("cm" + n));
                                        activity.commentDate5.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor5.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor5.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView5.setVisibility(View.VISIBLE);
                                        }
                                        activity.commentUserId5 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar5, comment.getString("au" + n));
                                        break;
                                    }
                                    case 6: {
                                        activity.commentText6.setVisibility(View.VISIBLE);
                                        activity.commentDate6.setVisibility(View.VISIBLE);
                                        activity.commentAuthor6.setVisibility(View.VISIBLE);
                                        activity.commentText6.setText(comment.getString("cm" + n));
                                        activity.commentDate6.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor6.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor6.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView6.setVisibility(View.VISIBLE);
                                        }
                                        activity.commentUserId6 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar6, comment.getString("au" + n));
                                        break;
                                    }
                                    case 7: {
                                        activity.commentText7.setVisibility(View.VISIBLE);
                                        activity.commentDate7.setVisibility(View.VISIBLE);
                                        activity.commentAuthor7.setVisibility(View.VISIBLE);
                                        activity.commentText7.setText(comment.getString("cm" + n));
                                        activity.commentDate7.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor7.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor7.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView7.setVisibility(View.VISIBLE);
                                        }
                                        activity.commentUserId7 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar7, comment.getString("au" + n));
                                        break;
                                    }
                                    case 8: {
                                        activity.commentText8.setVisibility(View.VISIBLE);
                                        activity.commentDate8.setVisibility(View.VISIBLE);
                                        activity.commentAuthor8.setVisibility(View.VISIBLE);
                                        activity.commentText8.setText(comment.getString("cm" + n));
                                        activity.commentDate8.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor8.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor8.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView8.setVisibility(View.VISIBLE);
                                        }
                                        activity.commentUserId8 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar8, comment.getString("au" + n));
                                        break;
                                    }
                                    case 9: {
                                        activity.commentText9.setVisibility(View.VISIBLE);
                                        activity.commentDate9.setVisibility(View.VISIBLE);
                                        activity.commentAuthor9.setVisibility(View.VISIBLE);
                                        activity.commentText9.setText(comment.getString("cm" + n));
                                        activity.commentDate9.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor9.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor9.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView9.setVisibility(View.VISIBLE);
                                        }
                                        // PrimaryClickListener kind 0 opens the profile for this
                                        // id.
                                        activity.commentUserId9 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar9, comment.getString("au" + n));
                                        break;
                                    }
                                    // Only n = 10 reaches default, because the loop stops at 10,
                                    // so this branch fills the tenth widget set.
                                    default: {
                                        activity.commentText10.setVisibility(View.VISIBLE);
                                        activity.commentDate10.setVisibility(View.VISIBLE);
                                        activity.commentAuthor10.setVisibility(View.VISIBLE);
                                        activity.commentText10.setText(comment.getString("cm" + n));
                                        activity.commentDate10.setText(activity.formatTime(comment.getLong("dt" + n)));
                                        if (comment.getString("au" + n).equals("")) {
                                            activity.commentAuthor10.setText(activity.getResources().getString(R.string.anonymous_author));
                                        } else {
                                            activity.commentAuthor10.setText(comment.getString("au" + n));
                                        }
                                        if (comment.getString("us" + n).equals(activity.getDeviceUserId())) {
                                            activity.ownCommentView10.setVisibility(View.VISIBLE);
                                        }
                                        // SecondaryClickListener kind 0 opens the profile for this
                                        // id.
                                        activity.commentUserId10 = comment.getString("us" + n);
                                        activity.loadUserAvatar(Long.parseLong(comment.getString("us" + n)), activity.commentAvatar10, comment.getString("au" + n));
                                        break;
                                    }
                                }
                            }
                        }
                        // Reached when no slot had text, for example when all ten cm values are
                        // empty. Slot 1 is made visible so the placeholder can be seen.
                        if (activity.hasComments == 0) {
                            activity.commentText1.setVisibility(View.VISIBLE);
                            activity.commentText1.setText(R.string.no_comments_yet);
                        }
                    } else {
                        activity.commentText1.setText(R.string.no_comments_yet);
                    }
                } catch (JSONException e) {
                    // A parse failure or a missing key is only logged. Widgets filled before the
                    // failure stay as they are.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
