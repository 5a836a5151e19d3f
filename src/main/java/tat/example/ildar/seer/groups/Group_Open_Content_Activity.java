/*
 * Shows the media of one group message as a swipeable full-screen pager of images and videos.
 * onCreate reads the message id, page count, start page and the blur and video page lists from the
 * launching intent, builds one URL per page and hands them to ContentAdapter. Binding a video page
 * builds a new ExoPlayer and records it in builtPlayers, while image pages load through Picasso,
 * blurred when listed. Attaching a page resumes its player and applies the shared volumeOn state,
 * and detaching it pauses that player. Back, pause and destroy stop the current players, and
 * destroy also releases every player that was built.
 */
package tat.example.ildar.seer.groups;

import validators.StringConcat;
import validators.IndexFormatter;

import app.ui.actions.SoundLoadListener2;
import app.ui.actions.ButtonClickListener;
import app.ui.actions.ItemClickListener;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import transforms.BlurTransform;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tat.example.ildar.seer.R;

public class Group_Open_Content_Activity extends AppCompatActivity
{


    /**
     * player is the ExoPlayer built by the most recent video bind, and playerView is the player
     * view of the video page last bound or attached; the stop code in the lifecycle methods works
     * on both.
     */
    public ExoPlayer player; public StyledPlayerView playerView;
    /**
     * Set to true by the first video bind and not reset here, so it gates the stop code in
     * onBackPressed, onPause and onDestroy.
     */
    public boolean playerActive;
    /**
     * Assigned in onCreate before the adapter is attached, so it is set by the time any video page
     * binds and reads it.
     */
    public DefaultDataSource.Factory dataSourceFactory;
    public final Bundle analyticsParams = new Bundle();
    public static final int ZERO = 0;
    public int soundId; public SoundPool soundPool; public boolean soundEnabled;

	/**
	 * Shared by all pages and read on every attach, so a newly shown page takes the current mute
	 * state.
	 */
	public boolean volumeOn = true;

	/**
	 * Holds each player created by onBindViewHolder, so onDestroy can release all of them and not
	 * just the last one in player.
	 */
	private final List<ExoPlayer> builtPlayers = new ArrayList<>();

	public ViewPager2 pager; public TextView pageCounter;
	/**
	 * Page lists tested with contains on the 1-based page number as text; blurStatus falls back to
	 * "" when the extra is missing, so no page is blurred.
	 */
	public String blurStatus, videoStatus;



	public final void playClickSound()
	{
		// Plays at volume 0.12 on both channels, priority 1, no loop and normal rate, and only
		// while soundEnabled is true.
		if(soundEnabled) { soundPool.play(soundId, (float) .12, (float) .12, 1, 0, 1f); }
	}


	public final class ContentAdapter extends RecyclerView.Adapter
	{
		public final Context context;
		public final String[] mediaUrls;
		/** The viewer screen, for listeners that get only the adapter. */
		public final Group_Open_Content_Activity outer = Group_Open_Content_Activity.this;

