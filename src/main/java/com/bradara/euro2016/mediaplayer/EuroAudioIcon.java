/*
 * Shows a clickable audio-control icon backed by its own EuroAudioPlayer, which init creates and
 * wires to a listener and a click handler built around this view. The level-list image reflects
 * the playback state through image levels. The player is released when the view leaves its window.
 */
package com.bradara.euro2016.mediaplayer;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ThemeUtils;

public class EuroAudioIcon extends ImageView {

    EuroAudioPlayer mEuroAudioPlayer;
    private EuroAudioPlayerListener mEuroAudioPlayerListener;

    public EuroAudioIcon(Context context) {
        super(context);

        if (!isInEditMode()) {
            init(context);
        }
    }

    public EuroAudioIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            init(context);
        }
    }

    public EuroAudioIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            init(context);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mEuroAudioPlayer.release();
    }


    private void init(Context context) {
        Resources resources = context.getResources();
        // The drawable is a level list, so the setImageLevel calls below choose which state image
        // is shown.
        setImageDrawable(resources.getDrawable(R.drawable.ic_background_audio_control_level_list));
        setBackgroundResource(ThemeUtils.getBackgroundResId(context));
        setColorFilter(ContextCompat.getColor(context, R.color.euro_audio_icon_color));
        int dp8 = resources.getDimensionPixelSize(R.dimen.default_padding_half);
        // The same half-default padding goes on all four sides, and adjustViewBounds keeps the
        // drawable's aspect ratio when it is scaled.
        setPadding(dp8, dp8, dp8, dp8);
        setAdjustViewBounds(true);
        setOnClickListener(new AudioIconClickListener(this));

        mEuroAudioPlayer = new EuroAudioPlayer(context);

        initializePlayerListener();

        // Show the current playing state, e.g. when the view is recreated during playback
        if (mEuroAudioPlayer.isPlaying()) {
            // Level 2 marks playing and level 0 idle.
            setImageLevel(2);
        } else {
            setImageLevel(0);
        }
    }

    private void initializePlayerListener() {
        mEuroAudioPlayerListener = new AudioPlayerListenerImpl(this);
        mEuroAudioPlayer.setListener(mEuroAudioPlayerListener);
    }
}
