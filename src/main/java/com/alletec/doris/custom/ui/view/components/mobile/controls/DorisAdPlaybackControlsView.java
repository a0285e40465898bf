/*
 * Inflates the ad playback controls layout into this view. Its play button and icon animation
 * state are public fields that DorisAdPlaybackControlsComponent reads and writes directly.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisAdPlaybackControlsView extends BaseView {

    public ImageView playButton;

    /**
     * False after inflation, matching the static pause image; it is true while the play animation
     * is the shown icon.
     */
    public boolean animatingIcon;
    public AnimatedVectorDrawableCompat playAnimation;

    public DorisAdPlaybackControlsView(ViewGroup parent, MainViewModel viewModel) {
        super(parent, viewModel);
    }


    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_ad_playback_controls, this);
        playButton = findViewById(R.id.button_play);
        // The pause image pairs with animatingIcon starting false.
        playButton.setImageResource(R.drawable.ic_pause);
    }

}
