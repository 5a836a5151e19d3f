/*
 * Runs once for each post of a loaded page. Each run turns the server times into a local
 * timestamp, appends a MessageItem to the shared static messageItems list and moves endMessageId
 * to the post's id. Only the run with index total - 1 asks the adapter to redraw. Rows that run
 * after it appear only at the next redraw.
 */
package actions;

import java.text.DateFormat;
import java.util.Date;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Adds one post of a loaded page to a group's message list (on the UI thread). The post time is
 * shown in local time: the server's clock (serverNow) and the post's time (postedAt), both in
 * seconds, give how long ago it was posted. The post id becomes the paging cursor; after the
 * page's last post the list is redrawn.
 */
public final class MessageRowRunnable implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final long serverNow;
    public final long postedAt;
    public final String userName;
    public final String text;
    public final int type;
    public final String messageId;
    public final long userId;
    public final int likes;
    public final int comments;
    public final int reposts;
    public final int hasMedia;
    public final int imageCount;
    public final String adminStatus;
    public final String mediaServer;
    public final String origin;
    public final String blurStatus;
    public final int deleted;
    public final String videoStatus;
    public final int index;
    public final int total;

    public MessageRowRunnable(Group_Messages_List_Activity activity, long serverNow, long postedAt,
                              String userName, String text, int type, String messageId, long userId,
                              int likes, int comments, int reposts, int hasMedia, int imageCount,
                              String adminStatus, String mediaServer, String origin, String blurStatus,
                              int deleted, String videoStatus, int index, int total) {
        this.activity = activity;
        this.serverNow = serverNow;
        this.postedAt = postedAt;
        this.userName = userName;
        this.text = text;
        this.type = type;
        this.messageId = messageId;
        this.userId = userId;
        this.likes = likes;
        this.comments = comments;
        this.reposts = reposts;
        this.hasMedia = hasMedia;
        this.imageCount = imageCount;
        this.adminStatus = adminStatus;
        this.mediaServer = mediaServer;
        this.origin = origin;
        this.blurStatus = blurStatus;
        this.deleted = deleted;
        this.videoStatus = videoStatus;
        this.index = index;
        this.total = total;
    }

    @Override
    public void run() {
        // The post's age on the server clock, serverNow - postedAt seconds, is taken away from the
        // device clock, so a gap between the device and server clocks does not shift it. For
        // example, serverNow 1000 and postedAt 400 give 600 s, so the post shows ten minutes
        // before now.
        long localMillis = System.currentTimeMillis() - (serverNow - postedAt) * 1000L;
        // Short date and time, in the device's default locale and time zone.
        String time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(localMillis));
        // MessageItem is an inner class, so it is created through the activity. Its constructor
        // takes origin, mediaServer and adminStatus in that order, which differs from the field
        // order here.
        Group_Messages_List_Activity.messageItems.add(activity.new MessageItem(time, userName, text, type,
                messageId, userId, String.valueOf(userId), likes, comments, reposts, hasMedia, imageCount,
                origin, mediaServer, adminStatus, blurStatus, deleted, videoStatus));
        try {
            // A non-numeric id leaves the cursor at the previous row's id, but the row above is
            // already added.
            activity.endMessageId = Integer.parseInt(messageId);
        } catch (NumberFormatException ignored) {
        }
        // Without an adapter no redraw happens here, but the rows stay in messageItems.
        if (index == total - 1 && activity.messageAdapter != null) {
            activity.messageAdapter.notifyDataSetChanged();
        }
    }
}
