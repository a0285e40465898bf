/*
 * Draws a horizontal comparison bar split at the view's centre. Each half gets a dimmed background
 * in its own colour, and a solid bar grows outward from the centre line in proportion to that
 * side's value. Values are fractions of half the width and are set through either setData
 * overload. The shared mPhase scales both bars, so animateView can grow them out from the centre.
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


public class CompareBarView extends View {

    private ObjectAnimator mAnimator;

    private int mLeftColor;
    private int mRightColor;

    private float mLeftValue;
    private float mRightValue;

    private Paint mPaint;

    private float mPhase = 1f;

    public CompareBarView(final Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public CompareBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public CompareBarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(final Context context, final AttributeSet attrs) {

        mPaint = new Paint();

        if (attrs != null) {
            // The left colour comes from the statsColor attribute and the right from defaultColor;
            // without attributes both stay 0, which is fully transparent.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PieChartView, 0, 0);

            mLeftColor = ta.getColor(R.styleable.PieChartView_statsColor, Color.TRANSPARENT);
            mRightColor = ta.getColor(R.styleable.PieChartView_defaultColor, Color.TRANSPARENT);

            ta.recycle();
        }
    }

    private void drawBackground(final Canvas canvas) {

        // Background left part
        mPaint.setColor(mLeftColor);
        // Alpha 60 of 255 dims the background, and it must come after setColor, which replaces the
        // alpha with the colour's own.
        mPaint.setAlpha(60);
        canvas.drawRect(0, 0, getMeasuredWidth() / 2, getMeasuredHeight(), mPaint);

        // Background right part
        mPaint.setColor(mRightColor);
        mPaint.setAlpha(60);
        canvas.drawRect(getMeasuredWidth() / 2, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
    }

    private int getCenterX() {
        return getMeasuredWidth() / 2;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        drawBackground(canvas);

        // Left bar
        mPaint.setColor(mLeftColor);
        // The setColor above restores the colour's own alpha, so the bar draws solid over the
        // dimmed half. With a width of 400 the centre is 200, and a left value of 0.75 at phase 1
        // starts the bar at 200 - 150 = 50; at phase 0.5 it starts at 125.
        canvas.drawRect(getCenterX() - getCenterX() * mLeftValue * mPhase, 0,
                        getCenterX(), getMeasuredHeight(), mPaint);

        // Right bar
        mPaint.setColor(mRightColor);
        canvas.drawRect(getCenterX(), 0,
                        getCenterX() + getCenterX() * mRightValue * mPhase, getMeasuredHeight(),
                        mPaint);
    }

    public void setData(final int leftValue, final int rightValue) {
        // Integer values are percentages, so 40 becomes 0.4, a bar covering 40% of its half.
        mLeftValue = leftValue / 100f;
        mRightValue = rightValue / 100f;

        invalidate();
    }

    public void setData(final float leftValue, final float rightValue) {
        mLeftValue = leftValue;
        mRightValue = rightValue;

        invalidate();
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
        mAnimator = ObjectAnimator.ofFloat(this, "phase", 0.0f, 1.0f);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }

    public void animateView() {
        animateView(1_200);
    }
}
