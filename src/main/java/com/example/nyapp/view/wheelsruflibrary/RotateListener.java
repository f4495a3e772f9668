package com.example.nyapp.view.wheelsruflibrary;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {

    /** The spin stopped with the prize at {@code position} (as given to startRotate) under the pointer. */
    void rotateEnd(int position, String des);

    /** Called on every frame of the spin. */
    void rotating(ValueAnimator valueAnimator);

    /** The centre button was tapped while the wheel stands still. */
    void rotateBefore(ImageView goImg);
}