		public ContentAdapter(Context context, String[] urls)
		{
			this.context = context;
			this.mediaUrls = urls;
		}


		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{ View view = LayoutInflater.from(context).inflate(R.layout.activity_previewmsg_mediaservice_item_container, parent, false);
			ContentViewHolder holder = new ContentViewHolder(view);
			holder.thumbnail = view.findViewById(R.id.thumbnail);
			holder.itemPlayerView = view.findViewById(R.id.player_view_main); holder.progressBar = view.findViewById(R.id.progressbar);
			holder.muteButton = view.findViewById(R.id.muteButton);
			return holder;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{ ContentViewHolder cvh = (ContentViewHolder) holder; int pos = position+1;

			// The test is a substring match, so a videoStatus of "13" marks pages 1, 3 and 13 as
			// video. Each bind of a video page builds a fresh player.
			if(videoStatus.contains(String.valueOf(pos))) { cvh.progressBar.setVisibility(View.VISIBLE);
				playerActive = true; cvh.thumbnail.setVisibility(View.GONE);
				DefaultMediaSourceFactory cacheDataSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
				DefaultRenderersFactory httpDataSourceFactory = new DefaultRenderersFactory(Group_Open_Content_Activity.this);
				ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(Group_Open_Content_Activity.this, httpDataSourceFactory, cacheDataSourceFactory);
				player = playerBuilder.build(); builtPlayers.add(player);
				StyledPlayerView itemPlayerView = cvh.itemPlayerView; itemPlayerView.setPlayer(player);
				itemPlayerView.setControllerAutoShow(false);

				// media item for the video url
				Uri uri = Uri.parse(mediaUrls[position]);
				MediaItem mediaItem = MediaItem.fromUri(uri);
				player.setMediaItem(mediaItem);

				// The controller is shown once and then hides after 1500 ms of inactivity.
				player.prepare(); itemPlayerView.showController(); itemPlayerView.setControllerShowTimeoutMs(1500);
				playerView = itemPlayerView; player.addListener(new PlaybackVisibilityListener(cvh));
			}
			else { cvh.progressBar.setVisibility(View.VISIBLE);
				ImageView thumbnail = cvh.thumbnail; thumbnail.setVisibility(View.VISIBLE);

				if(blurStatus.contains(String.valueOf(pos))) { RequestCreator request = Picasso.get().load(mediaUrls[position]); request.placeholder(R.drawable.loading); request.transform(new BlurTransform(Group_Open_Content_Activity.this)); request.into(thumbnail, new OpenContentReadyCallback(cvh)); }
				else { RequestCreator request = Picasso.get().load(mediaUrls[position]); request.placeholder(R.drawable.loading); request.into(thumbnail, new OpenContentReadyListener(cvh)); }
			}

			// The mute listener gets the adapter and the holder, so it can reach the activity
			// through outer and this page's views.
			cvh.muteButton.setOnClickListener(new ItemClickListener(this, cvh));
		}

		@Override
		public final int getItemViewType(int position)
		{
			// Giving each position its own view type means RecyclerView only reuses a holder for
			// the same page, so a page's player view is never reused for a different page.
			return position;
		}

		@Override
		public final long getItemId(int position)
		{
			return position;
		}

		@Override
		public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
		{
			super.onViewDetachedFromWindow(holder); ContentViewHolder cvh = (ContentViewHolder) holder;

			// Image pages have no player set on their view, so the null check skips them.
			if(cvh.itemPlayerView.getPlayer() != null) { cvh.itemPlayerView.getPlayer().pause(); }
		}

		@Override
		public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
		{ ContentViewHolder cvh = (ContentViewHolder) holder; super.onViewAttachedToWindow(cvh); int pos = cvh.getAbsoluteAdapterPosition() + 1;

			// The 1-based position is found again here because attach, not bind, runs every time a
			// page comes back on screen.
			if(videoStatus.contains(String.valueOf(pos))) { cvh.muteButton.setVisibility(View.VISIBLE);

				StyledPlayerView itemPlayerView = cvh.itemPlayerView;
				if(itemPlayerView.getPlayer() != null) {
					if (!itemPlayerView.getPlayer().isPlaying())
					{ itemPlayerView.getPlayer().play(); itemPlayerView.showController(); itemPlayerView.setControllerShowTimeoutMs(1500); }
					playerView = itemPlayerView;
				}
			}
			else { cvh.muteButton.setVisibility(View.GONE); }


			// Applies the shared mute state to the button and to this page's player each time a
			// page appears.
			if(volumeOn)
			{
				cvh.muteButton.setBackgroundResource(R.drawable.vibro_on); if (cvh.itemPlayerView.getPlayer() != null){ cvh.itemPlayerView.getPlayer().setVolume(1.f);}
			} else { cvh.muteButton.setBackgroundResource(R.drawable.vibro_off); if (cvh.itemPlayerView.getPlayer() != null){ cvh.itemPlayerView.getPlayer().setVolume(0.f);}

			}
		}


		@Override
		public final int getItemCount()
		{
			return mediaUrls.length;
		}

		public final class ContentViewHolder extends RecyclerView.ViewHolder
		{
			public ImageView thumbnail; public StyledPlayerView itemPlayerView;
			public ProgressBar progressBar; public Button muteButton;


			public ContentViewHolder(View layout)
			{
				super(layout);
			}
		}

	}



	@Override
	public final void onBackPressed()
	{ playClickSound();
		// Stops the last built player and the current page's player, and rewinds both to the
		// start, before the activity finishes.
		if(playerActive) { ExoPlayer torelease = player; if (torelease != null) { torelease.setPlayWhenReady(false); torelease.stop(); torelease.seekTo(0L); } if(playerView.getPlayer() != null) { playerView.getPlayer().setPlayWhenReady(false); playerView.getPlayer().stop(); playerView.getPlayer().seekTo(0); } }
		Group_Open_Content_Activity.this.finish();
	}



	@Override
	public final void onCreate(Bundle savedInstanceState)
	{ super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_previewmsg_mediaservice);

