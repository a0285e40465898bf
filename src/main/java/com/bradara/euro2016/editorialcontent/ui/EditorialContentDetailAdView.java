/*
 * Fixed 300x250 ad block for the editorial detail screen. Construction inflates a layout into this
 * frame, adds a PublisherAdView for the article ad unit, starts loading an ad right away, and sets
 * padding and background. Attaching to a window resumes the ad and detaching pauses it.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.bradara.euro2016.R;

public class EditorialContentDetailAdView extends FrameLayout {
    private PublisherAdView mAdView;

    public EditorialContentDetailAdView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflate the view
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editorial_content_detail_title, this);

        // Layout params
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // The same params object is given to the ad child and to this view itself: full width,
        // wrapped height, with the ad centered inside the frame.
        layoutParams.gravity = Gravity.CENTER;

        // Ad
        mAdView = new PublisherAdView(context);
        mAdView.setAdSizes(new AdSize(300, 250));
        // The ad unit id comes from the dfp_article string resource, so changing the placement
        // only needs that resource.
        mAdView.setAdUnitId(getResources().getString(R.string.dfp_article));
        mAdView.setId(R.id.ad);
        addView(mAdView, layoutParams);
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
        // The load starts as soon as the view is built, before it is attached to any window.
        mAdView.loadAd(requestBuilder.build());

        setLayoutParams(layoutParams);
        int padding = getResources().getDimensionPixelSize(R.dimen.default_padding);
        // Padding on the left, right and bottom only.
        setPadding(padding, 0, padding, padding);
        setBackgroundResource(R.color.activity_editorial_detail_background);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume on attach and pause on detach, so the ad is active only while the view sits in a
        // window.
        mAdView.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAdView.pause();
    }

}
