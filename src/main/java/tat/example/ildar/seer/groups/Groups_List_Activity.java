/*
 * Lists groups in three tabs (all groups, followed groups and the user's own groups), and
 * searches, pages and reloads them through a server. Each reload clears the static groupList,
 * re-attaches the adapter, shows the loading bar and asks one of three loader inner classes to
 * POST a multipart form, handing the reply to a callback class. Shared fields tie the pieces
 * together: the text watcher, scroll listener, tab listener and onResume use currentTab,
 * searchText, upOrDown and lastGroupId. The loading flag, which every list loader sets, gates the
 * scroll-driven page request. onCreate must run first, since it sets prefs, serverUrl, loadingBar,
 * groupListView and the adapter that the other methods read.
 */
package tat.example.ildar.seer.groups;

import validators.ColorMath;
import validators.UrlBuilder;

import app.handlers.ClickDispatcher;
import app.handlers.DialogActionListener;
import app.handlers.GroupsClickListener;
import app.handlers.GroupsTermsClickListener;

import app.click.listeners.CancelDialogListener;

import app.ui.actions.DialogDismissListener;
import app.ui.actions.GroupTaskRunnable;
import app.ui.actions.GroupsLoadCompleteListener;
import app.ui.actions.TermsAcceptListener;
import app.ui.actions.TermsClickListener;

import app.ui.handlers.ViewClickRouter;

import transforms.ImageTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import util.UserIdProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import tat.example.ildar.seer.R;

public class Groups_List_Activity extends AppCompatActivity {
    /**
     * Opened on "mysettings" in onCreate; hasAcceptedTerms reads the "termsofuse" int from it.
     */
    public SharedPreferences prefs;
    /**
     * Server number from the "server" intent extra, defaulting to 1; it chooses serverUrl and is
     * passed on to the create screen.
     */
    public int serverId;
    public Toast toast;
    public String serverUrl;
    /**
     * Tab number, counted from 1: 1 is all groups, 2 is followed groups and 3 is own groups. The
     * text watcher and onResume use it to choose which reload to run.
     */
    public int currentTab = 1;
    public boolean locationReady;
    /**
     * Every loader sets this to true before its request goes out; the scroll listener asks for a
     * next page only while it is false.
     */
    public boolean loading;
    /**
     * Set by prepareToLeave; onResume clears it and reloads the current tab once.
     */
    public boolean reloadPending;
    /**
     * When true at onResume, it is cleared and the terms dialog is shown if the terms are still
     * not accepted.
     */
    public boolean termsCheckPending;
    public GoogleSignInAccount account;
    /**
     * Sent with the followed-groups request as text built by Arrays.toString.
     */
    public int[] groupIds;
    /**
     * Comes from the "lat" and "lon" intent extras; a missing extra stays null, and the loaders
     * send it as the text "null" through String.valueOf.
     */
    public String latitude;
    public String longitude;
    public ProgressBar loadingBar; // Progress Bar Object
    public TabLayout tabLayout;
    /**
     * playClickSound stays silent while this is false.
     */
    public boolean soundEnabled;
    public SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load in onCreate.
     */
    public int clickSoundId;
    public boolean dataLoaded;
    /**
     * Sent as the "search" form field; the empty string means no filter.
     */
    public String searchText = "";
    public final Bundle analyticsParams = new Bundle();
    public ListView groupListView;
    public GroupsAdapter adapter;
    /**
     * Reset to 0 by the text watcher; the scroll listener asks for another page only while this is
     * non-zero.
     */
    public int pageOffset;
    /**
     * openCreateGroup opens the create screen when this or loadFlag equals 1.
     */
    public int createMode;
    /** Set to 1 by ResetFlagRunnable once the server knows the user's account; creating needs it. */
    public int loadFlag;
    /** Set when the sign-in dialog sent the user to the profile screen. */
    public boolean profileOpened;
    /** The loading bar under the name the page callbacks' runnables use. */
    public ProgressBar loadingIndicator;
    /**
     * Sent as "up_or_down": 0 for a fresh first page from a reload or the first load, 1 for the
     * next page asked for by scrolling.
     */
    public int upOrDown = 0;
    /**
     * Static, so it outlives any one activity instance and is shared by all of them. GroupsAdapter
     * is built over this list, so clearing it empties the list view.
     */
    public static final ArrayList groupList = new ArrayList<>();
    /** The same list under the name other screens' listeners read. */
    public static final ArrayList groups = groupList;
    /**
     * One row of the list, holding the group id, display name and member count as the strings the
     * adapter shows. The id also forms the avatar URL, and an id of "0" selects the no-group
     * picture.
     */
    public static final class GroupItem {
        public final String id;
        public final String name;
        public final String memberCount;
        public GroupItem(String id, String name, String memberCount) {
            this.id = id;
            this.name = name;
            this.memberCount = memberCount;
        }
    }
    /**
     * Sent as end_mes_id, but only by the all-groups request; the text watcher puts it back to
     * "0".
     */
    public String lastGroupId = "0"; // ID последнего сообщения на странице
    /**
     * Sent as end_mes_count together with lastGroupId.
     */
    public String lastGroupCount = "0"; // counted__messages последнего сообщения на странице
    public int pendingCount;

