/*
 * A scrolling page made of an image, a title and body text, all filled from resource ids by
 * setData. Every constructor funnels into init, which inflates golden_boot_page_view into this
 * view, gives it match_parent size and paints a white background.
 */
package com.bradara.euro2016.goldenboot.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class GoldenBootPageView extends NestedScrollView {

    private ImageView mImageView;
    private TextView mTitle;
    private TextView mContentText;

    public GoldenBootPageView(Context context) {
        super(context);
        init(context, null);
    }

    public GoldenBootPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GoldenBootPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this scroll view;
        // NestedScrollView allows only one direct child, so the layout needs a single root.
        LayoutInflater.from(context).inflate(R.layout.golden_boot_page_view, this, true);
        // Sets match_parent params so the page fills its container when it is added without params
        // of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The background is set in code, so it applies whichever constructor is used.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        mImageView = (ImageView) findViewById(R.id.golden_boot_page_view_image_view);
        mTitle = (TextView) findViewById(R.id.golden_boot_page_view_title);
        mContentText = (TextView) findViewById(R.id.golden_boot_page_view_content);
    }

    /**
     * Each id must name an existing resource, otherwise the setters throw
     * Resources.NotFoundException.
     */
    public void setData(@DrawableRes int drawable, @StringRes int title, @StringRes int text) {
        mImageView.setImageResource(drawable);
        mTitle.setText(title);
        mContentText.setText(text);
    }
}
