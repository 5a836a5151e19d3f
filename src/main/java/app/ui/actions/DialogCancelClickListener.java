package app.ui.actions;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.qv;

import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public DialogCancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                int server = Group_Change_Activity.DEFAULT_SERVER;
                dialogInterface.cancel();
                return;
            default:
                qv.d(dialogInterface, i);
                return;
        }
    }
}