    // Hides the third tab of the tab layout
    public static void hideMyGroupsTab(Groups_List_Activity activity) {
        // getTabAt returns null when the layout has fewer than three tabs, and requireNonNull then
        // throws a NullPointerException at this point.
        TabLayout.Tab tab = activity.tabLayout.getTabAt(2);
        Objects.requireNonNull(tab);
        // Only the tab's view is hidden; the tab stays in the layout and keeps position 2.
        tab.view.setVisibility(View.GONE);
    }

    /** The same as hideMyGroupsTab, under the name the UI runnables call. */
    public static void hideThirdTab(Groups_List_Activity activity) {
        hideMyGroupsTab(activity);
    }

    /** True when the terms of use were accepted, which creating a group requires. */
    public boolean isAccountValid() {
        return hasAcceptedTerms();
    }

    /** Opens the create screen; the list reloads on return (reloadPending). */
    public void reloadGroups() {
        openCreateGroup();
    }

    /** Signed in but terms not accepted: shows the terms dialog. */
    public void handleInvalidAccount() {
        showTermsDialog();
    }

    /** Not signed in: shows the dialog that leads to the profile screen to sign in. */
    public void handleMissingAccount() {
        showFinishDialog();
    }

    /** Feedback after a header button was handled: the click sound. */
    public void updateView() {
        playClickSound();
    }

    /** Before leaving for another screen: the click sound, and a reload on return. */
    public void prepareToLeave() {
        playClickSound();
        reloadPending = true;
    }

    public boolean hasAcceptedTerms() {
        // A missing key counts as not accepted, and so does any stored value other than 1.
        return prefs.contains("termsofuse") &&
                prefs.getInt("termsofuse", 0) == 1;
    }

    public void reloadAllGroups() {
        // The same steps run in all three reloads: empty the shared list, re-attach the adapter so
        // the view redraws from the empty list, reset the direction to 0, show the bar and request
        // page one. A call made before onCreate assigns groupListView does nothing.
        if (groupList != null && groupListView != null) {
            groupList.clear();
            groupListView.setAdapter(adapter);
            upOrDown = 0;
            loadingBar.setVisibility(View.VISIBLE);
            // Only this reload sends lastGroupId and lastGroupCount as a cursor; the text watcher
            // resets lastGroupId to "0" before calling it.
            new AllGroupsLoader().loadAllGroups(this, serverUrl,
                    latitude, longitude,
                    lastGroupId, lastGroupCount,
                    upOrDown, searchText);
        }
    }

    public void reloadFollowGroups() {
        if (groupList != null && groupListView != null) {
            groupList.clear();
            groupListView.setAdapter(adapter);
            upOrDown = 0;
            loadingBar.setVisibility(View.VISIBLE);
            // Also passes groupIds, which the loader sends as text in the "array" field.
            new FollowGroupsLoader().loadFollowGroups(this, serverUrl,
                    latitude, longitude,
                    upOrDown, searchText, groupIds);
        }
    }

    public void reloadMyGroups() {
        if (groupList != null && groupListView != null) {
            groupList.clear();
            groupListView.setAdapter(adapter);
            upOrDown = 0;
            loadingBar.setVisibility(View.VISIBLE);
            // Own groups take neither a cursor nor group ids.
            new MyGroupsLoader().loadMyGroups(this, serverUrl,
                    latitude, longitude,
                    upOrDown, searchText);
        }
    }

