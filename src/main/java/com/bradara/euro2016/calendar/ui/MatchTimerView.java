/*
 * Draws a circular match clock: a pale full ring, a stronger arc over it for the elapsed share of
 * the match, and a minute label from an inflated layout. setMinute stores the arc values, writes
 * the label and invalidates so onDraw repaints. setAdditionalTime only rewrites the label. init
 * creates the label reference and both paints, and it turns drawing on, which a FrameLayout
 * otherwise skips.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

import java.util.Locale;

public class MatchTimerView extends FrameLayout {

    /**
     * Puts an apostrophe after the minute, e.g. 57 becomes "57'".
     */
    private static final String FORMAT_MINUTE = "%d'";
    /**
     * Adds stoppage time on a new line below the existing label, e.g. "90'" with 3 becomes
     * "90'\n+3'".
     */
    private static final String FORMAT_ADDITIONAL_TIME = "%s\n+%d'";

    private Paint mTotalPaint;
    private Paint mCurrentPaint;
    private RectF mOval;

    private TextView mMinute;

    private int mCurrentMinute;
    private int mMaxMinute;

    public MatchTimerView(Context context) {
        super(context);
        init(context, null);
    }

    public MatchTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MatchTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MatchTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Match minute is the displayed minute.
     * The arc shows currentMinute out of maxMinute.
     */
    public void setMinute(int minute, int currentMinute, int maxMinute) {
        mCurrentMinute = currentMinute;
        mMaxMinute = maxMinute;
        mMinute.setText(String.format(Locale.getDefault(), FORMAT_MINUTE, minute));
        invalidate();
    }

    /**
     * Builds on the label's current text, so call it after setMinute. A second call stacks another
     * "+N'" line.
     */
    public void setAdditionalTime(int minute) {
        mMinute.setText(String.format(Locale.getDefault(), FORMAT_ADDITIONAL_TIME, mMinute.getText(), minute));
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.match_timer_view, this, true);

        mMinute = (TextView) findViewById(R.id.match_timer_minute);

        mTotalPaint = new Paint();
        mTotalPaint.setStyle(Paint.Style.STROKE);
        mTotalPaint.setColor(ContextCompat.getColor(getContext(), R.color.yellow_light));
        mTotalPaint.setStrokeWidth(getResources().getDimension(R.dimen.match_timer_view_stroke_width));
        mTotalPaint.setAntiAlias(true);

        mCurrentPaint = new Paint();
        mCurrentPaint.setStyle(Paint.Style.STROKE);
        mCurrentPaint.setColor(ContextCompat.getColor(getContext(), R.color.yellow));
        mCurrentPaint.setStrokeWidth(getResources().getDimension(R.dimen.match_timer_view_stroke_width));
        mCurrentPaint.setAntiAlias(true);

        mOval = new RectF();

        // Layout previews show 57 of 90, so the arc is visible without live data.
        if (isInEditMode()) {
            setMinute(57, 57, 90);
        }

        // Without this, onDraw is skipped and no ring appears.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insets the oval by 5% of the width on every side so the stroke is not clipped, e.g.
        // width 200 gives an oval from 10 to 190. The vertical inset also uses the width.
        float offset = 0.05f * getWidth();

        mOval.set(0 + offset, 0 + offset, getWidth() - offset, getHeight() - offset);

        canvas.drawOval(mOval, mTotalPaint);

        // Converts to a percentage: 57 of 90 gives 57 / 0.9 ≈ 63.3.
        float percentOfCurrentMinute = mCurrentMinute / (mMaxMinute / 100f);

        // The arc starts at -90 degrees, the top of the circle, and sweeps 3.6 degrees per
        // percent, so 63.3% is about 228 degrees. useCenter false draws an outline arc rather than
        // a wedge.
        canvas.drawArc(mOval, -90, 3.6f * percentOfCurrentMinute, false, mCurrentPaint);
    }

}
