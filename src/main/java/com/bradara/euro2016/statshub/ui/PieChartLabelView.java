/*
 * A centred text label that always measures as a square whose side is the larger of its natural
 * width and height.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PieChartLabelView extends TextView {
    public PieChartLabelView(Context context) {
        super(context);
        init(context);
    }

    public PieChartLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieChartLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PieChartLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets TextView work out its natural size for the text under the parent's
        // constraints.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure again as a square using the larger side
        int maxSize = Math.max(getMeasuredHeight(), getMeasuredWidth());

        // Measuring again with EXACTLY specs makes TextView set itself to the square. For example,
        // a natural 40 by 24 becomes 40 by 40, and the square may exceed the parent's limits.
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY));
    }
}