    public void playClickSound() {
        // Plays at volume 0.12 on both channels, with priority 1, no loop (0) and the normal rate
        // of 1.0.
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12f, 0.12f,
                    1, 0, 1.0f);
    }

    public void openCreateGroup() {
        // Either flag being 1 is enough; otherwise the call does nothing and shows no message.
        if (createMode == 1 || loadFlag == 1) {
            Intent intent = new Intent(this, Group_Create_Activity.class);
            // The create screen gets the same "server" number this screen was started with.
            intent.putExtra("server", serverId);
            startActivity(intent);
        }
    }

    public void showFinishDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_attention);
        String message = getResources().getString(R.string.new_version_is_needed);
        builder.setMessage(message);
        // The OK button is handled by DialogActionListener with action 2. There is no negative
        // button, so back or a tap outside simply closes the dialog.
        builder.setPositiveButton(R.string.ok, new DialogActionListener(this, 2));
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Plays the click sound, then closes the screen with finish() instead of calling
        // super.onBackPressed.
        playClickSound();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups_list);

        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        soundPool = soundPoolBuilder.build();
        // The listener is set before load() so it sees the load finish; a sample can be played
        // only after its load completes.
        soundPool.setOnLoadCompleteListener(new GroupsLoadCompleteListener(this));
        clickSoundId = soundPool.load(this, R.raw.mech_click, 1);
        final Button tab_2 = findViewById(R.id.tab_2);
        final Button tab_3 = findViewById(R.id.tab_3);
        EditText edit_text = findViewById(R.id.edit_text);
        loadingBar = findViewById(R.id.Progress_Bar);
        // loadingIndicator points at the same bar. The bar is shown at once because the first load
        // starts further down.
        loadingIndicator = loadingBar;
        loadingBar.setVisibility(View.VISIBLE);
        final Button buttonCreateChannel = findViewById(R.id.create_channel);
        tabLayout = findViewById(R.id.tab_layout);
        // prefs must be set before anything calls hasAcceptedTerms.
        prefs = getSharedPreferences("mysettings",
                Context.MODE_PRIVATE);
        // Runs GroupTaskRunnable with action 2 on its own thread instead of the main thread.
        new Thread(new GroupTaskRunnable(this, 2)).start();
        // A NullPointerException from the analytics call is ignored so the screen still opens.
        try {
            FirebaseAnalytics.getInstance(this).logEvent("open_groups_list_activity",
                    analyticsParams);
        } catch (NullPointerException ignored) {}
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts paging: the offset, direction and cursor go back to their
                // first-page values.
                pageOffset = 0;
                upOrDown = 0;
                lastGroupId = "0";

                // A search starts at three characters, and clearing the field reloads without a
                // filter. One or two characters trigger no reload and keep the old list: typing
                // "ab" sends nothing, while "abc" reloads with search "abc".
                if (currentTab == 1) {
                    if (s.length() >= 3) {
                        searchText = String.valueOf(s);
                        reloadAllGroups();
                    } else if (s.length() == 0) {
                        searchText = "";
                        reloadAllGroups();
                    }
                } else if (currentTab == 2) {
                    if (s.length() >= 3) {
                        searchText = String.valueOf(s);
                        reloadFollowGroups();
                    } else if (s.length() == 0) {
                        searchText = "";
                        reloadFollowGroups();
                    }
                } else if (currentTab == 3) {
                    if (s.length() >= 3) {
                        searchText = String.valueOf(s);
                        reloadMyGroups();
                    } else if (s.length() == 0) {
                        searchText = "";
                        reloadMyGroups();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent.
        serverId = intent.getIntExtra("server", 1);
        int reservedServer = intent.getIntExtra("rezervserver", 0);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        String lang = Locale.getDefault().getLanguage();
        // The followed and own tabs are hidden when the default locale has an empty language or
        // the "rezervserver" extra is 1.
        if (lang.equals("") || reservedServer == 1){
            tab_2.setVisibility(View.GONE);
            tab_3.setVisibility(View.GONE);
        }

        String server1Url = getResources().getString(R.string.server_1);
        String server2Url = getResources().getString(R.string.server_2);
        // Only ids 1 and 2 map to a URL; any other id leaves serverUrl null, and every request URL
        // is built from it.
        if(serverId == 1) {
            serverUrl = server1Url;
        } else if(serverId == 2) {
            serverUrl = server2Url;
        }

        // The account lookup goes out before the list loads; its reply goes to GroupCheckCallback.
        new UserAccountLoader().loadUserAccountData(
                serverUrl, UserIdProvider.getUserId(getContentResolver()));

        tab_2.setOnClickListener(new GroupsClickListener(this, 1));
        tab_3.setOnClickListener(new ClickDispatcher(this, 3));
        buttonCreateChannel.setOnClickListener(new ViewClickRouter(this, 2));
        groupListView = findViewById(R.id.list_view);
        // The adapter is created here but not attached; in this class only the reload methods call
        // setAdapter.
        adapter = new GroupsAdapter(this);
        groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Paging runs only on the all-groups tab and only once there are more than 29
                // rows. It fires when the first visible row passes total minus 21: with 30 rows
                // that is row 10 or later, and with 60 rows it is row 40 or later. pageOffset must
                // be non-zero, and the loading flag blocks a second request until it is cleared.
                if (currentTab == 1) {
                    if (totalItemCount > 29) {
                        if (firstVisibleItem > (totalItemCount - 21)) {
                            if (pageOffset != 0) {
                                if (!loading) {
                                    loading = true;
                                    // Direction 1 asks for the page that follows lastGroupId and
                                    // lastGroupCount.
                                    upOrDown = 1;
                                    new AllGroupsLoader().loadAllGroups(Groups_List_Activity.this,
                                            serverUrl, latitude, longitude,
                                            lastGroupId, lastGroupCount, upOrDown,
                                            searchText);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Loads the first page when the screen opens, with upOrDown 0, lastGroupId "0" and an
        // empty searchText.
        new AllGroupsLoader().loadAllGroups(this, serverUrl, latitude,
                longitude, lastGroupId, lastGroupCount, upOrDown,
                searchText);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions count from 0 and currentTab counts from 1; any position past 1
                // counts as own groups. Reselecting the current tab does nothing.
                if (tab.getPosition() == 0) {
                    currentTab = 1;
                    reloadAllGroups();
                } else if (tab.getPosition() == 1) {
                    currentTab = 2;
                    reloadFollowGroups();
                } else {
                    currentTab = 3;
                    reloadMyGroups();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once for each prepareToLeave, so coming back from another screen refreshes the
        // current tab.
        if (reloadPending) {
            reloadPending = false;
            if (currentTab == 1) {
                reloadAllGroups();
            } else if (currentTab == 2) {
                reloadFollowGroups();
            } else if (currentTab == 3) {
                reloadMyGroups();
            }
        }
        // Read again on every resume so a sign-in made elsewhere is seen; it is null when no
        // account is signed in.
        account = GoogleSignIn.getLastSignedInAccount(this);
        if (termsCheckPending) {
            termsCheckPending = false;
            if (!hasAcceptedTerms()) {
                showTermsDialog();
            }
        }
    }

    public void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The eula layout supplies the agree checkbox and the link that TermsClickListener
        // handles.
        View view = View.inflate(this, R.layout.eula, null);
        CheckBox check = view.findViewById(R.id.i_agree);
        TextView link = view.findViewById(R.id.show_info);
        builder.setView(view);
        builder.setTitle(R.string.terms_dialog_title);
        builder.setMessage(R.string.warning);
        // setPositiveButton is needed for the OK button to exist; its click handling is replaced
        // after show().
        builder.setPositiveButton(R.string.ok, new CancelDialogListener(1))
               .setNegativeButton(R.string.denay,
                       new DialogDismissListener());
        AlertDialog dialog = builder.create();
        // show() has to come first because getButton returns null until the dialog is created.
        dialog.show();
        link.setOnClickListener(new TermsClickListener(this, dialog));
        Button positiveButton = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // Setting the button's own listener replaces the dialog's default handler, so OK no longer
        // closes the dialog by itself. TermsAcceptListener gets the checkbox and the dialog.
        positiveButton.setOnClickListener(new TermsAcceptListener(this, check, dialog));
    }

    /**
     * Sends the device user id to the account lookup endpoint. Like each loader here, it builds
     * its own OkHttpClient.
     */
    public final class UserAccountLoader {
        /** The list screen, under both names the callbacks read it by. */
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final Groups_List_Activity outer = Groups_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        private void loadUserAccountData(String serverUrl,
                                         String userId) {
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", userId);
            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder builder = new StringBuilder();
            // The path is appended with no separator, so serverUrl has to end in "/".
            requestBuilder.url(builder.append(serverUrl).append("users/profiles/get_user_acc_id.php").toString());
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            // enqueue runs the call on OkHttp's own threads, so the callback does not run on the
            // UI thread.
            client.newCall(request)
                    .enqueue(new GroupCheckCallback(this));
        }
    }

    public final class AllGroupsLoader {
        /** The list screen, under both names the callbacks read it by. */
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final Groups_List_Activity outer = Groups_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        /**
         * Builds the paged all-groups request from the user id, position, cursor (end_mes_id,
         * end_mes_count), direction, search text and device language, then hands the reply to
         * GroupsListLoadCallback. Every shown call passes the enclosing screen as the activity
         * parameter.
         */
        public void loadAllGroups(Groups_List_Activity activity, String serverUrl,
                String latitude, String longitude, String lastId,
                String lastGroupCount, int upOrDown, String searchText) {
            // Set before the request is built, so scroll paging waits for this reply.
            activity.loading = true;
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("lat", String.valueOf(latitude));
            formBuilder.addFormDataPart("lon", String.valueOf(longitude));
            formBuilder.addFormDataPart("end_mes_id", String.valueOf(lastId));
            formBuilder.addFormDataPart("end_mes_count", String.valueOf(lastGroupCount));
            formBuilder.addFormDataPart("up_or_down", String.valueOf(upOrDown));
            formBuilder.addFormDataPart("search", searchText);
            // Sends the language code of the default locale, such as "en"; only this request
            // includes it.
            formBuilder.addFormDataPart("lang", Locale.getDefault().getLanguage());
            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder builder = new StringBuilder();
            requestBuilder.url(builder.append(serverUrl).append("groups/load_all_groups_list.php").toString());
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            client.newCall(request)
                    .enqueue(new GroupsListLoadCallback(this));
        }
    }

    public final class MyGroupsLoader {
        /** The list screen, under both names the callbacks read it by. */
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final Groups_List_Activity outer = Groups_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        /**
         * Sends the same form as the all-groups request without the cursor and language fields;
         * replies go to GroupsListCallback.
         */
        private void loadMyGroups(Groups_List_Activity activity, String serverUrl,
                String latitude, String longitude, int upOrDown,
                String searchText) {
            activity.loading = true;
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("lat", String.valueOf(latitude));
            formBuilder.addFormDataPart("lon", String.valueOf(longitude));
            formBuilder.addFormDataPart("up_or_down", String.valueOf(upOrDown));
            formBuilder.addFormDataPart("search", searchText);
            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder builder = new StringBuilder();
            requestBuilder.url(builder.append(serverUrl).append("groups/load_my_groups_list.php").toString());
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            client.newCall(request)
                    .enqueue(new GroupsListCallback(this));
        }
    }

    public final class FollowGroupsLoader {
        /** The list screen, under both names the callbacks read it by. */
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final Groups_List_Activity outer = Groups_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        /**
         * Sends the own-groups form plus an "array" field of group ids; replies go to
         * GroupsListFilterCallback.
         */
        private void loadFollowGroups(Groups_List_Activity activity, String serverUrl,
                String latitude, String longitude, int upOrDown,
                String searchText, int[] groupIds) {
            activity.loading = true;
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("lat", String.valueOf(latitude));
            formBuilder.addFormDataPart("lon", String.valueOf(longitude));
            formBuilder.addFormDataPart("up_or_down", String.valueOf(upOrDown));
            formBuilder.addFormDataPart("search", searchText);
            // Arrays.toString turns {3, 7} into "[3, 7]", an empty array into "[]" and a null
            // groupIds into "null".
            formBuilder.addFormDataPart("array", Arrays.toString(groupIds));
            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder builder = new StringBuilder();
            requestBuilder.url(builder.append(serverUrl).append("groups/load_follow_groups_list.php").toString());
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            client.newCall(request)
                    .enqueue(new GroupsListFilterCallback(this));
        }
    }

    /**
     * Adapter over the static groupList. Each row shows the group name, the member count and an
     * avatar from the server, and draws a fallback picture when the image fails to load.
     */
    public final class GroupsAdapter extends ArrayAdapter<GroupItem> {

        /** The list screen, for listeners that get only the adapter. */
        public final Groups_List_Activity outer = Groups_List_Activity.this;

        public GroupsAdapter(Context context) {
            // Passing groupList makes the adapter read from and show that same list.
            super(context, R.layout.groupslistview, groupList);
        }

        @Override
        @SuppressLint({"InflateParams", "ViewHolder"})
        public View getView(int position, View convertView, ViewGroup parent) {
            GroupItem item = (GroupItem) getItem(position);
            // Each call inflates a fresh row instead of reusing convertView, which is why the
            // ViewHolder lint warning is suppressed.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.groupslistview, null);
            TextView textView = convertView.findViewById(R.id.group_name);
            ImageView imageView = convertView.findViewById(R.id.group_avatar);
            TextView textView2 = convertView.findViewById(R.id.count_members);
            textView.setText(item.name);
            // The avatar URL is serverUrl, then "images/groups/avatars/small/", then the id and
            // ".jpg"; the image is passed through ImageTransform(0).
            RequestCreator request = Picasso.get()
                    .load(serverUrl + "images/groups/avatars/small/" + item.id + ".jpg");
            request.transform(new ImageTransform(0));
            request.into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(Exception e) {
                    Bitmap bitmap;
                    Groups_List_Activity activity = Groups_List_Activity.this;
                    GroupItem groupItem = item;
                    String id = String.valueOf(groupItem.id);
                    if (id.equals("0")) {
                        Resources resources = activity.getResources();
                        bitmap = BitmapFactory.decodeResource(resources,
                                R.drawable.nogroup);
                    } else {
                        GroupItem item1 = item;
                        String auth_i = id;
                        String auth_ou = item1.name;
                        String auth_ou_u = auth_ou.substring(0, 1);
                        // A 200x200 bitmap; the circle centred at (100,100) with radius 100 fills
                        // it edge to edge.
                        bitmap = Bitmap.createBitmap(200, 200,
                                Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setFilterBitmap(true);
                        paint.setAntiAlias(true);
                        paint.setColor(activity.getResources().getColor(R.color.lime_milk));
                        String auth_i_i = auth_i.substring(auth_i.length());
                        StringBuilder auth_i_i_i_builder = new StringBuilder();
                        auth_i_i_i_builder.append(auth_i_i);
                        auth_i_i_i_builder.reverse();
                        String auth_i_i_i = auth_i_i_i_builder.toString();

                        String digit1 = "0";
                        String digit2 = "0";
                        String digit3 = "0";
                        String digit4 = "0";
                        String digit5 = "0";
                        String digit6 = "0";
                        String digit7 = "0";
                        String digit8 = "0";
                        String[] auth = {digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8};

                        char[] charArray = auth_i_i_i.toCharArray();
                        for (int auth_i_i_i_i = 0;
                             auth_i_i_i_i < charArray.length;
                             auth_i_i_i_i++) {
                            auth[auth_i_i_i_i] = String.valueOf(charArray[auth_i_i_i_i]);
                        }
                        StringBuilder r_builder = new StringBuilder();
                        r_builder.append(auth[0]);
                        int r = ColorMath.channel(2, 50, auth[1], r_builder);
                        StringBuilder gr_builder = new StringBuilder();
                        gr_builder.append(auth[2]);
                        int gr = ColorMath.channel(2, 50, auth[3], gr_builder);
                        StringBuilder b_builder = new StringBuilder();
                        b_builder.append(auth[4]);
                        b_builder.append(auth[0]);
                        int b = ColorMath.channel(2, 50, auth[3], b_builder);
                        paint.setColor(Color.argb(255, r, gr, b));
                        c.drawCircle(100, 100, 100, paint);
                        Paint paintText = new Paint();
                        paintText.setColor(Color.WHITE);
                        paintText.setTextSize(110);
                        paintText.setTextAlign(Paint.Align.CENTER);
                        paintText.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                        paintText.setFilterBitmap(true);
                        paintText.setAntiAlias(true);
                        // Align.CENTER centres the text on x = 100. The baseline then moves down
                        // by half of ascent plus descent so the glyphs sit in the middle: with an
                        // ascent of -100 and a descent of 25, y = 100 - (-75/2) = 137.5, drawn at
                        // 137.
                        int xPos = (c.getWidth() / 2);
                        float yPos = (c.getHeight() / 2);
                        float descent = paintText.descent();
                        float ascent = paintText.ascent();
                        yPos = (yPos - ((ascent + descent) / 2.0F));

                        c.drawText(auth_ou_u, xPos, (int) yPos, paintText);
                    }
                    imageView.setImageBitmap(bitmap);
                }
            });
            // A row click goes to GroupsTermsClickListener with action 1, this adapter and the
            // row's item.
            convertView.setOnClickListener(new GroupsTermsClickListener(1, this, item));
            Resources resources = Groups_List_Activity.this.getResources();
            // The label is the members_group string, a space and the count, for example the label
            // followed by " 12".
            String membersText = resources.getString(R.string.members_group) + " " + item.memberCount;
            textView2.setText(membersText);
            return convertView;
        }
    }
}
