/*
 * Draws the ad-break overlay over the player: a countdown of the clip's place and time left, a
 * learn-more control, a skip control with its own countdown, and an ad-choices icon. The
 * constructor inflates the layout, fills settings with builder defaults, wires the three controls
 * to DorisAdClickListener with ids 0 to 2, and starts hidden. The owner then supplies settings,
 * live state, position and duration, and calls setAdStatus during playback, which reads those
 * fields to choose which skip view shows. Taps and touches reach the owner through Listener.
 */
package com.alletec.doris.common.ad.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alletec.doris.common.ad.AdGlobalSettings;
import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.bradara.euro2016.R;

import es.lorretec.media3.common.util.Util;

import java.util.Formatter;
import java.util.Locale;

import ads.overlay.DorisAdClickListener;
import ads.overlay.DorisAdHideTask;

@SuppressLint({"ViewConstructor", "DefaultLocale"})
public class DorisAdOverlayView extends ConstraintLayout {

    public static final int DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE;

    // Reused by every setAdStatus call, which clears the builder before formatting so the text
    // never accumulates; because of this sharing, the view must be driven from one thread.
    public final StringBuilder formatBuilder;
    public final Formatter formatter;
    public final TextView countdownText;
    public final TextView learnMoreText;
    public final TextView skipCountdownText;
    public final TextView skipText;
    public final DorisAdChoicesView adChoicesView;

    // When true, setAdStatus hides both the skip countdown and the skip control, whatever the
    // offset.
    public boolean isLive;
    /** Set by the yossai observer while an ad break runs; nothing reads it yet. */
    public boolean isFreezeState;
    public Listener listener;
    public boolean overlayEnabled;
    // Both this and duration are in milliseconds, like remainingMs; a negative duration marks the
    // clip as not skippable.
    public long position;
    public long duration;
    public AdvertBreakClip.VastIcon adChoicesIcon;
    // Never null, because the constructor and setAdGlobalSettings both fall back to builder
    // defaults, so setAdStatus and setAdClickAllowed read it without checks.
    public AdGlobalSettings settings;

    public DorisAdOverlayView(ViewGroup parent) {
        super(parent.getContext());
        setVisibility(View.GONE);

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Defaults come from a fresh Builder, so the headline lookup below has settings to read
        // before the owner supplies any.
        AdGlobalSettings.Builder builder = new AdGlobalSettings.Builder();
        settings = new AdGlobalSettings(
                builder.hideAdUiElements,
                builder.isWhyThisAdIconEnabled,
                builder.isOmSdkEnabled, builder.palSdkData,
                builder.adLabels
        );

        LayoutInflater.from(getContext()).inflate(R.layout.doris_ad_overlay, this);
        countdownText = findViewById(R.id.doris_ad_countdown_text);
        learnMoreText = findViewById(R.id.doris_ad_learn_more_text);
        skipCountdownText = findViewById(R.id.doris_ad_skip_countdown_text);
        skipText = findViewById(R.id.doris_ad_skip_text);
        adChoicesView = new DorisAdChoicesView(this);
        adChoicesView.setId(R.id.component_ad_choices);
        addView(adChoicesView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        String headline = settings.adLabels.headline;
        // Falls back to a fixed label when no headline is set. This text is set only here, so
        // settings passed in later do not change it.
        String buttonLabel = headline == null ? "More Info" : headline;
        learnMoreText.setText(buttonLabel);
        learnMoreText.setOnClickListener(new DorisAdClickListener(this, 0));
        skipText.setOnClickListener(new DorisAdClickListener(this, 1));
        adChoicesView.setOnClickListener(new DorisAdClickListener(this, 2));
        // Only ACTION_DOWN tells the listener, once per gesture; the touch is never consumed, so
        // the views under the overlay still get it.
        setOnTouchListener((view, event) -> {
            if (listener != null && event.getAction() == MotionEvent.ACTION_DOWN) listener.onViewTouched(view);
            return false;
        });
        setOverlayEnabled(false);
        post(new DorisAdHideTask(this, 2));
    }

    public final void openUrl(String url) {
        // Null or empty URLs do nothing. Otherwise the URI goes to whichever activity handles
        // ACTION_VIEW for it, and any exception from startActivity reaches the caller.
        if (TextUtils.isEmpty(url)) return;

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(intent);
    }

    public void setAdChoicesIcon(@Nullable AdvertBreakClip.VastIcon adChoicesIcon) {
        this.adChoicesIcon = adChoicesIcon;
        // A null icon posts a DorisAdHideTask to run on the UI thread after this call returns; a
        // non-null icon is only stored.
        if (adChoicesIcon == null) post(new DorisAdHideTask(this, 0));
    }

    public void setAdGlobalSettings(AdGlobalSettings settings) {
        // A null argument restores the builder defaults, so the settings field stays non-null.
        if (settings == null) {
            AdGlobalSettings.Builder builder = new AdGlobalSettings.Builder();
            settings = new AdGlobalSettings(
                    builder.hideAdUiElements,
                    builder.isWhyThisAdIconEnabled,
                    builder.isOmSdkEnabled,
                    builder.palSdkData,
                    builder.adLabels
            );
        }
        this.settings = settings;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    /**
     * The learn-more control shows only while the clip has a click-through, and not when the ad
     * UI is hidden.
     */
    public void setAdClickAllowed(boolean allowed) {
        learnMoreText.setVisibility(allowed && !settings.hideAdUiElements ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the clip's place in its break and the time it has left. A VOD clip with a skip offset
     * (held in duration; position holds the clip's length) counts down to it, then offers the skip
     * control; live clips are never skippable.
     */
    public void setAdStatus(int clipIndex, int clipCount, long remainingMs) {
        // When the ad UI is hidden, nothing is updated, so the views keep whatever they last
        // showed.
        if (settings.hideAdUiElements) return;
        formatBuilder.setLength(0);
        // Negative remaining times are clamped to zero before formatting.
        String remaining = Util.getStringForTime(formatBuilder, formatter, Math.max(0, remainingMs));
        // clipIndex is zero-based but shown one-based: index 0 of 3 clips reads as clip 1 of 3.
        countdownText.setText(getResources().getString(R.string.doris_ad_countdown, clipIndex + 1, clipCount, remaining));
        countdownText.setVisibility(View.VISIBLE);
        // Time left until skip is the offset minus the time elapsed, where elapsed is the length
        // minus the time remaining. Example: length 30000, offset 5000 and remaining 27000 give
        // 5000 − 3000 = 2000 ms to go.
        long untilSkip = duration - (position - remainingMs);
        if (isLive || duration < 0) {
            skipCountdownText.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the skip control's space in the layout, so the
            // other views do not shift.
            skipText.setVisibility(View.INVISIBLE);
        } else if (untilSkip > 0) {
            // Rounds up to whole seconds, so the label never reads 0 while skipping is still
            // blocked: 2000 ms shows 2, 1001 ms shows 2, and 1000 ms shows 1.
            skipCountdownText.setText(getResources().getString(R.string.doris_ad_skip_in, (untilSkip + 999) / 1000));
            skipCountdownText.setVisibility(View.VISIBLE);
            skipText.setVisibility(View.INVISIBLE);
        } else {
            skipCountdownText.setVisibility(View.GONE);
            skipText.setVisibility(View.VISIBLE);
        }
    }

    // Callbacks from the overlay to its owner. setListener holds one listener at a time, and null
    // means no callbacks are made.
    public interface Listener {
        void onSkipClicked();
        void onLearnMoreClicked();
        void onAdChoicesClicked();
        void onViewTouched(View view);
    }
}
