/*
 * Banner inflated from sponsor_banner_view that reads topColor, bottomColor and sponsorImage
 * attributes: topColor goes to the text, bottomColor to the banner background and the drawable to
 * the image only if one is given. Without attributes the text is white and the background opaque
 * black. The view sets its own layout params to full width and wrapped height, and setters change
 * the text color and image afterwards.
 */
package com.bradara.euro2016.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

/**
 * Banner showing a sponsor image and a text, with a configurable text color,
 * background color and image.
 * The width matches parents width.
 */

public class SponsorBannerView extends RelativeLayout {
    private TextView mText;
    private ImageView mSponsorImage;

    public SponsorBannerView(Context context) {
        super(context);
        initialize(context, null);
    }

    public SponsorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public SponsorBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    public void setSponsorImage(@DrawableRes int resId) {
        mSponsorImage.setImageResource(resId);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
        int topColor = -1;
        int bottomColor = 0xFF000000;
        Drawable sponsorImage = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated before the lookups below, since the image and text views come from this layout.
        inflater.inflate(R.layout.sponsor_banner_view, this, true);
        if (attrs != null) {
            TypedArray a = getContext()
                               .obtainStyledAttributes(attrs, R.styleable.SponsorBannerView);
            topColor = a.getColor(R.styleable.SponsorBannerView_topColor, -1);
            bottomColor = a.getColor(R.styleable.SponsorBannerView_bottomColor, 0xFF000000);
            sponsorImage = a.getDrawable(R.styleable.SponsorBannerView_sponsorImage);
            a.recycle();
        }

        mSponsorImage = (ImageView) findViewById(R.id.sponsor_banner_image);
        // Without a sponsorImage attribute the image keeps whatever the layout defines.
        if (sponsorImage != null) {
            mSponsorImage.setImageDrawable(sponsorImage);
        }

        mText = (TextView) findViewById(R.id.sponsor_banner_text);
        mText.setTextColor(topColor);
        setBackgroundColor(bottomColor);
        // Set in the constructor; a parent that adds this view, such as an inflater, can replace
        // these params with its own.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }
}
