package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;

import java.util.ArrayList;

/**
 * A custom ViewGroup{@link View} implementation which displays stats shaped as a PieChart.
 */
public class PieChartView extends ViewGroup {
    /**
     * Used as degrees, not as a percentage. Each slice gives up 1.8 degrees of the circle, so with
     * five slices 351 degrees are shared out by value. onDraw also shortens each drawn sweep by
     * the same amount, so the visible gap between two arcs is 3.6 degrees.
     */
    private static final float SEPARATOR_PERCENT = 1.8f;

    private Paint mPlayedPaint;
    private Paint mDefaultPaint;

    private View mCenteredView;

    private int mLabelMargin;
    private int mCenterViewPadding;
    private int mMinCenteredViewWidth;
    @StyleRes
    private int mLabelStyle;

    /**
     * Same units as the slice values. It is compared against the running sum of slice values, not
     * against an angle.
     */
    private int mCurrentCompletion;

    private ArrayList<TextView> mLabels;

    private int mRadius;
    /**
     * Recomputed on every measure pass and read by onDraw. The oval is centered in the measured
     * size with mRadius as half its side.
     */
    private RectF mOval;

    private PieChartData mData;

    public PieChartView(Context context) {
        super(context);
        init(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // -1 means no label style. createLabelView then sets plain text instead of a span.
        mLabelStyle = -1;
        mCurrentCompletion = 0;
        mLabels = new ArrayList<>();

        Resources resources = getResources();
        mLabelMargin = resources.getDimensionPixelSize(R.dimen.default_padding_quarter);
        mCenterViewPadding = resources.getDimensionPixelSize(R.dimen.default_padding_double);
        mMinCenteredViewWidth = resources.getDimensionPixelSize(R.dimen.pie_chart_view_min_centered_view_width);

        int pieChartViewWidth = resources.getDimensionPixelSize(R.dimen.pie_chart_view_width);

        mPlayedPaint = new Paint();
        mPlayedPaint.setColor(ContextCompat.getColor(context, R.color.blue_light));
        // Both paints stroke the oval instead of filling it, so the chart is a ring whose width is
        // this dimension, centered on the oval's outline.
        mPlayedPaint.setStrokeWidth(pieChartViewWidth);
        mPlayedPaint.setStyle(Paint.Style.STROKE);

        mDefaultPaint = new Paint();
        mDefaultPaint.setColor(ContextCompat.getColor(context, R.color.blue_light2));
        mDefaultPaint.setStrokeWidth(pieChartViewWidth);
        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setStyle(Paint.Style.STROKE);

        mOval = new RectF();

        // A ViewGroup skips onDraw by default. Without this call the arcs would never be painted.
        setWillNotDraw(false);

        if(isInEditMode()) {
            setDebugData();
        }
    }

    /**
     * Preview data for the layout editor; it throws outside edit mode. The values total 51, and
     * completion 48 reaches exactly the end of the fourth slice (36 + 8 + 4). That slice is drawn
     * fully played and the last one stays unplayed.
     */
    private void setDebugData() {
        if(!isInEditMode()) {
            throw new IllegalArgumentException("nope");
        }

        // The style must be set before setData, because labels take the style only when they are
        // created.
        setLabelStyle(R.style.StatHubTournamentPieChartLabel);

        View centeredView = LayoutInflater.from(getContext())
                .inflate(R.layout.overview_tournament_centeredpie_chart_view, null);
        centeredView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ((TextView)centeredView.findViewById(R.id.matches_played)).setText("26");

        // Set before setData, since replacing a centered view removes all children, labels
        // included.
        setCenteredView(centeredView);

        Resources resources = getResources();

        PieChartData pieChartData = new PieChartData();
        pieChartData.addSlice(resources.getString(R.string.group_stage), 36);
        pieChartData.addSlice(resources.getString(R.string.round_16_abbrev), 8);
        pieChartData.addSlice(resources.getString(R.string.quarter_final_abbrev), 4);
        pieChartData.addSlice(resources.getString(R.string.semi_final_abbrev), 2);
        pieChartData.addSlice(resources.getString(R.string.final_abbrev), 1);

        setData(pieChartData);
        setCurrentCompletion(48);
    }

    /**
     * Sets the {@link PieChartData} instance for this view.
     * @param data the data
     */
    public void setData(PieChartData data) {
        // The old labels are detached first, so only the new data's labels are shown. New labels
        // are appended to mLabels in slice order.
        for(TextView label : mLabels) {
            removeView(label);
        }
        mLabels.clear();

        mData = data;
        for(PieChartSlice slice : mData.getSlices()) {
            TextView newLabel = createLabelView(slice.getLabel());

            mLabels.add(newLabel);

            addView(newLabel);
        }
    }

    /**
     * When a label style is set, it spans the whole text. A later setLabelStyle call does not
     * restyle labels that already exist.
     */
    private TextView createLabelView(String text) {
        TextView newLabel = new PieChartLabelView(getContext());
        newLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if(mLabelStyle != -1) {
            SpannableStringBuilder styledText = new SpannableStringBuilder();
            styledText.append(text);
            styledText.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), mLabelStyle),
                    0, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            newLabel.setText(styledText);
        } else {
            newLabel.setText(text);
        }

