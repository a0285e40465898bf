/*
 * Renders a ring chart whose segments come from a ChartAdapter and can hold a child view centred
 * in the hole. Construction reads colours and ring width from resources and XML attributes,
 * creates the adapter through the overridable createAdapter, and then inflates the adapter's
 * centre layout. onMeasure fits a square chart into the smaller dimension, and onLayout places the
 * centre view inside the hole. onDraw paints the arcs into an offscreen bitmap, cuts the hole out,
 * and copies the result to the screen. The phase value, animated from 0 to 1, grows the arcs and
 * fades and slides in the centre view.
 */
package com.bradara.euro2016.matchcenter.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradara.euro2016.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic implementation of a pie chart as a ViewGroup. A {@link ChartAdapter} instance can be used
 * to customize the drawing and to provide a view shown in the center of the chart.
 */
public class PieChartView extends ViewGroup {

    /**
     * Bitmap alphas of 51, 127 and 255 out of 255 give about 20%, 50% and full opacity.
     */
    public static final int ALPHA_LOW = 51;
    public static final int ALPHA_MID = 127;
    public static final int ALPHA_FULL = 255;

    protected int mStatsColor;
    protected int mDefaultColor;
    protected int mTextColor;

    protected Paint mRenderPaint;

    private RectF mBounds;

    protected ChartAdapter mAdapter;
    protected ObjectAnimator mAnimatorY;
    private Paint mDrawPaint;
    private Canvas mDrawCanvas;
    private RectF mHoleBounds;
    private Paint mHolePaint;
    private Bitmap mDrawBitmap;

    protected float mChartWidth;
    protected float mTotal;

    protected View mCenterView;

    private RectF mCenterTextBounds;

    protected boolean mIsDummy;

    /**
     * Starts at 1 so the chart draws complete when no animation runs.
     */
    private float mPhase = 1f;

    public PieChartView(final Context context) {
        super(context);
        initialize(context, null);
    }

    public PieChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public PieChartView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public void setAdapter(ChartAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public int getStatsColor() {
        return mStatsColor;
    }

    protected ChartAdapter createAdapter() {
        return new DefaultChartAdapter(this, mTextColor, mDefaultColor, mStatsColor, 0.0f, null);
    }

    protected void initialize(final Context context, final AttributeSet attrs) {
        if (!isInEditMode()) {
            // A ViewGroup skips onDraw by default, so this flag is needed for the chart to paint
            // at all.
            setWillNotDraw(false);

            Resources resources = context.getResources();

            mStatsColor = resources.getColor(R.color.piechart_first_color);

            mDefaultColor = resources.getColor(R.color.piechart_default_color);

            mTextColor = resources.getColor(R.color.piechart_text_color);

            mChartWidth = resources.getDimension(R.dimen.piechart_radius_width);

            if (attrs != null) {
                TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PieChartView, 0,
                        0);

                mStatsColor = ta.getColor(R.styleable.PieChartView_statsColor, mStatsColor);

                mDefaultColor = ta.getColor(R.styleable.PieChartView_defaultColor, mDefaultColor);

                mTextColor = ta.getColor(R.styleable.PieChartView_textColor, mTextColor);

                mChartWidth = ta.getDimension(R.styleable.PieChartView_chartWidth, mChartWidth);

                ta.recycle();
            }

            // The adapter must exist before getCenterView runs, because getCenterView reads the
            // layout resource id from it.
            mAdapter = createAdapter();

            mDrawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRenderPaint.setAntiAlias(true);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mHolePaint.setAntiAlias(true);
            mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mHoleBounds = new RectF();
            mCenterTextBounds = new RectF();
            mBounds = new RectF();

            mCenterView = getCenterView();
            if (mCenterView != null) {
                addView(mCenterView);
            }
        }
    }

    protected View getCenterView() {
        return mAdapter != null && mAdapter.getCenterLayoutResId() > 0
                ? LayoutInflater.from(getContext())
                .inflate(mAdapter.getCenterLayoutResId(), this, false) : null;
    }

    public void setData(String title, float total, float... values) {
        setData(title, null, total, values);
    }

