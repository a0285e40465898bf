/*
 * Draws a vertical bar that fills from the bottom edge upward, over a full-size background, in
 * proportion to value divided by total. setValue stores that fraction, and the phase value,
 * animated from 0 to 1 by animateView, scales the filled height so the bar rises into place.
 */
package com.bradara.euro2016.matchcenter.ui;

import com.bradara.euro2016.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;


public class SimpleBarView extends View {

    private ObjectAnimator mAnimator;

    private int mColor;
    private int mBgColor;

    private float mPercentValue;

    private Paint mPaint;

    private float mPhase = 1f;

    public SimpleBarView(final Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public SimpleBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public SimpleBarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(final Context context, final AttributeSet attrs) {

        mPaint = new Paint();

        if (attrs != null) {
            // The bar colour comes from statsColor and the background from defaultColor; without
            // attributes both stay 0, which is fully transparent.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PieChartView, 0, 0);

            mColor = ta.getColor(R.styleable.PieChartView_statsColor, Color.TRANSPARENT);
            mBgColor = ta.getColor(R.styleable.PieChartView_defaultColor, Color.TRANSPARENT);

            ta.recycle();
        }

    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Background bar
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);

        // Bar
        mPaint.setColor(mColor);
        // With a height of 200 and a fraction of 0.25, the bar is 50 tall and spans y 150 to 200
        // at phase 1; at phase 0.5 it starts at y 175.
        final float height = getMeasuredHeight() * mPercentValue;
        canvas.drawRect(0, getMeasuredHeight() - height * mPhase, getMeasuredWidth(), getMeasuredHeight(), mPaint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mPaint.setStrokeWidth(getMeasuredWidth());
    }


    public void setValue(final float total, final float value) {
        mPercentValue = getPercent(total, value);
        invalidate();
    }

    private float getPercent(final float total, final float value) {
        // A non-positive total, or a value above the total, gives an empty bar; for example, a
        // total of 20 and a value of 5 give 0.25.
        if (total <= 0.0f || value > total) {
            return 0.0f;
        }

        return (float) value / total;
    }

    public float getPhase() {
        return mPhase;
    }

    /**
     * The animator reaches this through the "phase" property name, so this setter and getPhase
     * must stay public with these names.
     */
    public void setPhase(final float phase) {
        if (mPhase != phase) {
            mPhase = phase;
            invalidate();
        }
    }

    public void animateView(int duration) {
        // Drives the phase from 0 to 1 over the given milliseconds, redrawing at each step through
        // setPhase.
        mAnimator = ObjectAnimator.ofFloat(this, "phase", 0.0f, 1.0f);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }

    public void animateView() {
        animateView(1_200);
    }
}
