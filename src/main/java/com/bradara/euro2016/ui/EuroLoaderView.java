/*
 * Image view whose background is the spin_animation drawable, started at construction so it spins
 * without any further call.
 */
package com.bradara.euro2016.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bradara.euro2016.R;

public class EuroLoaderView extends ImageView {

    public EuroLoaderView(Context context) {
        super(context);
        init(context);
    }

    public EuroLoaderView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    public EuroLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EuroLoaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.spin_animation);
        // The cast requires the resource to inflate to an AnimationDrawable; another drawable type
        // throws ClassCastException here.
        AnimationDrawable animation = (AnimationDrawable) getBackground();
        animation.start();
    }
}
