/*
 * A lazily created singleton with one Random. createBitmap draws the given code on a 90 by 36 dp
 * bitmap, scaled by the system density, then crosses it with noise lines. darkColor picks a random
 * colour for each character and each line.
 */
package dalneria.gingkgoschool.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws the image-verification (captcha) text that the server issued.
 */
public class CodeUtils {
    private static final int WIDTH_DP = 90;
    private static final int HEIGHT_DP = 36;
    private static final int LINES = 4;
    private static CodeUtils sInstance;
    private final Random mRandom = new Random();

    public static CodeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CodeUtils();
        }
        return sInstance;
    }

    /**
     * The code on a light background, each character in its own dark colour, slightly tilted and
     * shifted, crossed by a few thin lines.
     */
    public Bitmap createBitmap(String code) {
        // System resources give the density without needing a context.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int width = (int) (WIDTH_DP * density);
        int height = (int) (HEIGHT_DP * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        String text = code == null ? "" : code;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        // Splits the width into length + 1 slots: 4 characters on 180 px give a step of 36.
        float step = text.length() == 0 ? 0 : width / (float) (text.length() + 1);
        for (int i = 0; i < text.length(); i++) {
            paint.setColor(darkColor());
            // Slot centre plus up to a third of a step, so with a step of 36 the first character
            // lands between 18 and 30.
            float x = step * (i + 0.5f) + mRandom.nextInt((int) (step / 3) + 1);
            // The baseline sits near 70% of the height, shifted by up to height/16 either way.
            float y = height * 0.7f + mRandom.nextInt(height / 8 + 1) - height / 16f;
            canvas.save();
            // Tilts by -15 to 15 degrees around the character's own point; save and restore keep
            // each tilt to its character.
            canvas.rotate(mRandom.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(text.charAt(i)), x, y, paint);
            canvas.restore();
        }
        // Noise lines are 1 dp wide.
        paint.setStrokeWidth(density);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(darkColor());
            canvas.drawLine(mRandom.nextInt(width), mRandom.nextInt(height),
                    mRandom.nextInt(width), mRandom.nextInt(height), paint);
        }
        return bitmap;
    }

    private int darkColor() {
        // Channels from 0 to 149 keep every colour dark against the light 238 grey background.
        return Color.rgb(mRandom.nextInt(150), mRandom.nextInt(150), mRandom.nextInt(150));
    }
}
