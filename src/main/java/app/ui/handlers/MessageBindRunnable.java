/*
 * Builds one message row on the city messages screen. It turns the message's age and duration in
 * seconds into a display timestamp and inserts a MessageItem into the shared static messageItems
 * list, at the head or the tail depending on the screen's loadDirection. It then reattaches the
 * adapter. Position 0 and position total - 1 of a batch do extra work. They update startMessage
 * and endMessage, save and restore the scroll position for appended batches, and the last position
 * clears messagesRequested.
 */
package app.ui.handlers;

import java.text.SimpleDateFormat;
import java.util.Locale;

import validators.TextBuilders;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Adds a message item with a formatted date to the messages list.
 */
public final class MessageBindRunnable implements Runnable {
    public final City_Messages_List_Activity activity;
    /**
     * Seconds between the message's base time and now; run adds durationSeconds to it to get the
     * time that is shown.
     */
    public final long ageSeconds;
    public final long durationSeconds;
    public final String senderKey;
    public final String messageType;
    public final String messageId;
    public final long messageKey;
    public final int likes;
    public final int comments;
    public final int views;
    public final int shares;
    public final String imageUrl;
    public final String videoUrl;
    public final int position;
    public final int total;

    public MessageBindRunnable(City_Messages_List_Activity activity, long ageSeconds, long durationSeconds, String senderKey, String messageType, String messageId, long messageKey, int likes, int comments, int views, int shares, String imageUrl, String videoUrl, int position, int total) {
        this.activity = activity;
        this.ageSeconds = ageSeconds;
        this.durationSeconds = durationSeconds;
        this.senderKey = senderKey;
        this.messageType = messageType;
        this.messageId = messageId;
        this.messageKey = messageKey;
        this.likes = likes;
        this.comments = comments;
        this.views = views;
        this.shares = shares;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.position = position;
        this.total = total;
    }

    @Override
    public final void run() {
        String str;
        City_Messages_List_Activity activity = this.activity;
        long currentTime = System.currentTimeMillis();
        long ago = currentTime - ageSeconds * 1000;
        // The shown time is now minus ageSeconds plus durationSeconds, in milliseconds. For
        // example, ageSeconds 7200 and durationSeconds 3600 put it one hour ago.
        long thatTime = ago + durationSeconds * 1000;
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        int thatDay, today;
        String todayDay = dayFormat.format(System.currentTimeMillis());
        // Only the day of the month is compared. On the 1st, a message from the 31st gives today -
        // thatDay = -30 and takes the full-date form, while one from the 13th seen on the 14th
        // counts as yesterday.
        today = Integer.parseInt(todayDay);
        String msgDay = dayFormat.format(Long.valueOf(thatTime));
        thatDay = Integer.parseInt(msgDay);
        String msgTime = timeFormat.format(Long.valueOf(thatTime));
        String msgDate = fullDateFormat.format(Long.valueOf(thatTime));
        // Messages from the last 48 hours are shown as "today" or "yesterday"
        if (System.currentTimeMillis() - thatTime < 172800000L) {
            if (today == thatDay) {
                str = activity.getResources().getString(R.string.today_at) + " " + msgTime;
            } else if (today - thatDay == 1) {
                str = activity.getResources().getString(R.string.yesterday_at) + " " + msgTime;
            } else {
                // Within 48 hours but two calendar days back, e.g. today 15 and thatDay 13, the
                // same full-date form as for older messages is used.
                str = TextBuilders.of(msgDate, " ").append(activity.getResources().getString(R.string.year)).append(" ").append(msgTime).toString();
            }
        } else {
            str = TextBuilders.of(msgDate, " ").append(activity.getResources().getString(R.string.year)).append(" ").append(msgTime).toString();
        }
        // loadDirection 0 and 1 prepend each item; mode 2 appends; any other mode adds nothing but
        // still updates ids and loading.
        if (activity.loadDirection == 0) {
            // Each item goes to index 0, so when positions run in order the last position of the
            // batch ends up first. setAdapter is called again for every item.
            City_Messages_List_Activity.messageItems.add(0, new City_Messages_List_Activity.MessageItem(str, activity.resolveSender(senderKey), messageType, messageId, messageKey, String.valueOf(messageKey), likes, comments, views, shares, imageUrl, videoUrl));
            activity.messageList.setAdapter(activity.adapter);
        } else if (activity.loadDirection != 1) {
            if (activity.loadDirection == 2) {
                if (position == 0) {
                    // Saves the first visible row plus one before any item of the batch is
                    // appended. The last position restores it with setSelection, so the list
                    // returns to that row after the repeated setAdapter calls.
                    activity.scrollPosition = activity.messageList.getFirstVisiblePosition() + 1;
                }
                City_Messages_List_Activity.messageItems.add(City_Messages_List_Activity.messageItems.size(), new City_Messages_List_Activity.MessageItem(str, activity.resolveSender(senderKey), messageType, messageId, messageKey, String.valueOf(messageKey), likes, comments, views, shares, imageUrl, videoUrl));
                activity.messageList.setAdapter(activity.adapter);
                if (position == total - 1) {
                    activity.messageList.setSelection(activity.scrollPosition);
                }
            }
        } else {
            City_Messages_List_Activity.messageItems.add(0, new City_Messages_List_Activity.MessageItem(str, activity.resolveSender(senderKey), messageType, messageId, messageKey, String.valueOf(messageKey), likes, comments, views, shares, imageUrl, videoUrl));
            activity.messageList.setAdapter(activity.adapter);
        }
        if (activity.loadDirection != 1 && position == 0) {
            // startMessage follows the first item of each batch except for direction 1. messageId
            // must be numeric, or parseInt throws NumberFormatException.
            activity.startMessage = Integer.parseInt(messageId);
        }
        if (activity.loadDirection != 2 && position == total - 1) {
            // endMessage follows the last item of each batch except for direction 2.
            activity.endMessage = Integer.parseInt(messageId);
        }
        // messagesRequested is cleared once the last position has run, even when the current
        // loadDirection added no item.
        if (position == total - 1) {
            activity.messagesRequested = false;
        }
    }
}
