/*
 * Shows a horizontal row of an icon and a title, inflated from a layout, with margins equal to the
 * default padding on three sides and half of it at the bottom. setTitle fills in the title and
 * sets the icon, falling back to a fixed icon when none is given.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class HeaderView extends LinearLayout {

    private TextView mTitle;
    private ImageView mIcon;

    public HeaderView(Context context) {
        super(context);
        initialize(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.list_header_view, this, true);

        // These params are set on the view itself, so a parent that adds it without params of its
        // own uses them. A padding of 16 gives margins of 16 on the left, top and right and 8 at
        // the bottom.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int defaultPadding = (int) getResources().getDimension(R.dimen.default_padding);
        lp.setMargins(defaultPadding, defaultPadding, defaultPadding, defaultPadding / 2);
        setLayoutParams(lp);

        setOrientation(HORIZONTAL);

        mTitle = (TextView) findViewById(R.id.list_header_text);
        mIcon = (ImageView )findViewById(R.id.list_header_icon);
    }

    public void setTitle(@DrawableRes int icon, @StringRes int title) {
        mTitle.setText(title);
        // The icon is set as the background, so it stretches to the image view's bounds instead of
        // being scaled as content.
        mIcon.setBackgroundResource(icon);
    }

    public void setTitle(@StringRes int title) {
        mTitle.setText(title);
        mIcon.setBackgroundResource(R.drawable.ic_strokes);
    }
}
