/*
 * Handles clicks for three activities plus a default target; the mode fixed at construction
 * chooses both the cast and the action. Mode 1 sends the create-group button through account and
 * terms checks. Mode 2 builds a sign-in intent from the activity's SignInClient and hands it to
 * the activity's signInLauncher.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.my.target.y6;

import signin.SignInClient;
import signinimpl.SignInIntents;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * OnClickListener whose action is selected by mode:
 * 0 - Main_Activity user action menu for commentUserId5,
 * 1 - Groups_List_Activity create button,
 * 2 - My_Profile_Activity sign-in,
 * otherwise y6.b(view).
 */
public final class GroupsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public GroupsClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public void onClick(View v) {
        Object activity = target;

        switch (mode) {
            case 0: {
                final Main_Activity a = (Main_Activity) activity;
                a.startBackgroundTask();
                a.showUserActionMenu(a.commentUserId5, "5");
                break;
            }
            case 1: {
                final Groups_List_Activity a = ((Groups_List_Activity) activity);
                // With no account the finish dialog shows. With an account, the terms must be
                // accepted before the create screen opens; otherwise the terms dialog shows.
                if (a.account != null) {
                    if (a.hasAcceptedTerms()) {
                        // This is set only on the path that opens the create screen.
                        a.reloadPending = true;
                        a.openCreateGroup();
                    } else {
                        a.showTermsDialog();
                    }

                } else {
                    a.showFinishDialog();
                }
                // The click sound plays on every path, after whichever dialog or screen was
                // chosen.
                a.playClickSound();
                break;
            }
            case 2: {
                final My_Profile_Activity p = (My_Profile_Activity) activity;
                p.playSound();

                SignInClient signInClient = p.signInClient;
                int signInOption = signInClient.getSignInMode();
                Context context = signInClient.context;
                Intent intent;
                // The sign-in mode is shifted down by one before matching. For example, 3 takes
                // case 2 (fallback intent with the APPAUTH action), 4 takes case 3 (plain intent),
                // and any other value gets the NO_IMPL action.
                switch (signInOption - 1) {
                    case 2: {
                        // Every branch casts options to GoogleSignInOptions, so a SignInClient
                        // holding other options throws ClassCastException here.
                        GoogleSignInOptions options = (GoogleSignInOptions) signInClient.options;
                        SignInIntents.logger.log("getFallbackSignInIntent()", new Object[0]);
                        intent = SignInIntents.createSignInIntent(context, options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 3:
                        intent = SignInIntents.createSignInIntent(context,
                                (GoogleSignInOptions) signInClient.options);
                        break;
                    default: {
                        GoogleSignInOptions options = (GoogleSignInOptions) signInClient.options;
                        SignInIntents.logger.log("getNoImplementationSignInIntent()", new Object[0]);
                        intent = SignInIntents.createSignInIntent(context, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }

                p.signInLauncher.launch(intent);
                break;
            }
            default:
                ((y6) activity).b(v);
                break;

        }
    }
}
