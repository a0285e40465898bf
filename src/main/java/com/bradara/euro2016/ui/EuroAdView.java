/*
 * Frame wrapping a banner-size PublisherAdView together with the ad request to use. initialize
 * creates the ad view on the application context with an empty request; setEuroAd sets the ad unit
 * once, hides the ad view and builds a request with an optional pos targeting value. Attaching
 * posts an AdRequestRunnable 200 ms later, and detaching or setEuroAd removes it. pause, resume
 * and destroy only forward to the ad view and are left to the owner to call.
 */
package com.bradara.euro2016.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Extension of a {@link com.google.android.gms.ads.doubleclick.PublisherAdView} for DFP ads.
 * <p/>
 */
public class EuroAdView extends FrameLayout {

    /**
     * Delay in milliseconds between attach and running the request runnable.
     */
    private static final long DELAY_IN_MILLI = 200;
    PublisherAdView mAdView;
    PublisherAdRequest mAdRequest;

    private Runnable mRequestRunnable = new AdRequestRunnable(this);
    private String mAdTag;
    private AdListener mAdListener = new EuroAdListener(this);

    public EuroAdView(Context context) {
        super(context);
        initialize(context, null);
    }

    public EuroAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public EuroAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EuroAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(mRequestRunnable, DELAY_IN_MILLI);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mRequestRunnable);
    }

    public void setEuroAd(EuroAdModel euroAdModel) {
        // The ad unit id comes from the first model only; later models with another tag keep the
        // first id.
        if (mAdTag == null) {
            mAdTag = euroAdModel.mAdTag;
            mAdView.setAdUnitId(euroAdModel.mAdTag);
        }
        // The ad view is made transparent on every new model.
        mAdView.setAlpha(0f);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // A null position adds no targeting, so the request carries no custom values.
        if (euroAdModel.position != null) {
            builder.addCustomTargeting("pos", euroAdModel.position);
        }
        mAdRequest = builder.build();
        // Removes a runnable still pending from an earlier attach.
        removeCallbacks(mRequestRunnable);
    }

    public void pause() {
        mAdView.pause();
    }

    public void resume() {
        mAdView.resume();
    }

    public void destroy() {
        mAdView.destroy();
    }

    protected void initialize(Context context, AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The ad view is built on the application context, not on the context passed to this view.
        mAdView = new PublisherAdView(context.getApplicationContext());

        LayoutParams adViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        mAdView.setLayoutParams(adViewParams);
        mAdView.setAdSizes(AdSize.BANNER);
        mAdView.setAdListener(mAdListener);

        // A default request exists before any setEuroAd call.
        mAdRequest = new PublisherAdRequest.Builder()
                         .build();
        addView(mAdView);
    }
}
