/*
 * A reusable stat tile with an optional icon, a label and a value, laid out horizontally and
 * centred. init inflates the layout, caches the children, hides the icon and applies half the
 * default padding both as outer margin and as inner padding. The setters then fill in label,
 * value, icon, colour and the value block's orientation, in any order.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class StatView extends LinearLayout {
    private ImageView mImage;
    private TextView mLabel;
    private TextView mValue;
    private LinearLayout mValueContainer;

    public StatView(Context context) {
        super(context);

        init(context);
    }

    public StatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public StatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public void setValue(int value) {
        mValue.setText(String.valueOf(value));
    }

    /**
     * Appends the percentage text after the number and shrinks only that suffix to 70% size: value
     * 42 with "%" gives "42%", the span covering index 2 to 3, so only the sign is smaller.
     */
    public void setValue(int value, String percentage) {
        String valueString = String.valueOf(value);
        Spannable span = new SpannableString(valueString +  percentage);
        span.setSpan(new RelativeSizeSpan(0.7f), valueString.length(), (valueString + percentage).length(), 0);

        mValue.setText(span);
    }

    /**
     * The icon is hidden in init; setting an image is what makes it visible.
     */
    public void setImage(@DrawableRes int image) {
        mImage.setImageResource(image);
        mImage.setVisibility(View.VISIBLE);
    }

    public void setLabel(@StringRes int label) {
        mLabel.setText(label);
    }

    /**
     * Expects LinearLayout.HORIZONTAL or VERTICAL; it changes how the children of the value
     * container stack, not the tile itself.
     */
    public void setValueOrientation(int orientation) {
        mValueContainer.setOrientation(orientation);
    }

    /**
     * Takes a colour resource id and resolves it through the context to an actual colour value
     * before applying it to the value text.
     */
    public void setValueColor(@ColorRes int color) {
        int colorId = ContextCompat.getColor(getContext(), color);

        mValue.setTextColor(colorId);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.stat_view, this);

        mValueContainer = (LinearLayout) findViewById(R.id.stat_view_value_container);
        mValue = (TextView) findViewById(R.id.stat_view_value);
        mLabel = (TextView) findViewById(R.id.stat_view_label);
        mImage = (ImageView) findViewById(R.id.stat_view_image);

        mImage.setVisibility(GONE);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding = getResources().getDimensionPixelSize(R.dimen.default_padding_half);
        layoutParams.setMargins(padding, padding, padding, padding);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(layoutParams);
    }
}
