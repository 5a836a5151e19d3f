/*
 * Copies the spinner's zero-based selected position into the create-message activity's
 * mediaTypeFlag field. When the selection is cleared, the last stored position stays.
 */
package app.ui.actions;

import android.view.View;
import android.widget.AdapterView;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class CreateMessageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Group_Create_Message_Activity activity;

    public CreateMessageSpinnerListener(Group_Create_Message_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Picking the first spinner entry stores 0.
        this.activity.mediaTypeFlag = i;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
