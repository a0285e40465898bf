/*
 * Same ad frame as EuroAdView plus bottom padding from the content_margin_bottom dimension, added
 * in the overridden initialize that each superclass constructor calls.
 */
package com.bradara.euro2016.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.bradara.euro2016.R;

/**
 * Extension of a {@link EuroAdView} for DFP ads.
 */
public class EuroHomeAdView extends EuroAdView {

    public EuroHomeAdView(Context context) {
        super(context);
    }

    public EuroHomeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EuroHomeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EuroHomeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs inside the superclass constructor, before any field initializers of this class, so it
     * should rely only on the context and inherited state.
     */
    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        // Replaces all padding: the bottom gets the dimension and left, top and right become 0.
        setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.content_margin_bottom));
    }
}