        return newLabel;
    }

    /**
     * Sets the label style.
     * @param labelStyle the style resource
     */
    public void setLabelStyle(@StyleRes int labelStyle) {
        // Affects only labels created by later setData calls.
        mLabelStyle = labelStyle;
    }

    /**
     * Sets the view which will be rendered in the center of the chart.
     * @param view the view
     */
    public void setCenteredView(@Nullable View view) {
        // removeAllViews also detaches every label view. Call this before setData, or the labels
        // disappear from the view.
        if(mCenteredView != null) {
            removeAllViews();
        }

        mCenteredView = view;
        if(mCenteredView != null) {
            addView(mCenteredView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the parent's specs as given. The chart then sizes itself from
        // them and ignores those specs.
        if(mCenteredView != null) {
            measureChild(mCenteredView, widthMeasureSpec, heightMeasureSpec);
        }

        int maxLabelWidth = 0;
        int maxLabelHeight = 0;

        for(TextView label : mLabels) {
            measureChild(label, widthMeasureSpec, heightMeasureSpec);
            maxLabelWidth = Math.max(maxLabelWidth, label.getMeasuredWidth());
            maxLabelHeight = Math.max(maxLabelHeight, label.getMeasuredHeight());
        }

        int centeredViewSize;
        // Ring diameter: the larger side of the centered view, or the minimum width when there is
        // none, plus padding. For example, a 100x80 view with 32 padding gives 132.
        centeredViewSize = (mCenteredView == null ? mMinCenteredViewWidth
                    : Math.max(mCenteredView.getMeasuredWidth(), mCenteredView.getMeasuredHeight()))
                + mCenterViewPadding;

        // Labels may sit on either side, so the width adds a label column on both, and the height
        // adds a label diagonal above and below. With labels up to 60x20 and a margin of 8, 132
        // becomes 268 wide and 276 high.
        int maxLabelDiagonal = (int) Math.ceil(Math.sqrt(maxLabelWidth * maxLabelWidth
                + maxLabelHeight * maxLabelHeight));
        int pieChartWidth = centeredViewSize + 2 * (maxLabelWidth + mLabelMargin);
        int pieChartHeight = centeredViewSize + 2 * (maxLabelDiagonal + mLabelMargin);

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(pieChartWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(pieChartHeight, MeasureSpec.EXACTLY));

        mRadius = centeredViewSize / 2;

        mOval.set(pieChartWidth / 2 - mRadius, pieChartHeight / 2 - mRadius,
                pieChartWidth / 2 + mRadius, pieChartHeight / 2 + mRadius);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Assumes data is set. It is dereferenced here without a null check.
        int pivotX = getMeasuredWidth() / 2;
        int pivotY = getMeasuredHeight() / 2;

        if(mCenteredView != null) {
            mCenteredView.layout(pivotX - mCenteredView.getMeasuredWidth() / 2,
                    pivotY - mCenteredView.getMeasuredHeight() / 2,
                    pivotX + mCenteredView.getMeasuredWidth() / 2,
                    pivotY + mCenteredView.getMeasuredHeight() / 2);
        }

        // represents the value used to calculate the corresponding percent for the sum
        float divisor = mData.getTotal() / 100f;

        ArrayList<PieChartSlice> slices = mData.getSlices();
        float totalArc = 360f - SEPARATOR_PERCENT * slices.size();
        // Canvas angles run clockwise from 3 o'clock, so -90 starts the first slice at 12 o'clock.
        float sectionStart = -90;
        for(int i = 0; i < slices.size(); i++) {
            PieChartSlice slice = slices.get(i);
            // Label i is taken as the label of slice i.
            TextView label = mLabels.get(i);

            // value / divisor is the slice's percent of the total. For example, 36 of 51 is 70.6%,
            // which is 247.8 of 351 degrees. A zero total makes every arc NaN or infinite.
            float sliceArc = slice.getValue() / divisor / 100f * totalArc;

            // Converts the clockwise canvas angle of the slice's midpoint into a counterclockwise
            // math angle. cos then gives x, and subtracting sin gives the y-down screen
            // coordinate.
            double angle = 2 * Math.PI - Math.toRadians(sectionStart + sliceArc / 2f);

            float labelHalfWidth = label.getMeasuredWidth() / 2;
            float labelHalfHeight = label.getMeasuredHeight() / 2;

            // The label's half diagonal is added, so the label's corners stay at least
            // mLabelMargin beyond the radius at any angle.
            float labelDistance = (float)(mRadius + mLabelMargin
                    + Math.sqrt(labelHalfWidth * labelHalfWidth + labelHalfHeight * labelHalfHeight));
            float labelStartX = pivotX + (float) (labelDistance * Math.cos(angle)) - labelHalfWidth;
            float labelStartY = pivotY - (float) (labelDistance * Math.sin(angle)) - labelHalfHeight;

            label.layout((int) labelStartX, (int) labelStartY,
                    (int) (labelStartX + label.getMeasuredWidth()), (int) (labelStartY + label.getMeasuredHeight()));

            // Advances exactly as onDraw does, so each label stays aligned with its slice.
            sectionStart += sliceArc + SEPARATOR_PERCENT;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setData has been called.
        if(mData != null) {

            ArrayList<PieChartSlice> slices = mData.getSlices();
            float divisor = mData.getTotal() / 100f;

            float arcsTotal = 360f - SEPARATOR_PERCENT * slices.size();
            float startArcAngle = -90;
            // Sum of the values of the slices before the current one, in the same units as
            // mCurrentCompletion.
            int currentCompletionThreshold = 0;
            for(PieChartSlice slice : slices) {
                float currentSliceArc = arcsTotal * (slice.getValue() / divisor / 100);

                // this represents the arc where the current CurrentCompletion fits in. If the current completion is
                // bigger than the thresholds of the slice, it should be colored entirely, so we set it to MAX_VALUE,
                // or to MIN_VALUE if it didn't reach the slice
                float sliceCurrentCompletionPoint;
                // if currentCompletion is smaller then the currentCompletionTreshold it means it didn't reach
                // the current pie chart section yet, so we leave the slice uncolored
                if(mCurrentCompletion < currentCompletionThreshold) {
                    // Far below any angle in -90..270, so doDrawArc paints the slice unplayed.
                    sliceCurrentCompletionPoint = Integer.MIN_VALUE;
                }
                // if the currentCompletion is greater than the currentCompletionTreshold + slice value,
                // the slice is colored entirely
                else if (mCurrentCompletion > currentCompletionThreshold + slice.getValue()) {
                    // Far above any angle, so doDrawArc paints the whole slice as played.
                    sliceCurrentCompletionPoint = Integer.MAX_VALUE;
                }
                // if it reached the current slice, but did not fill it entirely
                else {
                    // For example, threshold 44, value 4 and completion 46 give 0.5, which lands
                    // halfway through the slice's share. Completion equal to the threshold gives
                    // the start angle, so the slice is unplayed. A reached slice with value 0
                    // divides by zero.
                    sliceCurrentCompletionPoint = ((mCurrentCompletion - currentCompletionThreshold)
                            // this is a simple formula to find the angle, based on the divisor (scalareValue / sum)
                            / (slice.getValue() / 100f) / 100f)
                            // we multiply this value by the arc, thus it becomes an angle,
                            // then we just add to the initial arc to get the position of the current completion
                            * currentSliceArc + startArcAngle;

                }

                currentCompletionThreshold += slice.getValue();

                // The drawn sweep leaves out the separator. A completion point at the end of the
                // full share therefore counts as fully played.
                doDrawArc(canvas, startArcAngle, currentSliceArc - SEPARATOR_PERCENT, sliceCurrentCompletionPoint);

                startArcAngle += currentSliceArc + SEPARATOR_PERCENT;
            }
        }
    }

    /**
     * sliceArc is the already shortened sweep. A point strictly inside splits the arc into played
     * and remaining parts. A point at or before the start leaves it unplayed. A NaN point matches
     * no branch and draws nothing.
     */
    private void doDrawArc(Canvas canvas, float startAngle, float sliceArc, float currentCompletionArc) {
        if(currentCompletionArc > startAngle && currentCompletionArc < startAngle + sliceArc) {
            // draw the path that was played
            canvas.drawArc(mOval, startAngle, currentCompletionArc - startAngle,
                    false, mPlayedPaint);
            // draw the remaining path
            canvas.drawArc(mOval, currentCompletionArc, sliceArc - (currentCompletionArc - startAngle),
                    false, mDefaultPaint);
        } else if(currentCompletionArc >= startAngle + sliceArc) {
            // draw the entire slice using the played color
            canvas.drawArc(mOval, startAngle, sliceArc, false, mPlayedPaint);
        } else if(currentCompletionArc <= startAngle) {
            // draw the remaining path
            canvas.drawArc(mOval, startAngle, sliceArc, false, mDefaultPaint);
        }
    }

    /**
     * Set the currentCompletion of this view, also calling {@link View#invalidate()}.
     * @param currentCompletion the currentCompletion
     */
    public void setCurrentCompletion(int currentCompletion) {
        mCurrentCompletion = currentCompletion;
        invalidate();
    }
}
