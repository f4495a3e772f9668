/*
 * Generates a four-character captcha image and keeps its text in a shared instance, so a later
 * call can check user input against it. Each createBitmap call replaces the stored text, so only
 * the most recent image's text matches.
 */
package com.example.nyapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图文验证码：每次生成新图片时更换验证码
 */
public class CodeUtils {
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int WIDTH = 200, HEIGHT = 70, LENGTH = 4;
    /**
     * All callers share one instance and therefore one stored code.
     */
    private static CodeUtils sInstance;
    private final Random mRandom = new Random();
    private String code;

    public static CodeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CodeUtils();
        }
        return sInstance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(mRandom.nextInt(CHARS.length())));
        }
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(mRandom.nextBoolean());
            // Draws only character i of code. Its x is 20 + 45*i plus 0 to 9, so the fourth
            // character starts between 155 and 164 inside the 200-pixel width. The baseline falls
            // between 49 and 58 on the 70-pixel height.
            canvas.drawText(code, i, i + 1, 20 + i * 45 + mRandom.nextInt(10), HEIGHT * 0.7f + mRandom.nextInt(10), paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines stay darker than the background gray of
        // 238.
        return Color.rgb(mRandom.nextInt(160), mRandom.nextInt(160), mRandom.nextInt(160));
    }

    /**
     * 输入是否与最近生成的验证码一致（不区分大小写）
     */
    public boolean isEqualsIgnoreCase(String input) {
        // Returns false before any image has been generated, and for null input.
        return code != null && code.equalsIgnoreCase(input);
    }
}
