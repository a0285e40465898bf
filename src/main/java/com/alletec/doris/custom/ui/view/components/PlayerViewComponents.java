/*
 * Holds one reference per piece of the player UI: the player view, its main view model, the layout
 * containers and each overlay and control component, so other code can reach any of them through
 * one object. No field is assigned here, so any of them may be null until a subclass fills it in.
 * refreshComponents is the only abstract member, and what it does is up to each subclass. Two
 * component types appear twice: playbackControls with playbackControlsAlt, and watermark with
 * watermarkAlt, giving two separate slots of the same kind.
 */
package com.alletec.doris.custom.ui.view.components;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alletec.doris.custom.ui.view.components.common.audio.base.AudioBackgroundDimComponent;
import com.alletec.doris.custom.ui.view.components.common.audio.base.AudioLabelComponent;
import com.alletec.doris.custom.ui.view.components.common.channellogo.base.ChannelLogoComponent;
import com.alletec.doris.custom.ui.view.components.common.controls.base.PlaybackControlsComponent;
import com.alletec.doris.custom.ui.view.components.common.dim.base.DimOverlayComponent;
import com.alletec.doris.custom.ui.view.components.common.loading.base.LoadingComponent;
import com.alletec.doris.custom.ui.view.components.common.nowplaying.base.NowPlayingComponent;
import com.alletec.doris.custom.ui.view.components.common.skipmarker.base.SkipMarkerComponent;
import com.alletec.doris.custom.ui.view.components.common.thumbnail.base.ContentThumbnailComponent;
import com.alletec.doris.custom.ui.view.components.common.timebar.base.TimeBarComponent;
import com.alletec.doris.custom.ui.view.components.common.topbar.base.TopBarComponent;
import com.alletec.doris.custom.ui.view.components.common.watermark.base.WatermarkComponent;
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView;
import com.alletec.doris.custom.ui.view.components.mobile.cast.base.CastStateComponent;
import com.alletec.doris.custom.ui.view.components.mobile.controls.base.DelayedLoadControlsComponent;
import com.alletec.doris.custom.ui.view.components.mobile.controls.base.RestartControlsComponent;
import com.alletec.doris.custom.ui.view.components.mobile.error.base.ErrorOverlayComponent;
import com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.base.ExternalOverlayComponent;
import com.alletec.doris.custom.ui.view.components.mobile.nerdstats.base.NerdStatsComponent;
import com.alletec.doris.custom.ui.view.components.mobile.overlay.base.ControlsOverlayComponent;
import com.alletec.doris.custom.ui.view.components.mobile.playlist.base.PlaylistComponent;
import com.alletec.doris.custom.ui.view.components.mobile.screencontrol.base.ScreenControlsComponent;
import com.alletec.doris.custom.ui.view.components.mobile.topbar.base.CloseButtonComponent;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;

public abstract class PlayerViewComponents {
    /**
     * Typed as DorisPlayerView, so holders of this object can call that class's own methods
     * without a cast.
     */
    public DorisPlayerView playerView;
    /**
     * This is the same type that every BaseView takes in its constructor to register its view
     * model listeners.
     */
    public MainViewModel mainViewModel;
    /**
     * The containers are typed as plain framework layouts, so any subclass of them, such as
     * DorisCoordinatorLayout, can be stored.
     */
    public ConstraintLayout topConstraintLayout;
    public ConstraintLayout bottomConstraintLayout;
    public CoordinatorLayout coordinatorLayout;
    public ControlsOverlayComponent controlsOverlay;
    public DimOverlayComponent dimOverlay;
    public TopBarComponent topBar;
    public PlaybackControlsComponent playbackControls;
    public TimeBarComponent timeBar;
    public ScreenControlsComponent screenControls;
    public LoadingComponent loading;
    public ErrorOverlayComponent errorOverlay;
    public ContentThumbnailComponent contentThumbnail;
    public AudioBackgroundDimComponent audioBackgroundDim;
    public AudioLabelComponent audioLabel;
    public PlaylistComponent playlist;
    public DelayedLoadControlsComponent delayedLoadControls;
    public RestartControlsComponent restartControls;
    public NerdStatsComponent nerdStats;
    public CloseButtonComponent closeButton;
    public WatermarkComponent watermark;
    public SkipMarkerComponent skipMarker;
    /**
     * This is a second playback controls slot, separate from playbackControls, and setting one
     * leaves the other unchanged.
     */
    public PlaybackControlsComponent playbackControlsAlt;
    /**
     * This is a second watermark slot, separate from watermark, and setting one leaves the other
     * unchanged.
     */
    public WatermarkComponent watermarkAlt;
    public CastStateComponent castState;
    public ExternalOverlayComponent externalOverlay;
    public NowPlayingComponent nowPlaying;
    public ChannelLogoComponent channelLogo;

    /**
     * It takes no arguments and returns nothing, so a subclass must work only from the fields
     * above.
     */
    abstract public void refreshComponents();
}
