package clicks;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The "more" link under a shortened post in a group's message list: shows the whole text in the
 * post's text view and hides the link. The kind is kept as the caller passes it.
 */
public final class MoreTextClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;
    public final int kind;

    public MoreTextClickListener(Group_Messages_List_Activity.MessageAdapter adapter,
                                 Group_Messages_List_Activity.MessageItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.playClickSound();
        v.setVisibility(View.GONE);
        View row = (View) v.getParent();
        while (row != null && row.findViewById(tat.example.ildar.seer.R.id.message_text) == null
                && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        TextView text = row != null ? (TextView) row.findViewById(tat.example.ildar.seer.R.id.message_text) : null;
        if (text != null) {
            text.setText(item.text);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }
}
