/*
 * Acts as a Picasso image-load callback that draws a 200-pixel round placeholder into the
 * ImageView when the avatar fails to load. The circle colour comes from the last digits of the
 * user id, and the letter is the first character of the name, so the colour depends only on the
 * id. A successful load leaves the loaded image as it is, and the exception passed to onError is
 * not read.
 */
package app.click.listeners;

import com.squareup.picasso.Callback;
import validators.ColorMath;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.ImageView;


import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class AvatarPlaceholderCallback implements Callback {

    public final Feed_Posts_List_Activity activity;
    public final ImageView imageView;
    public final String userId;
    public final String name;

    public AvatarPlaceholderCallback(Feed_Posts_List_Activity activity, ImageView imageView, String userId, String name) {
        this.activity = activity;
        this.imageView = imageView;
        this.userId = userId;
        this.name = name;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        // Takes the first character of the name; an empty name leaves the circle without a letter.
        String text = name.isEmpty() ? "" : name.substring(0, 1);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(activity.getResources().getColor(R.color.separateLine));

        // The circle colour is derived from the reversed last five characters of the id
        String id = String.valueOf(userId);
        // A null userId becomes the text "null" through String.valueOf. Like any id shorter than
        // five characters, it is replaced by the fixed fallback id, so substring never gets a
        // negative start.
        if (id.length() < 5) id = "230392230";
        String lastDigits = id.substring(id.length() - 5);
        StringBuilder reversedBuilder = new StringBuilder();
        reversedBuilder.append(lastDigits).reverse();

        // The eight slots start as "0", but the reversed id always has exactly five characters, so
        // only slots 0 to 4 are filled and read below.
        String[] digitSlots = new String[]{"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] chars = reversedBuilder.toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            digitSlots[i] = String.valueOf(chars[i]);
        }

        // Example: userId "1234567" gives the last five "34567", reversed to "76543". Red is built
        // from "6" and "7", green from "4" and "5", and blue from "4" and "37".
        int r = ColorMath.toColorChannel(2, 50, digitSlots[1], new StringBuilder().append(digitSlots[0]));
        int g = ColorMath.toColorChannel(2, 50, digitSlots[3], new StringBuilder().append(digitSlots[2]));
        int b = ColorMath.toColorChannel(2, 50, digitSlots[3], new StringBuilder().append(digitSlots[4]).append(digitSlots[0]));

        paint.setColor(Color.argb(255, r, g, b));
        canvas.drawCircle(100, 100, 100, paint);

        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTextSize(110);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);

        int cx = canvas.getWidth() / 2;
        // Ascent is negative and descent positive, so subtracting their mean from the canvas
        // centre puts the middle of the glyph, not its baseline, at y = 100.
        int ty = (int) ((float) (canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2f));
        canvas.drawText(text, cx, ty, textPaint);

        imageView.setImageBitmap(bitmap);
    }
}
