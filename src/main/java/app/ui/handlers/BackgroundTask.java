/*
 * Runs one of several unrelated jobs, chosen by an integer mode fixed at construction, against a
 * host object and an extra argument that each case casts to the types it expects. Mode 0 reports a
 * repost of a city comment to the server and opens a share chooser. Mode 3 puts a formatted
 * invalid-date error on a text input layout. Mode 5 folds a playback-info update into a player.
 * Modes 1, 2, 4 and the default pass host and extra straight to a static method. Callers must pair
 * each mode with matching host and extra types, or that case's cast throws ClassCastException.
 */
package app.ui.handlers;

import tat.example.ildar.seer.R;
import android.content.Context;
import android.content.Intent;

import com.applovin.impl.gc;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import validators.HttpClient;
import validators.TextJoiner;
import validators.UrlBuilder;

public final class BackgroundTask implements Runnable {

    /**
     * Any value outside 0–5 falls to the default case, which casts host to LevelPlayNativeAd.
     */
    public final int mode;
    /**
     * Both fields are untyped, and their meaning depends on mode. For mode 0, host is the comments
     * activity and extra is the share text; an empty string means a link is built from
     * lastSentComment instead.
     */
    public final Object host;
    public final Object extra;

    public BackgroundTask(int mode, Object h, Object ex) { this.mode = mode; host = h; extra = ex; }

    @Override
    public final void run() {switch (mode) {
 // In mode 0 the repost form is enqueued asynchronously, so the chooser opens without waiting for
 // the server, and 4 hides the loading bar as INVISIBLE. In mode 5, update.c is subtracted from
 // player.F, and only once F reaches 0 is the timeline applied; its item list is checked against
 // player.o in size and copied into it. When H is set and the period or position changed, a
 // non-empty timeline adds the period offset, for example d=1000 plus n.g=500 gives l=1500;
 // otherwise l is the fixed constant.
 case 0: { { ArrayList comments = City_Comments_List_Activity.comments; City_Comments_List_Activity act =(City_Comments_List_Activity) host; act.getClass(); String str = (String) extra; if (str.equals("")) {str = String.valueOf(City_Comments_List_Activity.buildShareLink(act.lastSentComment));} okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(); okhttp3.MultipartBody.Builder builder=new okhttp3.MultipartBody.Builder(); builder.setType(okhttp3.MultipartBody.FORM); builder.addFormDataPart("user_id", act.getDeviceUserId()); builder.addFormDataPart("message_id", act.lastSentComment); builder.addFormDataPart("vip_status", act.vipStatus); okhttp3.MultipartBody formBody=builder.build(); okhttp3.Request.Builder requestBuilder=new okhttp3.Request.Builder(); UrlBuilder.appendAndReport(new StringBuilder(), act.serverUrl, "cities/messages/repost_message.php", requestBuilder); HttpClient.createCall(requestBuilder, "POST", formBody, client).enqueue(new ResponseCallback(0)); Intent intent=new Intent(); intent.setAction(Intent.ACTION_SEND); intent.putExtra(Intent.EXTRA_TEXT, TextJoiner.join(new StringBuilder(), act.unusedMessage, " \n", str)); intent.setType("text/html"); intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); act.loadingBar.setVisibility(4); act.startActivity(Intent.createChooser(intent, "")); return; } } case 1: { { gc.P((AppLovinNativeAdEventListener) host, (AppLovinNativeAd) extra); return; } } case 2: { { com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) host, (AppLovinNativeAdImpl) extra); return; } } case 3: { { com.google.android.material.datepicker.d_2 dateInput=(com.google.android.material.datepicker.d_2) host; TextInputLayout textInputLayout=dateInput.b; Context context =textInputLayout.getContext(); String string =context.getString(R.string.mtrl_picker_invalid_format); String string2 =String.format(context.getString(R.string.mtrl_picker_invalid_format_use), ((String) extra).replace(' ','\u00A0')); String string3 =context.getString(R.string.mtrl_picker_invalid_format_example); Date date=new Date(com.google.android.material.datepicker.I_2.g().getTimeInMillis()
 ); textInputLayout.setError(string+"\n"+string2+"\n"+String.format(string3,dateInput.c.format(date).replace(' ','\u00A0'))); dateInput.a(); return; } }  case 4: { { IronSourceThreadManager.b((Runnable) host, (CountDownLatch) extra); return; } }  case 5: { { com.google.android.exoplayer2.k_2 player=(com.google.android.exoplayer2.k_2) host; com.google.android.exoplayer2.m_2.d_2 update=(com.google.android.exoplayer2.m_2.d_2) extra; boolean changed; player.F-=update.c; if(update.d) { player.G=update.e; player.H=true; }  if(update.f) player.I=update.g; if(player.F==0) { com.google.android.exoplayer2.E_2 timeline=update.b.a; if(!player.f0.a.q()&&timeline.q()) { player.g0=-1; player.h0=0; }  if(!timeline.q()) { r1.H_2 playlist=(r1.H_2) timeline; List list=Arrays.asList(playlist.l); e2.a_2.e(list.size()==player.o.size()); for(int i=0;i<list.size();i++) { ((com.google.android.exoplayer2.k_2.d_2) player.o.get(i)).b=(com.google.android.exoplayer2.E_2) list.get(i); }  }  long l; if(player.H) { if(!update.b.b.equals(player.f0.b)) changed=true; else changed=update.b.d!=player.f0.r; if(changed) { if(!timeline.q()&&!update.b.b.a()) { timeline.h(update.b.b.a, player.n); l=update.b.d+player.n.g; } else { l=update.b.d; }  } else { l=-9223372036854775807L; }  } else { changed=false; l=-9223372036854775807L; }  player
 .H=false; player.X(update.b,1,player.I,changed,player.G,l,-1,false); }  return; } } default: { { LevelPlayNativeAd.e((LevelPlayNativeAd) host, (IronSourceError) extra); return; } } } }
}
