/*
 * Dialog listener with three jobs chosen by action. Action 0 starts Main_Activity's background
 * task, calls loadAsync with "likeapp" and false, and cancels the dialog. Action 1 plays
 * Group_HashTags_List_Activity's click sound and cancels. Any other number passes the host, dialog
 * and button index to kb.e.
 */
package app.handlers;

import android.content.DialogInterface;

import com.applovin.impl.kb;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

// Одна реализация OnClickListener на (хост, действие).
public final class LikeDialogClickListener
        implements DialogInterface.OnClickListener {

    /**
     * The only public action code, so other classes can build the Main_Activity variant by name.
     */
    public static final int MAIN_LIKE_APP_FEEDBACK = 0;

    private static final int GROUP_CHAT_LIKE_LOCATION = 1;
    public final int action;
    public final Object target;

    public LikeDialogClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object context = target;
        switch (action) {
            case MAIN_LIKE_APP_FEEDBACK: {
                Main_Activity activity = (Main_Activity) context;
                activity.startBackgroundTask();
                activity.loadAsync("likeapp", false);
                dialog.cancel();
                break;
            }
            case GROUP_CHAT_LIKE_LOCATION: {
                Group_HashTags_List_Activity activity =
                        (Group_HashTags_List_Activity) context;
                activity.playClickSound();
                dialog.cancel();
                break;
            }
            // Here the host must be a kb, or the cast throws ClassCastException.
            default: {
                kb.e((kb) context, dialog, which);
                break;
            }
        }
    }
}
