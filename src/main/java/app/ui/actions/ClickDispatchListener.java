/*
 * For opcode 0, opens the current message of a comments activity with a view kind chosen from its
 * message type; any other opcode passes the target and clicked view to a static helper.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int opcode;
    public final Object target;

    public ClickDispatchListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (opcode) {
            case 0:
                Group_Comments_List_Activity gc = (Group_Comments_List_Activity) target;
                // Type 3 maps to kind 2; types 4, 5, 7 and 8 map to kind 3; any other type, for
                // example 6, maps to kind 4. All other arguments are passed through unchanged.
                if (gc.messageType == 3) {
                    gc.openMessage(gc.messageId, 2, gc.messageType, gc.mediaBlurStatus, gc.mediaServer, gc.mediaLayoutFlag);
                } else if (gc.messageType == 4 || gc.messageType == 5 || gc.messageType == 7 || gc.messageType == 8) {
                    gc.openMessage(gc.messageId, 3, gc.messageType, gc.mediaBlurStatus, gc.mediaServer, gc.mediaLayoutFlag);
                } else {
                    gc.openMessage(gc.messageId, 4, gc.messageType, gc.mediaBlurStatus, gc.mediaServer, gc.mediaLayoutFlag);
                }
                return;
            default:
                com.applovin.impl.d0_2.a((com.applovin.impl.d0_2) target, view);
        }
    }
}
