/*
 * Starts loading further messages once the list is scrolled far enough toward its end, by setting
 * loadDirection to 2 and starting a new MessageLoader.
 */
package tat.example.ildar.seer.cities;

import android.widget.AbsListView;

public final class MessageListScrollListener implements AbsListView.OnScrollListener {
    public final City_Messages_List_Activity host;

    public MessageListScrollListener(City_Messages_List_Activity host) {
        this.host = host;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        City_Messages_List_Activity host = this.host;
        // With 30 items the threshold is 11, with 31 it is 12, and with 50 it is 31. The 0 branch
        // never matters, because the check below needs more than 29 items.
        int threshold = totalItemCount > 29 ? totalItemCount > 30 ? totalItemCount - 19 : 11 : 0;
        // Also requires messagesRequested to be false and pendingIndex to be nonzero;
        // MessagesParseCallback sets pendingIndex from each item's "rm".
        if (totalItemCount > 29
                && firstVisibleItem > threshold
                && !host.messagesRequested
                && host.pendingIndex != 0) {
            host.loadDirection = 2;
            City_Messages_List_Activity.MessageLoader.loadMessages(host.new MessageLoader());
        }
    }
}
