/*
 * Initializes Main_Activity in one pass. It reads and updates counters in shared preferences,
 * binds layout views to activity fields, prepares sounds and attaches click handlers. It also sets
 * up text to speech, creates two notification channels, starts a review request, and wires the
 * bottom sheet with its settings panel. Views are looked up before any listener is set on them,
 * and main.bottomSheetBehavior is assigned before the sheet callback and the toggle listener that
 * read it. Three separate isFinishing checks guard the handler and text-to-speech steps, while the
 * rest runs even for a finishing activity.
 */
package app.handlers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.applovin.impl.Y4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import review.ReviewManagerCreator;
import tat.example.ildar.seer.SheetStateListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainSetupTask implements Runnable {
   /**
    * The activity that every step reads from and writes to; the task keeps no other state.
    */
   public final Main_Activity activity;

   public MainSetupTask(Main_Activity activity) {
      this.activity = activity;
   }

   /**
    * Any exception ends run at that point and leaves all later fields and listeners unset.
    * Examples are a failed cast of a looked-up view or one of the two IllegalArgumentExceptions
    * below.
    */
   public final void run() {
      Main_Activity main = this.activity;
      // Mode 0 is private. main.prefs is assigned first because every read below goes through it.
      main.prefs = main.getSharedPreferences("mysettings", 0);
      // Counts launches: a stored 4 becomes 5, and with no key the count starts at 1.
      if (main.prefs.contains("start")) {
         main.startCount = main.prefs.getInt("start", 0) + 1;
      } else {
         main.startCount = 1;
      }

      // The new count is written straight back, so the next run adds one to it.
      main.saveInt(main.startCount, "start");
      // A missing key is created as false while main.tellFriends keeps the value it already had.
      // After the first run the key is always present.
      if (main.prefs.contains("tellfriends")) {
         main.tellFriends = main.prefs.getBoolean("tellfriends", false);
      } else {
         main.saveBoolean("tellfriends", false);
      }

      // These two flags are only read. With no key the fields keep their current values and
      // nothing is written.
      if (main.prefs.contains("likeapp")) {
         main.likeApp = main.prefs.getBoolean("likeapp", false);
      }

      if (main.prefs.contains("likeappsuccessful")) {
         main.likeAppSuccessful = main.prefs.getBoolean("likeappsuccessful", false);
      }

      // findViewById returns null for an id absent from the current layout. That null would
      // surface as a NullPointerException once a listener is set on the field below.
      main.closeImage = (ImageView)main.findViewById(R.id.imageView_close);
      main.backImage = (ImageView)main.findViewById(R.id.imageView_back);
      main.mapClosedImage = (ImageView)main.findViewById(R.id.imageView_map_closed);
      main.menuButton = (Button)main.findViewById(R.id.menu_button);
      main.clusterButton = (Button)main.findViewById(R.id.cluster_button);
      main.addButton = (Button)main.findViewById(R.id.add_button);
      main.infrastButton = (Button)main.findViewById(R.id.infrast_button);
      main.followButton = (Button)main.findViewById(R.id.follow_button);
      main.plusButton = (Button)main.findViewById(R.id.plus_button);
      main.minusButton = (Button)main.findViewById(R.id.minus_button);
      main.centerButton = (Button)main.findViewById(R.id.center_button);
      main.questionButton = (Button)main.findViewById(R.id.question_button);
      main.smsButton = (Button)main.findViewById(R.id.sms_button);
      main.visibleButton = (Button)main.findViewById(R.id.button_visible);
      main.myLocButton = (Button)main.findViewById(R.id.my_loc_button);
      main.wallButton = (Button)main.findViewById(R.id.wall_button);
      main.placeButton = (Button)main.findViewById(R.id.place_button);
      main.questionButton2 = (Button)main.findViewById(R.id.question_button2);
      main.networkButton = (Button)main.findViewById(R.id.network_button);
      main.mapButton = (Button)main.findViewById(R.id.map_button);
      main.termsButton = (Button)main.findViewById(R.id.terms_button);
      main.telephoneText = (TextView)main.findViewById(R.id.telephone_num);
      main.websiteText = (TextView)main.findViewById(R.id.website);
      main.genreText = (TextView)main.findViewById(R.id.genre);
      main.visitorsText = (TextView)main.findViewById(R.id.txt_visitors);
      main.noGpsWarning = (TextView)main.findViewById(R.id.warning_no_gps);
      main.noInternetWarning = (TextView)main.findViewById(R.id.warning_no_internet);
      main.mainLayout = (CoordinatorLayout)main.findViewById(R.id.main_activity);
      // One MediaPlayer plays the menu sound, and a SoundPool that can play up to 10 streams at
      // once holds the short press sounds.
      main.menuSoundPlayer = MediaPlayer.create(main, R.raw.menusound);
      main.soundPool = (new SoundPool.Builder()).setMaxStreams(10).build();
      // SoundPool loads samples asynchronously, so the completion listener is registered before
      // either load call and is in place when they finish.
      main.soundPool.setOnLoadCompleteListener(new SoundLoadListener(main));
      // The returned sample ids, not the resource ids, are what later play calls need. Both
      // samples load with priority 1.
      main.pressSoundId = main.soundPool.load(main, R.raw.pressdps, 1);
      main.submenuSoundId = main.soundPool.load(main, R.raw.submenusound, 1);
      // When the activity is finishing, these views get no handlers, but setup continues below.
      if (!main.isFinishing()) {
         // Most handler classes take main and a kind that selects one of their actions, so one
         // class can serve several views. For example, MainToggleClickListener gets kind 1 on
         // visibleButton and kind 0 on checkBox8Text.
         main.clusterButton.setOnClickListener(new PressDpsClickListener(main));
         main.addButton.setOnClickListener(new CameraButtonClickListener(main, 0));
         main.infrastButton.setOnClickListener(new MultiActionClickListener3(main, 0));
         main.menuButton.setOnClickListener(new MenuActionClickListener(main, 0));
         main.followButton.setOnClickListener(new FeedActionClickListener(main, 0));
         main.plusButton.setOnClickListener(new ZoomOrStoragePermissionListener(main, 0));
         main.minusButton.setOnClickListener(new CameraZoomOrItemMenuListener(main, 0));
         main.centerButton.setOnClickListener(new ViewActionListener2(main, 0));
         main.questionButton.setOnClickListener(new CityCommentsClickListener(main, 0));
         main.visibleButton.setOnClickListener(new MainToggleClickListener(main, 1));
         main.myLocButton.setOnClickListener(new OptionsClickListener(main, 0));
         main.smsButton.setOnClickListener(new ModeToggleClickListener(main, 0));
         main.mapButton.setOnClickListener(new MapToggleClickListener(main, 0));
         main.wallButton.setOnClickListener(new ActivityActionClickListener(main, 0));
         main.placeButton.setOnClickListener(new ConsentActionClickListener(main, 0));
         main.networkButton.setOnClickListener(new DialogClickListener2(main, 0));
         main.questionButton2.setOnClickListener(new ProfileClickListener(main, 0));
         main.telephoneText.setOnClickListener(new MainActivityTextClickListener(main));
         main.websiteText.setOnClickListener(new CallbackDispatchClickListener(main, 0));
         main.termsButton.setOnClickListener(new QuestionOrTermsClickListener(main, 0));
      }

      // runOnUiThread runs FetchMessagesTask at once when already on the UI thread and otherwise
      // posts it to that thread's queue.
      main.runOnUiThread(new FetchMessagesTask(main, 0));
      if (!main.isFinishing()) {
         boolean ttsInstalled = true;

         PackageManager packageManager;
         // getPackageInfo throws NameNotFoundException when the package is not installed. The
         // catch then sets the flag false and leaves the labeled block, so the assignment to true
         // runs only when the lookup succeeds.
         engineCheck: {
            packageManager = main.getPackageManager();

            try {
               packageManager.getPackageInfo("com.google.android.tts", 0);
            } catch (PackageManager.NameNotFoundException e) {
               ttsInstalled = false;
               break engineCheck;
            }

            ttsInstalled = true;
         }

         if (ttsInstalled) {
            // The engine package is passed explicitly, and TtsInitListener is told the outcome
            // once initialization completes.
            main.textToSpeech = new TextToSpeech(main, new TtsInitListener(main), "com.google.android.tts");
         } else {
            // Without that engine no TextToSpeech is created, so main.textToSpeech keeps whatever
            // value it had, and FetchNextPageTask runs instead.
            main.runOnUiThread(new FetchNextPageTask(main, 0));
         }
      }

      // initComponents runs whether or not the activity is finishing.
      main.initComponents();
      // The NotificationManager fetched here registers both channels below.
      NotificationManager notificationManager = (NotificationManager)main.getSystemService("notification");
      String scheme = ContentResolver.SCHEME_ANDROID_RESOURCE;
      Uri soundUri = Uri.parse(scheme + "://" + main.getPackageName() + "/" + R.raw.droplet);
      // A single AudioAttributes instance is shared by both channels.
      AudioAttributes attributes = (new AudioAttributes.Builder()).setContentType(4).setUsage(4).build();
      // Notification channels exist only from API 26. On older versions no channel is created, and
      // the sound URI and attributes go unused.
      if (Build.VERSION.SDK_INT >= 26) {
         Y4_2.c();
         // Each channel gets lights, light color, vibration and sound before
         // createNotificationChannel. Once a channel exists, the system keeps those settings and
         // later changes in code have no effect.
         NotificationChannel messagesChannel = NotificationHelper.createChannel(main.getResources().getString(R.string.new_messages));
         NotificationShortcutHelper.enableLights(messagesChannel);
         NotificationTimeoutHelper.configureLightColor(messagesChannel);
         NotificationAlertHelper.enableVibration(messagesChannel);
         messagesChannel.setSound(soundUri, attributes);
         notificationManager.createNotificationChannel(messagesChannel);
         Y4_2.c();
         // The chat channel is built through NotificationChannelHelper rather than
         // NotificationHelper, then gets the same four settings and registration as the first
         // channel.
         NotificationChannel chatChannel = NotificationChannelHelper.createChannel(main.getResources().getString(R.string.chat_msessages_channel));
         NotificationShortcutHelper.enableLights(chatChannel);
         NotificationTimeoutHelper.configureLightColor(chatChannel);
         NotificationAlertHelper.enableVibration(chatChannel);
         chatChannel.setSound(soundUri, attributes);
         notificationManager.createNotificationChannel(chatChannel);
      }

      // The review request completes asynchronously and its result goes to ReviewCompleteListener;
      // run does not wait for it.
      main.reviewManager = ReviewManagerCreator.create(main);
      main.reviewManager.requestReview().addOnCompleteListener(new ReviewCompleteListener(main));
      // Five fixed strings are added to main.deviceIds each time this task runs.
      main.deviceIds.add("BB49147A374B377E81C6CC063EA705AD");
      main.deviceIds.add("9776ADEC9DFDEE7256FDF345A15DA224");
      main.deviceIds.add("FB32F29BB77FFF23943DA67307F8E24F");
      main.deviceIds.add("F219038E7CD721549DC26FF70551AF75");
      main.deviceIds.add("8F31CA461692AE2F8CD800B6CE444A8D");
      // These are the checks and messages that BottomSheetBehavior.from applies. The sheet view
      // must be a CoordinatorLayout child whose behavior is a BottomSheetBehavior, or run stops
      // with IllegalArgumentException.
      ViewGroup.LayoutParams layoutParams = main.findViewById(R.id.bottom_sheetA).getLayoutParams();
      if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
         throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
      }

      CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)layoutParams).getBehavior();
      if (!(behavior instanceof BottomSheetBehavior)) {
         throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
      }

      main.bottomSheetBehavior = (BottomSheetBehavior)behavior;
      // State 5 is hidden, and BottomSheetToggleListener only switches between 4 and 3. Its toggle
      // therefore does nothing until something else moves the sheet out of hidden.
      main.bottomSheetBehavior.setState(5);
      // The profile and settings views inside the sheet are bound next, and each one must be set
      // before the listeners at the end are attached.
      main.profileHeaderText = (TextView)main.findViewById(R.id.text_profile_header);
      main.countText = (TextView)main.findViewById(R.id.textView_cnt);
      main.profileBubbleText = (TextView)main.findViewById(R.id.textView_profile_bubble);
      main.accountStatusText = (TextView)main.findViewById(R.id.account_status_text);
      main.registrationTitleText = (TextView)main.findViewById(R.id.bubble_registration_title);
      TextView textView = (TextView)main.findViewById(R.id.comment_count_text);
      main.profileImage = (ImageView)main.findViewById(R.id.imageView_img);
      main.helpButton = (Button)main.findViewById(R.id.help_button);
      main.choosePhotoButton = (Button)main.findViewById(R.id.choose_photo_button);
      main.regNewAccountButton = (Button)main.findViewById(R.id.regnewacc_button);
      main.settingsButton = (Button)main.findViewById(R.id.settings_button);
      main.startButton = (Button)main.findViewById(R.id.start_btn);
      main.myAccountLabel = (TextView)main.findViewById(R.id.my_account_label);
      main.myAccountCount = (TextView)main.findViewById(R.id.my_account_cnt);
      main.callbackImage = (ImageView)main.findViewById(R.id.imageView_callback);
      main.textView268 = (TextView)main.findViewById(R.id.textView268);
      main.textView2 = (TextView)main.findViewById(R.id.textView2);
      main.textView3 = (TextView)main.findViewById(R.id.textView3);
      main.textView4 = (TextView)main.findViewById(R.id.textView4);
      main.textView5 = (TextView)main.findViewById(R.id.textView5);
      main.textView6 = (TextView)main.findViewById(R.id.textView6);
      main.textView7 = (TextView)main.findViewById(R.id.textView7);
      main.textView8 = (TextView)main.findViewById(R.id.textView8);
      main.textView9 = (TextView)main.findViewById(R.id.textView9);
      main.textView1 = (TextView)main.findViewById(R.id.textView1);
      main.settingsHeader1 = (TextView)main.findViewById(R.id.settings_header_1);
      main.settingsHeader2 = (TextView)main.findViewById(R.id.settings_header_2);
      main.textChvdph = (TextView)main.findViewById(R.id.text_chvdph);
      main.txtVisubprof = (TextView)main.findViewById(R.id.txtvisubprof);
      main.textRsivih = (TextView)main.findViewById(R.id.text_rsivih);
      main.txtRezisubpl = (TextView)main.findViewById(R.id.txtrezisubpl);
      main.textEmnpbpl = (TextView)main.findViewById(R.id.text_emnpbpl);
      main.textEmbiliped = (TextView)main.findViewById(R.id.text_embiliped);
      main.textEmnobpr = (TextView)main.findViewById(R.id.text_emnobpr);
      main.settingsHeader3 = (TextView)main.findViewById(R.id.settings_header_3);
      main.checkBox0Text = (TextView)main.findViewById(R.id.settings_checkBox0_text);
      main.checkBox1Text = (TextView)main.findViewById(R.id.settings_checkBox1_text);
      main.checkBox2Text = (TextView)main.findViewById(R.id.settings_checkBox2_text);
      main.checkBox3Text = (TextView)main.findViewById(R.id.settings_checkBox3_text);
      main.checkBox4Text = (TextView)main.findViewById(R.id.settings_checkBox4_text);
      main.checkBox5Text = (TextView)main.findViewById(R.id.settings_checkBox5_text);
      main.checkBox6Text = (TextView)main.findViewById(R.id.settings_checkBox6_text);
      main.checkBox7Text = (TextView)main.findViewById(R.id.settings_checkBox7_text);
      main.checkBox8Text = (TextView)main.findViewById(R.id.settings_checkBox8_text);
      main.checkBox9Text = (TextView)main.findViewById(R.id.settings_checkBox9_text);
      main.checkBox0Image = (ImageView)main.findViewById(R.id.settings_checkBox0);
      main.checkBox2Image = (ImageView)main.findViewById(R.id.settings_checkBox2);
      main.checkBox3Image = (ImageView)main.findViewById(R.id.settings_checkBox3);
      main.checkBox4Image = (ImageView)main.findViewById(R.id.settings_checkBox4);
      main.checkBox5Image = (ImageView)main.findViewById(R.id.settings_checkBox5);
      main.checkBox6Image = (ImageView)main.findViewById(R.id.settings_checkBox6);
      main.checkBox7Image = (ImageView)main.findViewById(R.id.settings_checkBox7);
      main.checkBox8Image = (ImageView)main.findViewById(R.id.settings_checkBox8);
      main.checkBox9Image = (ImageView)main.findViewById(R.id.settings_checkBox9);
      main.checkBox1Image = (ImageView)main.findViewById(R.id.settings_checkBox1);
      main.settingsQuestionButton0 = (Button)main.findViewById(R.id.settings_question_button0);
      main.settingsQuestionButton2 = (Button)main.findViewById(R.id.settings_question_button2);
      main.settingsQuestionButton3 = (Button)main.findViewById(R.id.settings_question_button3);
      main.settingsQuestionButton4 = (Button)main.findViewById(R.id.settings_question_button4);
      main.settingsQuestionButton5 = (Button)main.findViewById(R.id.settings_question_button5);
      main.settingsQuestionButton6 = (Button)main.findViewById(R.id.settings_question_button6);
      main.settingsQuestionButton7 = (Button)main.findViewById(R.id.settings_question_button7);
      main.settingsQuestionButton8 = (Button)main.findViewById(R.id.settings_question_button8);
      main.settingsQuestionButton9 = (Button)main.findViewById(R.id.settings_question_button9);
      main.settingsQuestionButton1 = (Button)main.findViewById(R.id.settings_question_button1);
      // ViewUpdateRunnable is queued only after all the sheet views above are assigned.
      main.runOnUiThread(new ViewUpdateRunnable(main, 0));
      // SheetStateListener is told of each later state change of the sheet, starting from the
      // hidden state set above.
      main.bottomSheetBehavior.addBottomSheetCallback(new SheetStateListener(main));
      // A third isFinishing check guards only the sheet's handlers; everything before it has
      // already run.
      if (!main.isFinishing()) {
         // Kind 1 toggles the bottom sheet. The same class with kind 0, on checkBox8Image, opens
         // the profile of comment 8's author.
         main.choosePhotoButton.setOnClickListener(new BottomSheetToggleListener(main, 1));
         main.helpButton.setOnClickListener(new MainLocationClickListener(main));
         main.regNewAccountButton.setOnClickListener(new ActivityClickListener(main, 0));
         main.settingsButton.setOnClickListener(new ActionClickListener(main, 0));
         main.startButton.setOnClickListener(new MultiActionClickListener(main, 0));
         main.myAccountLabel.setOnClickListener(new AccountClickListener(main, 0));
         main.myAccountCount.setOnClickListener(new ShortLinkClickListener(main, 0));
         main.callbackImage.setOnClickListener(new GroupVisibilityClickListener(main, 0));
         main.accountStatusText.setOnClickListener(new PanelClickListener(main, 0));
         main.checkBox0Text.setOnClickListener(new ActivityActionClickListener2(main, 0));
         main.checkBox1Text.setOnClickListener(new PrimaryClickListener(main, 1));
         main.checkBox2Text.setOnClickListener(new SecondaryClickListener(main, 1));
         main.checkBox3Text.setOnClickListener(new FragmentClickListener(main, 1));
         main.checkBox4Text.setOnClickListener(new ActivityClickListener(main, 1));
         main.checkBox5Text.setOnClickListener(new MainActivityClickListener(main, 1));
         main.checkBox6Text.setOnClickListener(new MainBottomClickListener(main, 1));
         main.checkBox7Text.setOnClickListener(new BottomBarClickListener(main, 1));
         main.checkBox8Text.setOnClickListener(new MainToggleClickListener(main, 0));
         main.checkBox9Text.setOnClickListener(new MainDistanceClickListener(main));
         main.checkBox0Image.setOnClickListener(new MainUpperClickListener(main));
         main.checkBox2Image.setOnClickListener(new PrimaryClickListener(main, 1));
         main.checkBox3Image.setOnClickListener(new SecondaryClickListener(main, 1));
         main.checkBox4Image.setOnClickListener(new FragmentClickListener(main, 1));
         main.checkBox5Image.setOnClickListener(new ActivityClickListener(main, 1));
         main.checkBox6Image.setOnClickListener(new MainActivityClickListener(main, 1));
         main.checkBox7Image.setOnClickListener(new MainBottomClickListener(main, 1));
         main.checkBox8Image.setOnClickListener(new BottomSheetToggleListener(main, 0));
         main.checkBox9Image.setOnClickListener(new PrimaryClickListener(main, 0));
         main.checkBox1Image.setOnClickListener(new SecondaryClickListener(main, 0));
         main.settingsQuestionButton0.setOnClickListener(new FragmentClickListener(main, 0));
         main.settingsQuestionButton2.setOnClickListener(new MainActivityClickListener(main, 0));
         main.settingsQuestionButton3.setOnClickListener(new MainBottomClickListener(main, 0));
         main.settingsQuestionButton4.setOnClickListener(new BottomBarClickListener(main, 0));
         main.settingsQuestionButton5.setOnClickListener(new GroupsClickListener(main, 0));
         main.settingsQuestionButton6.setOnClickListener(new ClickDispatcher(main, 0));
         main.settingsQuestionButton7.setOnClickListener(new ViewStateClickListener(main, 0));
         main.settingsQuestionButton8.setOnClickListener(new ViewClickListener(main, 0));
         main.settingsQuestionButton9.setOnClickListener(new ViewActionListener(main, 0));
         main.settingsQuestionButton1.setOnClickListener(new ViewClickHandler(main, 0));
      }
   }
}
