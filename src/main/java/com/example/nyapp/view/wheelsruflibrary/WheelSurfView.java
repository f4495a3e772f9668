/*
 * Stacks a Disc view that fills the layout under a centred button image. Rotation is applied to
 * the Disc alone, so the button and its pointer stay still. setConfig must come before
 * startRotate, and before the Disc can draw sectors, since both read the builder. A tap while idle
 * goes to the listener's rotateBefore, which may call startRotate. The animation then turns the
 * disc, reports each frame, and at its end clears mRotating and passes on the text of the sector
 * under the pointer.
 */
package com.example.nyapp.view.wheelsruflibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Prize wheel: a disc of mTypeNum sectors (colour, text and icon each) inside the ring picture,
 * with a fixed "go" button whose pointer marks the prize at the top. Sector 0 starts centred under
 * the pointer and the others follow clockwise.
 */
public class WheelSurfView extends RelativeLayout {

    private final Disc mDisc;
    private final ImageView mGoImg;
    /**
     * Shared by the Disc's drawing. Colour, alignment and text size are set again on each frame
     * before use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Builder mBuilder;
    private Bitmap mRing;
    private RotateListener mRotateListener;
    /**
     * True from startRotate until the animation ends; while set, button taps are ignored.
     */
    private boolean mRotating;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDisc = new Disc(context);
        addView(mDisc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGoImg = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mGoImg, lp);
        mGoImg.setOnClickListener(v -> {
            if (mRotateListener != null && !mRotating) {
                mRotateListener.rotateBefore(mGoImg);
            }
        });
    }

    /** Rotates icon i by i·360/n degrees, so each stands upright in its own sector. */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        // E.g. with 8 icons, index 3 turns 135°. The Disc draws icons as given, so this only helps
        // if applied before setmIcons. An empty list returns an empty list.
        List<Bitmap> result = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            Bitmap bitmap = source.get(i);
            Matrix matrix = new Matrix();
            matrix.setRotate(i * 360f / source.size());
            result.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
        return result;
    }

    public void setConfig(Builder builder) {
        mBuilder = builder;
        // A resource id of 0 means no ring. The decoded bitmap is kept for every frame instead of
        // being decoded per draw.
        mRing = builder.mHuanImgRes != 0 ? BitmapFactory.decodeResource(getResources(), builder.mHuanImgRes) : null;
        // Only the Disc depends on the builder. The button image depends on size alone.
        mDisc.invalidate();
    }

    public void setRotateListener(RotateListener rotateListener) {
        mRotateListener = rotateListener;
    }

    /**
     * Spins five turns and stops with the given prize under the pointer. Positions are 1-based and
     * counted counter-clockwise from the top sector: 1 is sector 0, 2 is the last sector, and so on.
     */
    public void startRotate(int position) {
        int n = mBuilder.mTypeNum;
        // Maps the 1-based counter-clockwise position to a sector index. For n = 6, position 1
        // gives (6 + 1 - 1) % 6 = 0, and position 2 gives 5. The second + n keeps the index
        // non-negative for positions above n + 1, e.g. 8 gives 5.
        int index = ((n + 1 - position) % n + n) % n;
        float sweep = 360f / n;
        // Sector index lies index·sweep degrees clockwise from the top, so turning by 360 −
        // index·sweep brings it under the pointer; five full turns are added. E.g. n = 6, index 5:
        // sweep 60, (360 − 300) % 360 = 60, target 1860°. The % 360 makes index 0 land on 0, not
        // 360.
        float target = 360 * 5 + (360 - index * sweep) % 360;
        // Starting from the angle modulo 360 keeps the same visible position. A disc left at 1860°
        // restarts from 60°, so each spin runs from below 360° up to at least 1800°.
        ValueAnimator animator = ValueAnimator.ofFloat(mDisc.getRotation() % 360, target);
        animator.setDuration(5000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            // setRotation turns the whole Disc about its centre, the default pivot.
            mDisc.setRotation((float) animation.getAnimatedValue());
            if (mRotateListener != null) {
                mRotateListener.rotating(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRotating = false;
                if (mRotateListener != null) {
                    // The prize text is looked up by index, the sector actually under the pointer,
                    // while position is handed back unchanged.
                    mRotateListener.rotateEnd(position, mBuilder.mDeses[index]);
                }
            }
        });
        mRotating = true;
        animator.start();
    }

    /** Draws the button: a red circle of a quarter of the wheel with the pointer above it. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // r is an eighth of the smaller side, so the circle is a quarter of the wheel across. The
        // 2r × 4r bitmap has the circle's centre at its middle, so centring the image also centres
        // the circle on the wheel.
        int r = Math.min(w, h) / 8;
        // A zero size, e.g. before layout, would make createBitmap throw, so nothing is drawn
        // then.
        if (r <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(2 * r, 4 * r, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        Path pointer = new Path();
        // The pointer is a triangle from the top centre down to 1.5r, overlapping the circle that
        // starts at r.
        pointer.moveTo(r, 0);
        pointer.lineTo(r * 0.6f, r * 1.5f);
        pointer.lineTo(r * 1.4f, r * 1.5f);
        pointer.close();
        canvas.drawPath(pointer, paint);
        canvas.drawCircle(r, 2 * r, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline at 2.2r sits a little below the circle's centre, which roughly centres the
        // glyphs vertically.
        canvas.drawText("抽奖", r, 2.2f * r, paint);
        mGoImg.setImageBitmap(bitmap);
    }

    /**
     * Draws only the still wheel with sector 0 at the top. The spin comes from setRotation on this
     * view.
     */
    private class Disc extends View {

        Disc(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBuilder == null) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The radius fits the smaller side. Sectors use 85% of it, leaving the outer band for
            // the ring picture.
            float radius = Math.min(cx, cy);
            if (mRing != null) {
                canvas.drawBitmap(mRing, null, new RectF(cx - radius, cy - radius, cx + radius, cy + radius), null);
            }
            float r = radius * 0.85f;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            int n = mBuilder.mTypeNum;
            float sweep = 360f / n;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(r / 9);
            for (int i = 0; i < n; i++) {
                mPaint.setColor(mBuilder.mColors[i]);
                // Arc angles run clockwise from 3 o'clock, so −90 is the top and each sector is
                // centred on i·sweep from the top. E.g. n = 4 draws sector 1 from −45° to 45°,
                // centred at the right.
                canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, mPaint);
                canvas.save();
                // Rotating the canvas about the centre lets every label be drawn at the same top
                // spot and still land in its own sector. mColors and mDeses need at least n
                // entries.
                canvas.rotate(i * sweep, cx, cy);
                mPaint.setColor(ContextCompat.getColor(getContext(), mBuilder.mTextColor));
                canvas.drawText(mBuilder.mDeses[i], cx, cy - r * 0.75f, mPaint);
                canvas.restore();
                // Icons are optional: a shorter list leaves the later sectors without one.
                if (mBuilder.mIcons != null && i < mBuilder.mIcons.size()) {
                    Bitmap icon = mBuilder.mIcons.get(i);
                    // Icons sit halfway out along the sector's centre line. sin gives x, and y
                    // uses minus cos because screen y grows downward.
                    double angle = Math.toRadians(i * sweep);
                    float ix = cx + (float) (Math.sin(angle) * r * 0.5);
                    float iy = cy - (float) (Math.cos(angle) * r * 0.5);
                    // The longer side is scaled to 0.15r, and hw and hh serve as half sizes, so
                    // the icon is drawn 0.3r across on its longer side.
                    float scale = r * 0.15f / Math.max(icon.getWidth(), icon.getHeight());
                    float hw = icon.getWidth() * scale;
                    float hh = icon.getHeight() * scale;
                    canvas.drawBitmap(icon, null, new RectF(ix - hw, iy - hh, ix + hw, iy + hh), null);
                }
            }
        }
    }

    /**
     * Holds the wheel's settings by reference and is read directly by the view, so later changes
     * to the arrays show on the next redraw. build() returns the same instance. mTypeNum sets the
     * sector count and must not exceed the lengths of the colour and text arrays.
     */
    public static final class Builder {
        private Integer[] mColors;
        private int mTextColor;
        private String[] mDeses;
        private List<Bitmap> mIcons;
        private int mTypeNum;
        private int mHuanImgRes;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        /** Takes a colour resource id. */
        public Builder setmTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        /** The ring picture drawn around the sectors. */
        public Builder setmHuanImgRes(int huanImgRes) {
            mHuanImgRes = huanImgRes;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
