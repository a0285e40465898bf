/*
 * Switches the play button icon of a DorisAdPlaybackControlsView through animated drawables. The
 * view's animatingIcon flag records which icon animation was last started. showPlayIcon and
 * showPauseIcon therefore act only when the state changes, and repeated calls are ignored. The
 * playing field is set on every call, even when the animation is skipped.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.components.common.controls.base.PlaybackControlsComponent;
import com.bradara.euro2016.R;

public class DorisAdPlaybackControlsComponent extends PlaybackControlsComponent<DorisAdPlaybackControlsView> {

    public boolean playing;

    public DorisAdPlaybackControlsComponent(DorisAdPlaybackControlsView view) {
        super(view);

    }


    @Override
    public final void showPlayIcon() {
        // Set before the early return, so it follows the last request rather than whether an
        // animation ran.
        playing = true;
        DorisAdPlaybackControlsView view = this.view;
        if (view.animatingIcon) {
            return;
        }
        view.animatingIcon = true;
        // Each switch builds a new drawable from the resource and stores it on the view before
        // starting it.
        view.playAnimation = AnimatedVectorDrawableCompat.create(view.getContext(), R.drawable.ic_play_animatable);
        view.playButton.setImageDrawable(view.playAnimation);
        //noinspection ConstantConditions
        view.playAnimation.start();
    }

    @Override
    public final void showPauseIcon() {
        playing = false;
        DorisAdPlaybackControlsView view = this.view;
        // The icon starts as the static pause image with animatingIcon false, so a pause call made
        // before any play call does nothing.
        if (!view.animatingIcon) {
            return;
        }
        view.animatingIcon = false;
        view.playAnimation = AnimatedVectorDrawableCompat.create(view.getContext(), R.drawable.ic_pause_animatable);
        view.playButton.setImageDrawable(view.playAnimation);
        //noinspection ConstantConditions
        view.playAnimation.start();
    }

}
