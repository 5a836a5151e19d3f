/*
 * Runnable carrying loaded profile strings that, when run, writes them into the
 * Other_Profile_Activity reached through the holder's owner. It fills the title, age, height,
 * weight and report views, and styles the online label and cover by the online flag. It then loads
 * the user's avatar with Picasso or shows a placeholder, and finally hides the progress bar. All
 * string fields are used directly, so each must be non-null.
 */
package app.profile.listeners;

import android.view.View;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import transforms.ImageTransform;
import validators.ImageUrlBuilder;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.profile.OtherProfileDetailsCallback;

public final class OtherProfileUpdateRunnable implements Runnable {
    public final OtherProfileDetailsCallback holder;
    public final String age;
    public final String height;
    public final String title;
    public final String weight;
    public final String report;
    public final String photo;
    public final String online;
    public OtherProfileUpdateRunnable(OtherProfileDetailsCallback holder, String title, String age, String height, String weight , String report, String photo,String online) {

        this.holder = holder;
        this.title = title;
        this.age = age;
        this.height = height;
        this.weight = weight;

        this.report = report;
        this.photo = photo;
        this.online = online;

    }

    @Override
    public final void run() {

        Other_Profile_Activity.OtherRequestHolder owner = holder.owner;

        Other_Profile_Activity activity = owner.activity;

        // An empty title falls back to the app_credit string.
        if(!title.equals("")){
            activity.statusText.setText(title);
        }else{
            activity.statusText.setText(activity.getResources().getString(R.string.app_credit));
        }
        activity.ageView.setText(age);
        activity.heightView.setText(height);
        activity.weightView.setText(weight);
        activity.usimView.setText(report);

        int w;

        // Only the exact string "1" counts as online. Any other value, including "", gets the
        // offline label, the red colour and the offline glow.
        if(online.equals("1")){
            activity.labelView.setText(activity.getResources().getString(R.string.status_online));
            activity.labelView.setTextColor(activity.getResources().getColor(R.color.green));
            activity.coverImage.setImageResource(R.drawable.glow_online);
        }else{
            activity.labelView.setText(activity.getResources().getString(R.string.status_offline));
            activity.labelView.setTextColor(activity.getResources().getColor(R.color.red));
            activity.coverImage.setImageResource(R.drawable.glow_offline);
        }

        //get and show user photo
        w = Integer.parseInt(photo);
        // photo must parse as an int or parseInt throws. Zero means there is no photo, and any
        // other value loads one.
        if (w != 0) {
            activity.pageIndex = 1;
            // The first three characters of userId name the folder, so userId needs at least three
            // characters. For userId "123456" the URL ends in "small/123/123456.jpg".
            String folder = activity.userId.substring(0, 3);

            Picasso imageLoader = Picasso.get();
            StringBuilder builder = new StringBuilder();
            ImageUrlBuilder.appendAll(builder, activity.serverUrl, "images/users/avatars/small/", folder, "/");
            RequestCreator request = imageLoader.load(builder.append(activity.userId).append(".jpg").toString());
            request.placeholder(R.drawable.user_missing);
            // NO_STORE in both policies keeps this image out of Picasso's caches, so a later load
            // does not reuse this copy.
            request.memoryPolicy(MemoryPolicy.NO_STORE);
            request.networkPolicy(NetworkPolicy.NO_STORE);
            request.transform(new ImageTransform(0));
            request.into(activity.photoView, null);
        } else {
            activity.photoView.setBackgroundResource(R.drawable.user_missing);
        }
        owner.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
