/*
 * Appends one post to the feed's shared static list, first turning its time fields into a display
 * label. Each run carries index and total, and only the run whose index equals total - 1 notifies
 * the adapter and clears the activity's loadingFeed flag. notifyState decides how the list is
 * refreshed: 0 sets the adapter again after every append, and 1 sends one inserted-range notice at
 * the end of the batch.
 */
package app.click.listeners;

import tat.example.ildar.seer.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import validators.TextBuilders;

public final class PostAddRunnable implements Runnable {
    public final Feed_Posts_List_Activity activity;
    /**
     * Seconds before now at which the post was made; durationSeconds is added back, so the label
     * time is now - timeOffsetSeconds + durationSeconds.
     */
    public final long timeOffsetSeconds;
    public final long durationSeconds;
    public final String authorName;
    public final String authorAvatar;
    public final String postText;
    public final int postType;
    public final String postDate;
    public final int likesCount;
    public final int commentsCount;
    public final int repostsCount;
    public final int viewsCount;
    public final int flags;
    public final String mediaUrl;
    public final String linkUrl;
    public final int postId;
    public final String ownerId;
    public final int index;
    public final int total;

    public PostAddRunnable(Feed_Posts_List_Activity activity, long timeOffsetSeconds, long durationSeconds, String authorName, String authorAvatar, String postText,
                           int postType, String postDate, int likesCount, int commentsCount, int repostsCount, int viewsCount, int flags, String mediaUrl,
                           String linkUrl, int postId, String ownerId, int index, int total) {
        this.activity = activity;
        this.timeOffsetSeconds = timeOffsetSeconds;
        this.durationSeconds = durationSeconds;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
        this.postText = postText;
        this.postType = postType;
        this.postDate = postDate;
        this.likesCount = likesCount;
        this.commentsCount = commentsCount;
        this.repostsCount = repostsCount;
        this.viewsCount = viewsCount;
        this.flags = flags;
        this.mediaUrl = mediaUrl;
        this.linkUrl = linkUrl;
        this.postId = postId;
        this.ownerId = ownerId;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        ArrayList<Feed_Posts_List_Activity.Post> posts = Feed_Posts_List_Activity.posts;
        Feed_Posts_List_Activity activity = this.activity;
        long durationMillis = this.durationSeconds * 1000L;
        // Example: timeOffsetSeconds 7200 and durationSeconds 0 place the post two hours ago, so
        // ageMillis below comes out at about 7,200,000.
        long postTimestamp = System.currentTimeMillis() - this.timeOffsetSeconds * 1000L + durationMillis;
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        // The day-of-month strings are parsed as ints below, and only the day numbers are
        // compared, not month or year.
        String currentDay = dayFormat.format(System.currentTimeMillis());
        String postDay = dayFormat.format(postTimestamp);
        String postTime = timeFormat.format(postTimestamp);
        String postMonth = monthFormat.format(postTimestamp);
        long ageMillis = System.currentTimeMillis() - postTimestamp;
        String relativeDate;
        // within the last two days: "today" / "yesterday" labels, else the full date
        if (ageMillis < 172800000L) {
            // Example: today the 15th and a post on the 14th give a difference of 1 and the
            // yesterday label; a post on the 13th that is still under 48 hours old gets the full
            // date form.
            if (Integer.parseInt(currentDay) == Integer.parseInt(postDay)) {
                relativeDate = activity.getResources().getString(R.string.date_today) + " " + postTime;
            } else if (Integer.parseInt(currentDay) - Integer.parseInt(postDay) == 1) {
                relativeDate = activity.getResources().getString(R.string.date_yesterday) + " " + postTime;
            } else {
                // Full date form: day and month name, a space, the localized "at" string, a space,
                // then HH:mm.
                relativeDate = TextBuilders.startBuilder(postMonth, " ").append(activity.getResources().getString(R.string.date_at)).append(" ").append(postTime).toString();
            }
        } else {
            relativeDate = TextBuilders.startBuilder(postMonth, " ").append(activity.getResources().getString(R.string.date_at)).append(" ").append(postTime).toString();
        }

        if (activity.notifyState == 0) {
            // Setting the adapter again makes the RecyclerView rebind the whole list after this
            // append.
            posts.add(activity.new Post(this.authorName, this.authorAvatar, relativeDate, this.postText, this.postType, this.postDate, this.likesCount, this.commentsCount, this.repostsCount, this.viewsCount, this.flags, this.mediaUrl, this.linkUrl, this.postId, this.ownerId));
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            // Adding at size() appends just like add(); the view learns of the new rows only when
            // the last item of the batch arrives.
            posts.add(posts.size(), activity.new Post(this.authorName, this.authorAvatar, relativeDate, this.postText, this.postType, this.postDate, this.likesCount, this.commentsCount, this.repostsCount, this.viewsCount, this.flags, this.mediaUrl, this.linkUrl, this.postId, this.ownerId));
        }

        int lastIndex = this.total - 1;
        // Only the last item of a batch finishes the load; earlier runs just append.
        if (this.index == lastIndex) {
            if (activity.notifyState == 1) {
                // Announces pageSize rows starting at loadedCount; neither counter is changed
                // here. With a notifyState other than 0 or 1, no notice is sent.
                activity.adapter.notifyItemRangeInserted(activity.loadedCount, activity.pageSize);
            }

            Integer.parseInt(this.postDate);
            // Cleared only here, by the last run of a batch.
            activity.loadingFeed = false;
        }
    }
}
