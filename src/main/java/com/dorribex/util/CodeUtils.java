/*
 * Draws each character in its own slot across a fixed 200×70 bitmap, then adds noise lines. One
 * shared instance and one Random serve every caller of getInstance.
 */
package com.dorribex.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws an image captcha: the given characters in random colours and slight tilts over a few
 * noise lines, for the user to read and type back.
 */
public class CodeUtils {
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static final int FONT_SIZE = 50;
    private static final int LINE_COUNT = 4;
    private static CodeUtils instance;
    private final Random random = new Random();

    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap(String code) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        // Slots split the width into length+1 parts, and each character starts half a slot in. For
        // 4 characters, step is 40 and x is 20, 60, 100 and 140. The baseline is 35+16 plus a
        // shift of -5 to 5. An empty code draws no characters.
        int step = WIDTH / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Skew runs from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            canvas.drawText(String.valueOf(code.charAt(i)), step / 2 + i * step, HEIGHT / 2 + FONT_SIZE / 3 + random.nextInt(11) - 5, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 160, darker than the 238 grey background, so text and lines
        // stand out.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