		// Keeps the display on for as long as this activity's window is shown.
		Group_Open_Content_Activity.this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// sounds
		soundPool = new SoundPool.Builder().build(); soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this)); soundId = soundPool.load(Group_Open_Content_Activity.this, R.raw.beep1, 1);

		// ui
		pageCounter = findViewById(R.id.count);

		// intent
		Intent intent = getIntent(); String messageId = intent.getStringExtra("messageid"); int nowPos = intent.getIntExtra("nowpos", 1), allCount = intent.getIntExtra("allcount", ZERO);
		blurStatus = (intent.getStringExtra("blurstatus") != null) ? intent.getStringExtra("blurstatus") : ""; videoStatus = intent.getStringExtra("videostatus");
		// The group id is the first three characters of the message id, so a message id shorter
		// than three characters throws here.
		String mediaServer = intent.getStringExtra("mediaserver"); Log.d("uuu67", mediaServer); String group_id = messageId.substring(0, 3);

		// Array slot i holds page i+1; an allCount of 0 leaves the pager empty.
		String[] mediaUrls = new String[allCount];

		for(int index = 0; index < allCount; index++)
		{ int forindex = index + 1;
			String forid = IndexFormatter.format(forindex, "_");

            // Video pages point at the video path with a .mp4 suffix and other pages at the large
            // image path with .jpg, each joined with the formatted page index.
            if(videoStatus.contains(String.valueOf(forindex))) { mediaUrls[index] = StringConcat.concat(new StringBuilder(mediaServer + "videos/groups/messages/" + group_id + "/" + messageId), forid, ".mp4"); }
			else { mediaUrls[index] = StringConcat.concat(new StringBuilder(mediaServer + "images/groups/messages/large/" + group_id + "/" + messageId), forid, ".jpg"); }
        }


		// For example, nowpos 2 and allcount 5 show "2", the out_of string and "5".
		String currentCount = nowPos + " " + getResources().getString(R.string.out_of) + " " + allCount; pageCounter.setText(currentCount);
		Button close = findViewById(R.id.close); Button share = findViewById(R.id.buttonShare);

		close.setOnClickListener(new ButtonClickListener(this, ZERO));

		// Analytics failures that surface as a NullPointerException are swallowed, so the screen
		// still opens.
		try { FirebaseAnalytics.getInstance(Group_Open_Content_Activity.this).logEvent("open_group_content_activity", analyticsParams); }
        catch (NullPointerException ignored) { }

		share.setOnClickListener(new handlers.ButtonClickListener2(this, 1));


		// data source
		DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(Group_Open_Content_Activity.this);
		this.dataSourceFactory = dataSourceFactory;

		// pager
		ViewPager2 pager = findViewById(R.id.slider); this.pager = pager; ContentAdapter adapter = new ContentAdapter(Group_Open_Content_Activity.this, mediaUrls);
		// nowpos is 1-based while pager positions are 0-based; false jumps straight to the page
		// without a scroll animation.
		pager.setAdapter(adapter); pager.setCurrentItem(nowPos - 1, false);

		// The pager reports 0-based positions, so position 2 of 5 shows "3 из 5", with the literal
		// word in place of the out_of resource.
		pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() { @Override public void onPageSelected(int position) { super.onPageSelected(position); String currentCount = (position + 1) + " " + "из" + " " + allCount; pageCounter.setText(currentCount); } });
	}



	@Override
	public final void onPause() {
		super.onPause();
		// Stopping without releasing leaves the players reusable; they are released only in
		// onDestroy.
		if(playerActive) { ExoPlayer torelease = player; if (torelease != null) { torelease.setPlayWhenReady(false); torelease.stop(); torelease.seekTo(0L); } if(playerView.getPlayer() != null) { playerView.getPlayer().setPlayWhenReady(false); playerView.getPlayer().stop(); playerView.getPlayer().seekTo(0); } }
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
		if(playerActive) { ExoPlayer torelease = player; if (torelease != null) { torelease.setPlayWhenReady(false); torelease.stop(); torelease.seekTo(0L); } if(playerView.getPlayer() != null) { playerView.getPlayer().setPlayWhenReady(false); playerView.getPlayer().stop(); playerView.getPlayer().seekTo(0); } }
		// Releases every player the adapter built, including ones no longer on screen, then clears
		// the list so none is released twice.
		for (ExoPlayer built : builtPlayers) { built.release(); }
		builtPlayers.clear();
	}

}
