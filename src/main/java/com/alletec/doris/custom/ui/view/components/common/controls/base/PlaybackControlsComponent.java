package com.alletec.doris.custom.ui.view.components.common.controls.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.entity.VideoType;

/**
 * The play/pause, rewind and forward controls (the ad controls are a second instance). The hooks
 * do nothing here; each player's controls override the ones their views have.
 */
public abstract class PlaybackControlsComponent<T extends BaseView> extends BaseComponent<T> implements IPlaybackControlsComponent.Input {

    /**
     * EMPTY holds a null view, so code using it must not touch view.
     */
    public static final PlaybackControlsComponent EMPTY = new PlaybackControlsComponent(null) {
    };

    /**
     * Starts as a no-op Output so events can be sent before a listener is set.
     */
    public IPlaybackControlsComponent.Output output = new IPlaybackControlsComponent.Output() {
    };

    public PlaybackControlsComponent(T view) {
        super(view);
    }

    /** Shows the button of the playing state. */
    public void showPlayIcon() {
    }

    /** Shows the button of the paused state. */
    public void showPauseIcon() {
    }

    public void showControls() {
        show();
    }

    public void hideControls() {
        hide();
    }

    public void setSeekEnabled(boolean enabled) {
    }

    public void createSeekHelper() {
    }

    public void clearSeekHelper() {
    }

    public void setSeekingActive(boolean active) {
    }

    public void showSeekIndicator(long offset) {
    }

    public void hideSeekIndicator() {
    }

    public void onVideoTypeChanged(VideoType type) {
    }

    /** Position reached while seeking with the controls. */
    public void updatePosition(long position) {
    }

    /** Leaves seek mode: the seek indicator goes away. */
    public void endSeek() {
        setSeekingActive(false);
        hideSeekIndicator();
    }
}
