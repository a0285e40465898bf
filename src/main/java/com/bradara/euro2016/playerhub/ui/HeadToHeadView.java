/*
 * A bare View subclass whose four constructors pass straight to View; it adds no drawing,
 * measuring or state, so it shows only what View itself draws, such as a background.
 */
package com.bradara.euro2016.playerhub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class HeadToHeadView extends View {
    public HeadToHeadView(Context context) {
        super(context);
    }

    public HeadToHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadToHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, which the target annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeadToHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
