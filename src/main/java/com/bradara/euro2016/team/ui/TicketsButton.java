/*
 * Text button for tickets styled in code: underlined white text from a string resource, centered,
 * with text size and equal padding from dimensions and a selector background. Styling is skipped
 * in the layout editor, and the height is forced to exactly the size the parent offers.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class TicketsButton extends TextView {

    public TicketsButton(Context context) {
        super(context);
        // Each constructor skips styling in edit mode, so the layout preview shows a plain
        // TextView.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public TicketsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public TicketsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TicketsButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        // Adds the underline flag to the existing paint flags instead of replacing them.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setText(R.string.team_tickets);
        // getDimensionPixelSize already returns pixels, so the size is given in COMPLEX_UNIT_PX to
        // avoid scaling it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.team_toolbar_button_text));
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, android.R.color.white));
        int padding = resources.getDimensionPixelSize(R.dimen.team_toolbar_button_padding);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.selector_menu_item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the offered height but makes its mode EXACTLY, so AT_MOST 56px becomes EXACTLY
        // 56px and the button fills it; an UNSPECIFIED spec with size 0 gives a zero height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
            MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
