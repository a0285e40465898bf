/*
 * Image view whose height follows its width times a ratio read from the ratio attribute of the
 * RatioView styleable. The ratio defaults to -1, and any ratio not above zero leaves measuring to
 * ImageView.
 */
package com.bradara.euro2016.ui;

import com.bradara.euro2016.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;


/**
 * Extension of {@link ImageView} capable of changing it's height to respect a height to width ratio
 * <p/>
 */
public class RatioImageView extends ImageView {
    /**
     * Height-to-width factor; -1 means unset.
     */
    private float mRatio;

    public RatioImageView(Context context) {
        super(context);
        mRatio = -1;
        init(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatio = -1;
        init(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatio = -1;
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRatio = -1;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Views built in code without attributes keep the -1 default, as no setter exists.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatioView);

            // The current -1 is the fallback when the attribute is absent.
            mRatio = a.getFloat(R.styleable.RatioView_ratio, mRatio);

            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            // Height is the width size times the ratio, truncated: width 300px with ratio 0.5625
            // gives 168px from 168.75. The width mode is ignored, so an UNSPECIFIED width with
            // size 0 gives height 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio),
                                                            MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