    public void setData(String title, String subtitle, float total, float... values) {
        mIsDummy = false;
        mTotal = total;
        if (mAdapter != null) {
            // Negative values are clamped to 0, and a null varargs array gives an empty list.
            List<Float> numericValues = new ArrayList<>();
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    numericValues.add(Math.max(0.0f, values[i]));
                }
            }
            mAdapter.setData(total, numericValues);
            if (mCenterView != null) {
                mAdapter.setCenterView(mCenterView);
                mAdapter.setCenterText(title, subtitle);
            }
            mAdapter.setData(total, numericValues);
            invalidate();
        }
    }

    public void setPercent(String title, String subtitle, float percent) {
        mIsDummy = false;
        mTotal = 100f;
        if (mAdapter != null) {
            List<Float> numericValues = new ArrayList<>();
            // With a total of 100, a percent of 25 sweeps a quarter of the ring, 90 degrees.
            numericValues.add(Math.max(0.0f, percent));
            mAdapter.setData(mTotal, numericValues);
            if (mCenterView != null) {
                mAdapter.setCenterView(mCenterView);
                mAdapter.setCenterText(title, subtitle);
            }
            mAdapter.setData(mTotal, numericValues);
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mCenterView != null) {
            // Uses the bounds computed in onMeasure, which the framework runs before layout.
            mCenterView.layout((int) mCenterTextBounds.left, (int) mCenterTextBounds.top,
                    (int) mCenterTextBounds.right, (int) mCenterTextBounds.bottom);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isInEditMode()) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                // Children are first measured unconstrained; the centre view is measured again
                // below with its exact square size.
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            }

            // The chart is a square of the smaller side, anchored at the top-left corner plus
            // padding. The hole is inset from it by mChartWidth on every side.
            final int size = Math.min(getMeasuredHeight(), getMeasuredWidth());

            mBounds.set(getPadding(), getPadding(), size - getPadding(), size - getPadding());
            mHoleBounds.set(mBounds.left + mChartWidth, mBounds.top + mChartWidth,
                    mBounds.right - mChartWidth, mBounds.bottom - mChartWidth);

            if (mCenterView != null) {
                // Largest square that fits inside the hole
                int maxSize = (int) (mHoleBounds.width() / Math.sqrt(2));
                mCenterTextBounds.set(mHoleBounds.centerX() - maxSize / 2,
                        mHoleBounds.centerY() - maxSize / 2,
                        mHoleBounds.centerX() + maxSize / 2,
                        mHoleBounds.centerY() + maxSize / 2);
                mCenterView.measure(
                        MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY)
                );
            }
        }
    }

    protected int getPadding() {
        return 0;
    }

    private void drawHole(Canvas canvas) {
        canvas.drawOval(mHoleBounds, mHolePaint);
    }

    protected int getCount() {
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    private void drawArc(Canvas canvas) {
        float startAt = 0;
        // Without an adapter getCount is 0, and the remainder branch below also needs an adapter,
        // so nothing is drawn.
        if (getCount() > 0 && mAdapter.getTotal() > 0) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                float value = mAdapter.getValue(i);
                // Zero values, and any value above the total, are skipped and draw nothing.
                if (value != 0 && value <= mAdapter.getTotal()) {
                    // 270 degrees is the top of the circle on an Android canvas, and arcs run
                    // clockwise. With a total of 10, a value of 3 sweeps 108 degrees. Phase scales
                    // both the start offset and the sweep, so segments unfold from the top as
                    // phase rises.
                    float sweep = (360f / mAdapter.getTotal()) * value;

                    mRenderPaint.setColor(getColorForPosition(i, mStatsColor));

                    canvas.drawArc(mBounds, 270 + mPhase * startAt, sweep * mPhase, true,
                            mRenderPaint);

                    startAt += sweep;
                }
            }
        }
        // The rest of the ring, 360 minus the summed sweeps, takes the adapter's default colour.
        // It is not drawn when the segments already fill 360 degrees or more.
        if (startAt < 360f && mAdapter != null) {
            mRenderPaint.setColor(mAdapter.getDefaultColor());
            canvas.drawArc(mBounds, 270 + mPhase * startAt, 360f - startAt, true, mRenderPaint);
        }
    }

    protected int getColorForPosition(int position, int defaultColor) {
        // Subclasses may override this hook; with an adapter present, the adapter's colour always
        // wins over defaultColor.
        return mAdapter != null ? mAdapter.getColor(position) : defaultColor;
    }

    private void initializeCanvas() {
        initializeCanvas(getHeight(), getWidth());
    }

    @SuppressWarnings("SameParameterValue")
    private void initializeCanvas(final int height, final int width) {

        if (mDrawBitmap == null
                || mDrawCanvas == null
                || mDrawBitmap.getWidth() != width
                || mDrawBitmap.getHeight() != height) {

            // Created at the current view size, and again whenever that size changes.
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            mDrawCanvas = new Canvas(mDrawBitmap);
        }

        // The reused bitmap is cleared each frame so earlier arcs do not show through.
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing goes to an offscreen bitmap so that the DST_OUT hole clears only the chart's own
        // pixels, not whatever lies under the view.
        initializeCanvas();

        drawArc(mDrawCanvas);

        drawHole(mDrawCanvas);

        // While mIsDummy is true the whole chart is drawn at about 20% opacity; the setData and
        // setPercent methods reset it to false.
        mDrawPaint.setAlpha(mIsDummy ? ALPHA_LOW : ALPHA_FULL);

        canvas.drawBitmap(mDrawBitmap, 0, 0, mDrawPaint);
    }

    public float getPhase() {
        return mPhase;
    }

    public void setPhase(final float phase) {
        if (mPhase != phase) {
            mPhase = phase;
            invalidate();

            if (mCenterView != null) {
                mCenterView.setAlpha(getPhase());
                // At phase 0 the centre view is transparent and its content is scrolled by a
                // quarter of the view height; for a height of 200 at phase 0.5, the alpha is 0.5
                // and scrollY is 25.
                mCenterView.setScrollY((int) ((getHeight() / 4.0f) * (1.0f - getPhase())));
            }
        }
    }

    public void animateStats(int duration) {
        // The animator reaches setPhase and getPhase through the "phase" property name, so they
        // must stay public with these names.
        mAnimatorY = ObjectAnimator.ofFloat(this, "phase", 0.0f, 1.0f);
        mAnimatorY.setDuration(duration);
        mAnimatorY.start();
    }

    public void animateStats() {
        animateStats(1_000);
    }
}
