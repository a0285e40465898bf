/*
 * Captures all twenty-one arguments of one VideoPlayer call and re-issues that call unchanged each
 * time Compose invokes this lambda with a Composer. The incoming change mask is discarded. Fixed
 * flags from RecomposeScopeImplKt.a(1) are used instead, so no change state from the first call
 * carries over. Every field is final, so each invoke draws with the values given at construction.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.videoplayer.VideoAsset;
import com.bradara.android.videoplayer.VideoCardType;
import com.bradara.android.videoplayer.VideoPlayerCallbacks;
import com.bradara.android.videoplayer.VideoPlayerManager;
import com.bradara.android.videoplayer.model.VideoPlayerState;
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerContent implements Function2 {
    public final VideoAsset $asset;
    public final boolean $autoPlay;
    public final VideoCardType $cardType;
    public final boolean $isMuted;
    public final boolean $isVideoActive;
    public final boolean $isFullscreen;
    public final Modifier $modifier;
    public final VideoPlayerState $playbackState;
    public final boolean $showControls;
    public final VideoPlayerCallbacks $callbacks;
    public final VideoPlayerViewModel $viewModel;
    public final int $position;
    /**
     * Unlike the other captured fields, this one has no $ prefix. It is still forwarded as
     * VideoPlayer's third argument.
     */
    public final VideoPlayerManager videoManager;
    public final Float $aspectRatio;
    public final Function0 $onClick;
    public final Function1 $onProgress;
    public final Function0 $onPlay;
    public final Function0 $onPause;
    public final Function0 $onReplay;
    public final Function0 $onFullscreen;
    public final Function0 $onClose;

    /**
     * Takes VideoPlayer's leading parameters in the same order, storing each once. The Composer
     * and flags are supplied later by invoke.
     */
    public VideoPlayerContent(Modifier modifier, Float aspectRatio, VideoPlayerManager videoManager,
            VideoPlayerViewModel viewModel, VideoPlayerState playbackState, VideoAsset asset, int position,
            boolean autoPlay, boolean isMuted, VideoCardType cardType, boolean isVideoActive, boolean showControls,
            boolean isFullscreen, VideoPlayerCallbacks callbacks, Function0 onClick, Function1 onProgress,
            Function0 onPlay, Function0 onPause, Function0 onReplay, Function0 onFullscreen, Function0 onClose,
            int defaults) {
        this.$modifier = modifier;
        this.$aspectRatio = aspectRatio;
        this.videoManager = videoManager;
        this.$viewModel = viewModel;
        this.$playbackState = playbackState;
        this.$asset = asset;
        this.$position = position;
        this.$autoPlay = autoPlay;
        this.$isMuted = isMuted;
        this.$cardType = cardType;
        this.$isVideoActive = isVideoActive;
        this.$showControls = showControls;
        this.$isFullscreen = isFullscreen;
        this.$callbacks = callbacks;
        this.$onClick = onClick;
        this.$onProgress = onProgress;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$onReplay = onReplay;
        this.$onFullscreen = onFullscreen;
        this.$onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The constant has only bit 0 set, so the flags passed on are the same on every invoke,
        // whatever the first call's arguments were.
        int flags = RecomposeScopeImplKt.a(1);
        // Arguments follow the constructor's order. Six Function0 callbacks share a type, so a
        // swapped pair such as onPlay and onPause would compile but trigger the wrong action.
        VideoPlayerComponentKt.VideoPlayer(this.$modifier, this.$aspectRatio, this.videoManager, this.$viewModel,
                this.$playbackState, this.$asset, this.$position, this.$autoPlay, this.$isMuted, this.$cardType,
                this.$isVideoActive, this.$showControls, this.$isFullscreen, this.$callbacks, this.$onClick,
                this.$onProgress, this.$onPlay, this.$onPause, this.$onReplay, this.$onFullscreen, this.$onClose,
                composer, flags);
        return Unit.INSTANCE;
    }
}
