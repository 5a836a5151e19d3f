/*
 * Runs one of seven deferred actions, chosen by the task number, against an owner object cast to
 * the type that task expects. Callers hand it to a thread or handler to run later. Tasks cover
 * reloading the feed, showing a message preview's views, hiding a groups tab, and loading the
 * profile avatar or profile data. Tasks 0 and 5 and the default branch hand the owner to other
 * components, and any task number outside 0 to 5 falls to the default branch.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import android.view.View;
import android.widget.ImageView;

import com.my.tracker.recsys.OfferRequest;


import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ActivityTaskRunnable implements Runnable {
    public final Object owner;
    public final int task;

    public ActivityTaskRunnable(Object owner, int task) {
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (task) {
            case 0:
                Main_Activity main_Activity = (Main_Activity) owner;
                Z2.c_2.b(main_Activity.getApplicationContext());
                return;
            case 1:
                Feed_Posts_List_Activity feed_Posts_List_Activity = (Feed_Posts_List_Activity) owner;
                // A reload is skipped while a feed load is still in progress. Otherwise the shared
                // static post list is cleared first, if it exists, so the new load starts from an
                // empty list, and notifyState is reset to 0 before the loader starts.
                if (!feed_Posts_List_Activity.loadingFeed) {
                    if (Feed_Posts_List_Activity.posts != null) {
                        Feed_Posts_List_Activity.posts.clear();
                    }
                    feed_Posts_List_Activity.notifyState = 0;
                    Feed_Posts_List_Activity.FeedLoader feedPostsHolder = feed_Posts_List_Activity.new FeedLoader();
                    Feed_Posts_List_Activity.FeedLoader.loadFeed(feedPostsHolder);
                    return;
                }
                return;
            // The owner must be a message preview holder; its image, name and label views are all
            // made visible together.
            case 2:
                ((Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder) owner).previewImage.setVisibility(View.VISIBLE);
                ((Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder) owner).previewName.setVisibility(View.VISIBLE);
                ((Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder) owner).previewLabel.setVisibility(View.VISIBLE);
                return;
            case 3:
                Groups_List_Activity.hideThirdTab((Groups_List_Activity) owner);
                return;
            case 4:
                My_Profile_Activity my_Profile_Activity = (My_Profile_Activity) owner;
                // Before the profile screen is marked resumed, an account with a photo URL gets
                // its avatar downloaded and retryCount set to 1. With no photo URL, or once
                // resumed, the profile is loaded through a LoadProfileRequest instead.
                if (!my_Profile_Activity.resumed) {
                    if (my_Profile_Activity.googleAccount.photoUrl != null) {
                        ImageView imageView = (ImageView) my_Profile_Activity.findViewById(R.id.profile_avatar);
                        My_Profile_Activity.DownloadImageTask imageLoadTask = my_Profile_Activity.new DownloadImageTask();
                        imageLoadTask.execute(String.valueOf(my_Profile_Activity.googleAccount.photoUrl));
                        my_Profile_Activity.retryCount = 1;
                        return;
                    }
                    My_Profile_Activity.LoadProfileRequest loadProfileRequest = my_Profile_Activity.new LoadProfileRequest();
                    My_Profile_Activity.LoadProfileRequest.loadProfile(loadProfileRequest);
                    return;
                }
                My_Profile_Activity.LoadProfileRequest resumedProfileRequest = my_Profile_Activity.new LoadProfileRequest();
                My_Profile_Activity.LoadProfileRequest.loadProfile(resumedProfileRequest);
                return;
            case 5:
                ((com.google.android.material.textfield.f_2) owner).t(true);
                return;
            default:
                OfferRequest.c((OfferRequest) owner);
                return;
        }
    }
}
