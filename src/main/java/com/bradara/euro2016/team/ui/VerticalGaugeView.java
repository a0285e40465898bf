/*
 * Draws a vertical bar gauge: a full-size background rectangle with a second rectangle filled up
 * from the bottom in proportion to mCurrent out of mTotal. Colours come from XML attributes, with
 * resource colours as fallbacks. setValues stores new numbers and triggers a new measure pass,
 * because onMeasure is where both rectangles are sized. onDraw then paints whatever rectangles the
 * last measure pass produced.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bradara.euro2016.R;

public class VerticalGaugeView extends View {
    private Paint mBackgroundPaint;
    private Rect mBackgroundRect;
    private Paint mGaugePaint;
    private Rect mGaugeRect;
    /**
     * Scale of the gauge; together with mCurrent it gives the filled fraction mCurrent/mTotal.
     */
    private int mTotal;
    private int mCurrent;

    public VerticalGaugeView(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalGaugeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public VerticalGaugeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Any attribute missing from the XML falls back to the default resource colour; recycle sits
     * in finally so the TypedArray is released even if a read throws.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.VerticalGaugeView,
                0, 0);

        final int defaultBackgroundColor = ContextCompat.getColor(context, R.color.piechart_default_color);
        final int defaultGaugeColor = ContextCompat.getColor(context, R.color.piechart_first_color);
        int backgroundColor;
        int gaugeColor;
        try {
            backgroundColor = typedArray.getColor(R.styleable.VerticalGaugeView_backgroundColor, defaultBackgroundColor);
            gaugeColor = typedArray.getInteger(R.styleable.VerticalGaugeView_gaugeColor, defaultGaugeColor);
        } finally {
            typedArray.recycle();
        }

        // Set up the paint with the supplied color
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(backgroundColor);
        mBackgroundPaint.setAntiAlias(true);

        mBackgroundRect = new Rect();

        // Set up the paint with the supplied color
        mGaugePaint = new Paint();
        mGaugePaint.setColor(gaugeColor);
        mGaugePaint.setAntiAlias(true);

        mGaugeRect = new Rect();

        mTotal = 10;
        // The layout editor preview shows 6 of 10 so the bar is visible there; at runtime the
        // gauge stays empty until setValues is called.
        mCurrent = isInEditMode()? 6 : 0;
    }

    /**
     * requestLayout is required because the gauge rectangle is recomputed only in onMeasure;
     * invalidate alone would redraw the old fill.
     */
    public void setValues(int total, int current) {
        mTotal = total;
        mCurrent = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mBackgroundRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // part is the percentage filled. With total 10, current 6 and height 200: step 0.1, part
        // 60, height 12000, top = 200 - 120 = 80, so rows 80 to 200 are filled.
        float step = (mTotal / 100f);
        float part = mCurrent / step;
        float height = getMeasuredHeight() * part;
        int top = (int)(getMeasuredHeight() - (height / 100));

        mGaugeRect.set(0, top, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(mBackgroundRect, mBackgroundPaint);
        // With a total of zero the step is 0, so the gauge rectangle comes from a division by
        // zero; this check draws only the background then.
        if (mTotal > 0) {
            canvas.drawRect(mGaugeRect, mGaugePaint);
        }
    }
}
