/*
 * Subscription purchase screen built on the Play Billing library. onCreate wires the views and
 * five click listeners, connects a BillingClient whose setup result goes to BillingSetupListener,
 * and loads the click sound. The activity itself receives purchase updates. When the first
 * purchase in an update is PURCHASED, it posts a receipt text through a DispatchRunnable, sets
 * RESULT_OK with payStat 1, and acknowledges the purchase if it is not yet acknowledged.
 * parsePrice turns a store price string into a number, and productTitle maps product ids to
 * display titles.
 */
package tat.example.ildar.seer.menu;

import validators.TypedDispatchHandler;

import app.consent.BillingSetupListener;

import app.ui.actions.DispatchRunnable;

import app.menu.ButtonClickListener1;
import app.menu.ButtonClickListener2;
import app.menu.ButtonClickListener3;
import app.menu.ButtonClickListener4;
import app.menu.ButtonClickListener5;
import app.menu.PayLoadListener;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

import tat.example.ildar.seer.R;

public class Pay_Activity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int NONE = 0;
    public final Bundle bundle = new Bundle();
    public double price;
    public boolean soundEnabled, purchased;
    public SoundPool soundPool;
    public TextView statusText, descriptionText, priceText2, priceText4, titleText, subtitleText;
    public TextView termsText, priceText1, priceText3;
    public Button buyButton;
    public LinearLayout layout1, layout2;
    public String priceLabel1, priceLabel2, productId1, productId2;
    public View contentView;
    public ImageView imageView1, imageView2;
    public int soundId, maxAttempts = 12;
    public FirebaseAnalytics analytics;
    public ProductDetails details1, details2;
    public BillingClient billingClient;
    public Intent resultIntent;
    public ProgressBar progressBar;
    /** Read by the status runnable as a plain constant; always NONE. */
    public static int purchaseState = NONE;
    /** The subscription the buy button buys: 1 (one month, the default) or 2 (one year). */
    public int selectedProduct = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int height;
        //Screen height
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Height in physical pixels of the default display, used once for the size check below.
        height = metrics.heightPixels;
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        //Get the FirebaseAnalytics instance
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.b(bundle, "open_pay_activity");
        //Content views
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        priceText2 = findViewById(R.id.priceText2);
        termsText = findViewById(R.id.termsText);
        contentView = findViewById(R.id.buttonLayout2);
        imageView1 = findViewById(R.id.product1PurchasedImage);
        TextView closeText = findViewById(R.id.close_pay_text);
        layout1 = findViewById(R.id.subscription1Layout);
        layout2 = findViewById(R.id.subscription2Layout);
        priceText4 = findViewById(R.id.subscription2Price);
        imageView2 = findViewById(R.id.product2PurchasedImage);
        statusText = findViewById(R.id.statusText);
        buyButton = findViewById(R.id.buyButton);
        buyButton.setText(getResources().getString(R.string.get_subscription));
        priceText1 = findViewById(R.id.priceText1);
        priceText3 = findViewById(R.id.priceText3);
        descriptionText = findViewById(R.id.descriptionText);
        TextView myAppText = findViewById(R.id.my_app_text);
        TextView locale = findViewById(R.id.my_app_text);
        //Скрываем фоновую заставку для маленького экрана
        if (height <= 1280) {
            imageView1.setVisibility(View.GONE);
        }
        //View listeners
        ((Button) findViewById(R.id.back_button)).setOnClickListener(new ButtonClickListener1(this, 0));
        closeText.setOnClickListener(new ButtonClickListener2(this, 0));
        priceText2.setText(getResources().getString(R.string.pay_conditions));
        layout1.setOnClickListener(new ButtonClickListener3(this, 0));
        layout2.setOnClickListener(new ButtonClickListener4(this, 0));
        buyButton.setOnClickListener(new ButtonClickListener5(this, 0));

        // Only the exact en_US locale swaps in the English price details; en_GB keeps the layout's
        // text.
        if (Locale.getDefault().toString().equals("en_US")) {
            priceText1.setText(getResources().getString(R.string.pay_details1_en));
            priceText3.setText(getResources().getString(R.string.pay_details2_en));
        }

        // The my_app_text view, found twice above under two names, shows the raw locale name such
        // as en_US.
        locale.setText(Locale.getDefault().toString());
        // Created empty here and filled with payStat only after a successful purchase.
        resultIntent = new Intent();
        //Billing stuff
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is asynchronous; BillingSetupListener is given this activity and is
        // called when setup finishes.
        billingClient.startConnection(new BillingSetupListener(this));

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10);
        soundPool = builder.build();

        soundPool.setOnLoadCompleteListener(new PayLoadListener(this));
        soundId = soundPool.load(this, R.raw.sound, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is ended and dropped only if it is ready; a client that never connected keeps
        // its reference.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Used by the back handler; silent unless soundEnabled has been set true.
     */
    public void playClickSound() {
        if (soundEnabled) {
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        Log.d("llll", "12");
        finish();
    }

    /**
     * Unlike endPurchase, this hides the status text too, along with the title, price conditions,
     * terms and both images.
     */
    public void hideViews() {
        titleText.setVisibility(View.GONE);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        priceText2.setVisibility(View.GONE);
        termsText.setVisibility(View.GONE);
        imageView1.setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
    }


    /** Marks subscription 1 or 2 as the one the buy button buys. */
    public void selectProduct(int product) {
        selectedProduct = product;
        // Values 1 and 2 select exactly one layout; any other value is stored but deselects both.
        layout1.setSelected(product == 1);
        layout2.setSelected(product == 2);
    }

    /** A purchase went through: the offer's choice and buy button go away, the status stays. */
    public void endPurchase() {
        purchased = true;
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();
        // Only the first purchase in the list is inspected. A non-OK code, a null or empty list,
        // or a first purchase that is still pending does nothing.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() != 0
                && purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            StringBuilder puDate = new StringBuilder(getResources().getString(R.string.payDate));
            Purchase purchase = purchases.get(0);
            // The purchase time is in epoch milliseconds and is formatted as date plus 24-hour
            // time.
            String sd = String.valueOf(DateFormat.format("yyyy-MM-dd kk:mm:ss", purchase.getPurchaseTime()));
            // Each part is followed by a space and a newline, giving four lines: label, date,
            // success line and product title.
            puDate.append(" ");
            puDate.append("\n");
            puDate.append(sd);
            puDate.append(" ");
            puDate.append("\n");
            puDate.append(getResources().getString(R.string.paySuccess));
            puDate.append(" ");
            puDate.append("\n");
            puDate.append(productTitle(purchase.getProducts()));
            puDate.append(" ");
            puDate.append("\n");
            // setResult(-1) is RESULT_OK; the caller receives payStat 1 once this screen finishes.
            resultIntent.putExtra("payStat", 1);
            setResult(-1, resultIntent);
            // Posted through runOnUiThread so the view update runs on the main thread, whichever
            // thread delivers this callback.
            runOnUiThread(new DispatchRunnable(1, this, puDate.toString()));
            Purchase purchase2 = purchases.get(0);
            if (purchase2.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Skipping purchases that are already acknowledged keeps a repeated update from
                // acknowledging twice.
                if (!purchase2.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase2.getPurchaseToken())
                                    .build();

                    // The acknowledgement result goes to a TypedDispatchHandler created with code
                    // 6.
                    AcknowledgePurchaseResponseListener ackPurchaseResult = new TypedDispatchHandler(6);
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResult);
                }

            }
        }

    }

    // Normalizes a localized price: the first separator is treated as thousands, the second as decimal
    public double parsePrice(String price) {
        // Traces: "1,234.56" splits on the dot into "1,234" and "56", then drops the commas to
        // give 1234.56. "1.234,56" splits on the comma and drops the dots, also giving 1234.56.
        // "12,50" has only a comma and becomes 12.5.
        String[] parts;
        String before, after;
        String s = "";
        try {
            if (price.contains(",") && price.contains(".")) {
                // The separator that comes later decides the split; everything before it loses all
                // commas and dots.
                if (price.indexOf(",") < price.indexOf(".")) {
                    parts = price.split("\\.");
                    before = parts[0];
                    after = parts[1];
                } else {
                    parts = price.split(",");
                    before = parts[0];
                    after = parts[1];
                }
                before = before.replace(",", "");
                before = before.replace(".", "");
                s = before + "." + after;
            } else {
                // With at most one kind of separator, every comma is read as a decimal point.
                s = price.replace(",", ".");
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.d("llll", "11");
            finish();
        }
        return Double.parseDouble(s);
    }

    public String productTitle(List<String> link) {

        // Checked in order and the first match wins. Both one-month ids give the same title. A
        // list with none of these ids gives an empty string, which leaves the receipt's last line
        // blank.
        if (link.contains("subs_1_month_dps_new"))
            return getResources().getString(R.string.one_month);
        else if (link.contains("subs_1_month_dps_1.5x"))
            return getResources().getString(R.string.one_month);
        else if (link.contains("subs_3_month_dps_new"))
            return getResources().getString(R.string.three_months);
        else if (link.contains("subs_6_month_dps"))
            return getResources().getString(R.string.six_months);
        else if (link.contains("subs_1_year_dps"))
            return getResources().getString(R.string.one_year);
        else return "";

    }

}
