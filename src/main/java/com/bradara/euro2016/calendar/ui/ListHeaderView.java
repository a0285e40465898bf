/*
 * A horizontal header row holding one TextView. The text is set either from a string resource or
 * from a date shown as day and full month name in upper case. initialize inflates the layout, sets
 * margins and builds the date formatter once, using the locale current at that moment.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ListHeaderView extends LinearLayout {

    private TextView mText;
    private SimpleDateFormat mSdf;

    public ListHeaderView(Context context) {
        super(context);
        initialize(context, null);
    }

    public ListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public ListHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.list_header_view, this, true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int padding = (int) getResources().getDimension(R.dimen.default_padding);
        // The margins are default padding on the left, top and right, and half of it at the
        // bottom. For example, 16 px padding gives an 8 px bottom margin; integer division rounds
        // odd values down.
        params.setMargins(padding, padding, padding, padding / 2);
        setLayoutParams(params);

        this.setOrientation(LinearLayout.HORIZONTAL);

        this.mText = (TextView) findViewById(R.id.list_header_text);

        // The pattern gives the day number without a leading zero, followed by the full month
        // name, both in the device locale.
        mSdf = new SimpleDateFormat("d MMMM", Locale.getDefault());
    }

    public void setDate(@NonNull final Date date) {
        // toUpperCase without an argument uses the default locale for the month name's case
        // mapping.
        mText.setText(mSdf.format(date).toUpperCase());
    }

    public void setText(@StringRes int resId) {
        mText.setText(resId);
    }
}
