/*
 * Draws a horizontal bar split into a colored part and a background part, placed by a
 * value-to-total ratio given to setValue. init reads the colors and an optional fixed bar width
 * from XML attributes. onDraw turns the ratio, that width and an animation phase into two
 * rectangles. animateView drives the phase from 0 to 1 through setPhase, redrawing as it changes.
 */
package com.bradara.euro2016.matchcenter.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bradara.euro2016.R;

public class SimpleHorizontalBarView extends View {
    private Paint mPaint;
    private int mBgColor;
    private int mColor;
    private float mPercentValue;
    private float mPhase = 1f;

    private ObjectAnimator mAnimator;
    private int mWidth;

    public SimpleHorizontalBarView(Context context) {
        super(context);

        // Initialization is skipped in the layout editor preview, so no paint or colors are set up
        // there.
        if (!isInEditMode())
            init(context, null);
    }

    public SimpleHorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs);
    }

    public SimpleHorizontalBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mColor = ContextCompat.getColor(context, R.color.piechart_first_color);
        mBgColor = ContextCompat.getColor(context, R.color.piechart_default_color);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieChartView, 0, 0);
            mColor = a.getColor(R.styleable.PieChartView_statsColor, mColor);
            mBgColor = a.getColor(R.styleable.PieChartView_defaultColor, mBgColor);
            // A bar width of 0 makes the bar span the whole measured width; otherwise the bar is
            // centered.
            mWidth = a.getDimensionPixelSize(R.styleable.PieChartView_barWidth, 0);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example at ratio 0.3 and phase 1, measured width 200: with mWidth 0 the split is 200 *
        // 0.7 = 140, so mColor covers 0 to 140. With mWidth 100 the bar runs from 50 to 150, split
        // at 100 * 0.3 + 50 = 80.
        final int left = mWidth == 0 ? 0 : (getMeasuredWidth() - mWidth) / 2;
        final float percent = mWidth == 0 ? getMeasuredWidth() * (1 - mPercentValue) * mPhase
                : mWidth * mPercentValue * mPhase + left;
        final float right = mWidth == 0 ? getMeasuredWidth() : mWidth + left;

        mPaint.setColor(mColor);
        canvas.drawRect(left, 0, percent, getMeasuredHeight(), mPaint);
        mPaint.setColor(mBgColor);
        canvas.drawRect(percent, 0, right, getMeasuredHeight(), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mPaint.setStrokeWidth(getMeasuredWidth());
    }

    public void setValue(float total, float value) {
        mPercentValue = getPercent(total, value);
        invalidate();
    }

    private float getPercent(float total, float value) {
        // A non-positive total or a value above the total yields a ratio of 0.
        if (total <= 0 || value > total) return 0;
        return value / total;
    }

    public float getPhase() {
        return mPhase;
    }

    /**
     * ObjectAnimator in animateView calls this setter through the "phase" property name; a redraw
     * happens only when the value actually changes.
     */
    public void setPhase(float phase) {
        if (mPhase != phase) {
            mPhase = phase;
            invalidate();
        }
    }

    public void animateView(int duration) {
        mAnimator = ObjectAnimator.ofFloat(this, "phase", 0f, 1f);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }

    public void animateView() {
        animateView(1200);
    }
}
