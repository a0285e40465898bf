/*
 * Emits the children of a ConstraintLayout for a video player: the player surface, an overlay box,
 * a label, animated controls and info panels, and a status view for buffering or connection
 * problems, each pinned by constrainAs to one of five references. invoke reads playerState once,
 * derives size modifiers from the expanded flag and VideoFormat, and caches callbacks and
 * constraint lambdas in composer slots keyed on what they capture. It writes recomposeTrigger
 * first and compares helpersHashCode before and after emission to decide whether
 * invalidateCallback runs. Slots and replace groups are matched by position, so the call order
 * must not vary between recompositions.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.c
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

/**
 * The state fields are holders, not snapshots. playerState, heightState and slowConnectionState
 * are read during invoke and passed on to nested blocks, and recomposeTrigger is written on each
 * run, so any other code holding the same instances sees these reads and writes. The plain fields
 * are fixed for the life of the instance.
 */
class VideoPlayerComponentConstraintLayout5(
    val recomposeTrigger: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val invalidateCallback: () -> Unit,
    val playerState: MutableState<VideoPlayerState>,
    val asset: VideoAsset,
    val aspectRatio: Float?,
    val heightState: MutableIntState,
    val slowConnectionState: MutableState<Boolean>,
    val playerManager: VideoPlayerManager,
    val viewModel: VideoPlayerViewModel,
    val showControls: Boolean,
    val isVisible: Boolean,
    val cardType: VideoCardType,
    val showTitle: Boolean,
    val showBadge: Boolean,
    val callbacks: VideoPlayerCallbacks,
    val isFullscreen: Boolean,
    val showStatus: Boolean,
    val showProgress: Boolean,
    val showSeekBar: Boolean,
    val onSeek: (Float) -> Unit,
    val onQualityChange: Function1<*, *>,
    val onPlayerAction: Function1<*, *>,
    val onErrorRetry: Function1<*, *>,
    val isOffline: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The unchecked casts below turn remembered slot values back into the function types the
     * children expect. They hold only because each slot is filled just before its cast with the
     * matching callback or constraint object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // body is skipped and the children emitted on the previous pass stay as they are.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Written before any child is emitted, on every pass that is not skipped, so each
            // content pass produces a write that readers of recomposeTrigger can observe.
            recomposeTrigger.value = Unit
            // Snapshot of the helpers hash taken before any constrainAs call runs; comparing it at
            // the end tells whether this pass changed the scope's helpers.
            val previousHelpersHashCode = layoutScope.helpersHashCode
            // Opens the content group and hands out the references of the five constrained children
            val (overlayRef, stateRef, controlsRef, labelRef, infoRef) =
                com.google.crypto.tink.shaded.protobuf.a_2.i(layoutScope, composer, -740209983)

            // playerState is read once so every branch below decides from the same value; nested
            // blocks get the holder itself and read it on their own.
            val playerStateValue = playerState.value
            // Size of the player surface. When expanded, Square keeps a square ratio and every
            // other format fills. When collapsed, Portrait uses the caller's aspectRatio if
            // present, and Wide and Square use fixed ratios. Example: collapsed Portrait with
            // aspectRatio 0.5 gives Modifier.aspectRatio(0.5); with null it falls back to
            // fillMaxSize.
            val updatedModifier = if (playerStateValue.isExpanded) {
                if (asset.format == VideoFormat.Square) {
                    aspectRatioOf(Modifier, AspectRatio.SQUARE)
                } else {
                    Modifier.fillMaxSize()
                }
            } else {
                // The when has no else branch, so as an expression it must cover every VideoFormat
                // value; adding a format stops compilation here until a branch is added.
                when (asset.format) {
                    VideoFormat.Portrait -> aspectRatio?.let { Modifier.aspectRatio(it) } ?: Modifier.fillMaxSize()
                    VideoFormat.Wide -> aspectRatioOf(Modifier, AspectRatio.WIDE_SCREEN)
                    VideoFormat.Square -> aspectRatioOf(Modifier, AspectRatio.SQUARE)
                }
            }
            // Both states are read during composition, so a change to the height or to the
            // slow-connection flag recomposes this content.
            val height = heightState.intValue
            val isSlowConnection = slowConnectionState.value

            // Each callback is kept in a composer slot and rebuilt only when a value it captures
            // changes. viewModel is compared by instance, so a new view model replaces the stored
            // callback, while the same one reuses it across recompositions.
            val touchChanged = composer.changedInstance(viewModel)
            var onTouch = composer.rememberedValue()
            if (touchChanged || onTouch === Composer.Empty) {
                onTouch = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$1$1`(viewModel)
                composer.updateRememberedValue(onTouch)
            }
            // isVisible is captured as well, so toggling visibility rebuilds this callback even
            // when viewModel is unchanged.
            val seekEnabledChanged = composer.changed(isVisible) or composer.changedInstance(viewModel)
            var onSeekEnabled = composer.rememberedValue()
            if (seekEnabledChanged || onSeekEnabled === Composer.Empty) {
                onSeekEnabled = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$2$1`(viewModel, isVisible)
                composer.updateRememberedValue(onSeekEnabled)
            }
            // onSeekStart, onFullscreenToggle, onMuteToggle and onCastToggle capture only
            // viewModel and are rebuilt only when it changes.
            val seekStartChanged = composer.changedInstance(viewModel)
            var onSeekStart = composer.rememberedValue()
            if (seekStartChanged || onSeekStart === Composer.Empty) {
                onSeekStart = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$3$1`(viewModel)
                composer.updateRememberedValue(onSeekStart)
            }
            // The play/pause callback also captures isFullscreen, so entering or leaving full
            // screen hands VideoPlayer a new callback object.
            val playPauseChanged = composer.changedInstance(viewModel) or composer.changed(isFullscreen)
            var onPlayPause = composer.rememberedValue()
            if (playPauseChanged || onPlayPause === Composer.Empty) {
                onPlayPause = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$4$1`(viewModel, isFullscreen)
                composer.updateRememberedValue(onPlayPause)
            }
            val fullscreenToggleChanged = composer.changedInstance(viewModel)
            var onFullscreenToggle = composer.rememberedValue()
            if (fullscreenToggleChanged || onFullscreenToggle === Composer.Empty) {
                onFullscreenToggle = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$5$1`(viewModel)
                composer.updateRememberedValue(onFullscreenToggle)
            }
            val muteToggleChanged = composer.changedInstance(viewModel)
            var onMuteToggle = composer.rememberedValue()
            if (muteToggleChanged || onMuteToggle === Composer.Empty) {
                onMuteToggle = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$6$1`(viewModel)
                composer.updateRememberedValue(onMuteToggle)
            }
            val castToggleChanged = composer.changedInstance(viewModel)
            var onCastToggle = composer.rememberedValue()
            if (castToggleChanged || onCastToggle === Composer.Empty) {
                onCastToggle = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$7$1`(viewModel)
                composer.updateRememberedValue(onCastToggle)
            }

            // The player surface is emitted first and gets no constrainAs modifier, unlike the
            // children after it.
            VideoPlayer(
                updatedModifier,
                aspectRatio,
                playerManager,
                viewModel,
                playerStateValue,
                asset,
                height,
                showControls,
                isVisible,
                cardType,
                showTitle,
                showBadge,
                isSlowConnection,
                callbacks,
                onTouch as Function0<*>,
                onSeekEnabled as Function1<*, *>,
                onSeekStart as Function0<*>,
                onPlayPause as Function0<*>,
                onFullscreenToggle as Function0<*>,
                onMuteToggle as Function0<*>,
                onCastToggle as Function0<*>,
                composer,
                0
            )

            // && binds tighter than ||, so the overlay box is emitted only when isVisible is true
            // and either overlay mode is on or controls are shown. Example: visible, not in
            // overlay mode, controls hidden gives an empty group, while visible with overlay on
            // and controls hidden emits the box. Both branches open a replace group, so the single
            // endReplaceGroup after them always closes one.
            if (!playerStateValue.isOverlayMode && !playerStateValue.areControlsVisible || !isVisible) {
                composer.startReplaceGroup(-759721415)
            } else {
                composer.startReplaceGroup(-737766440)
                // The start offset is 24f in overlay mode and 0f otherwise. It is the only key of
                // the overlay constraints, so switching overlay mode rebuilds them and nothing
                // else does.
                val logoStartOffset = if (playerStateValue.isOverlayMode) 24f else 0f
                val offsetChanged = composer.changed(logoStartOffset)
                var overlayConstraints = composer.rememberedValue()
                if (offsetChanged || overlayConstraints === Composer.Empty) {
                    overlayConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$8$1`(logoStartOffset)
                    composer.updateRememberedValue(overlayConstraints)
                }
                val logoModifier = with(layoutScope) {
                    Modifier.constrainAs(overlayRef, overlayConstraints as (ConstrainScope) -> Unit)
                }
                // Remembered with no keys: the instance stored on first composition is reused for
                // as long as this slot exists.
                var hiddenOverlayBlock = composer.rememberedValue()
                if (hiddenOverlayBlock === Composer.Empty) {
                    hiddenOverlayBlock = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$9$1`.INSTANCE
                    composer.updateRememberedValue(hiddenOverlayBlock)
                }
                // The two applyModifierIf calls get opposite conditions, !isOverlayMode here and
                // isOverlayMode below, so they choose between the hidden block and the active
                // block on the same constrained modifier.
                val logoModifierWithLayer = applyModifierIf(
                    logoModifier,
                    !playerStateValue.isOverlayMode,
                    hiddenOverlayBlock as (Modifier) -> Modifier
                )
                // changed(playerState) compares the holder, not its current value, so a new
                // VideoPlayerState assigned into the same holder does not rebuild this block; the
                // block receives the holder and can read the latest value itself.
                val overlayBlockChanged = composer.changedInstance(viewModel) or composer.changed(playerState)
                var activeOverlayBlock = composer.rememberedValue()
                if (overlayBlockChanged || activeOverlayBlock === Composer.Empty) {
                    activeOverlayBlock = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$10$1`(viewModel, playerState)
                    composer.updateRememberedValue(activeOverlayBlock)
                }
                Box(
                    applyModifierIf(
                        logoModifierWithLayer,
                        playerStateValue.isOverlayMode,
                        activeOverlayBlock as (Modifier) -> Modifier
                    ),
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()

            // The label appears only in label mode while controls are hidden. A null label still
            // opens its own inner replace group, so the two closing calls stay paired in every
            // case.
            if (playerStateValue.isLabelMode() && !playerStateValue.areControlsVisible) {
                composer.startReplaceGroup(-577948730)
                val label = playerStateValue.label
                if (label == null) {
                    composer.startReplaceGroup(-736541445)
                } else {
                    composer.startReplaceGroup(-736541444)
                    var labelConstraints = composer.rememberedValue()
                    if (labelConstraints === Composer.Empty) {
                        labelConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$11$1$1`.INSTANCE
                        composer.updateRememberedValue(labelConstraints)
                    }
                    ThemedText(
                        0,
                        composer,
                        with(layoutScope) { Modifier.constrainAs(labelRef, labelConstraints as (ConstrainScope) -> Unit) },
                        label
                    )
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-759721415)
            }
            composer.endReplaceGroup()

            // Controls constraints take no inputs and are created once; controlsRef is also handed
            // to the info constraints further down.
            var controlsConstraints = composer.rememberedValue()
            if (controlsConstraints === Composer.Empty) {
                controlsConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$12$1`.INSTANCE
                composer.updateRememberedValue(controlsConstraints)
            }
            val controlsModifier = with(layoutScope) {
                Modifier.constrainAs(controlsRef, controlsConstraints as (ConstrainScope) -> Unit)
            }
            // Controls fade in and out with areControlsVisible and are kept hidden whenever
            // isVisible is false; their content block is built from playerState, asset, viewModel,
            // playerManager and isVisible.
            AnimatedVisibility(
                playerStateValue.areControlsVisible && isVisible,
                controlsModifier,
                fadeIn(),
                fadeOut(),
                null,
                c(
                    -1081707391,
                    composer,
                    `VideoPlayerComponentKt$VideoPlayerComponent$15$2$13`(playerState, asset, viewModel, playerManager, isVisible)
                ),
                composer,
                200064,
                16
            )

            // Keyed on controlsRef, so if the scope hands out a different reference the info
            // constraints are rebuilt around it.
            val controlsRefChanged = composer.changed(controlsRef)
            var infoConstraints = composer.rememberedValue()
            if (controlsRefChanged || infoConstraints === Composer.Empty) {
                infoConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$14$1`(controlsRef)
                composer.updateRememberedValue(infoConstraints)
            }
            val statusModifier = with(layoutScope) {
                Modifier.constrainAs(infoRef, infoConstraints as (ConstrainScope) -> Unit)
            }
            // The info panel has stricter visibility than the controls: it also needs playback not
            // stopped and overlay mode off. Example: with controls visible in overlay mode the
            // controls show but the info panel stays hidden. heightState is passed as the holder
            // rather than its current value.
            AnimatedVisibility(
                playerStateValue.areControlsVisible && isVisible &&
                    !playerStateValue.playbackState.isStopped() && !playerStateValue.isOverlayMode,
                statusModifier,
                fadeIn(),
                fadeOut(),
                null,
                c(
                    985167736,
                    composer,
                    `VideoPlayerComponentKt$VideoPlayerComponent$15$2$15`(
                        asset,
                        playerState,
                        showProgress,
                        showSeekBar,
                        cardType,
                        viewModel,
                        playerManager,
                        onSeek,
                        onQualityChange,
                        onPlayerAction,
                        heightState
                    )
                ),
                composer,
                200064,
                16
            )

            // Status views appear only when showStatus is set. Each state below constrains its
            // view to the same stateRef, and at most one of them is emitted per pass.
            if (showStatus) {
                composer.startReplaceGroup(-728022055)
                val state = playerStateValue.videoState
                // Buffering shows the loader only when the state asks for it and label mode is
                // off; otherwise an empty group keeps the nesting the same.
                if (state is VideoState.Buffering) {
                    composer.startReplaceGroup(-728107832)
                    if (state.showLoader && !playerStateValue.isLabelMode()) {
                        composer.startReplaceGroup(-728002804)
                        var loadingConstraints = composer.rememberedValue()
                        if (loadingConstraints === Composer.Empty) {
                            loadingConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$16$1`.INSTANCE
                            composer.updateRememberedValue(loadingConstraints)
                        }
                        LoadingComponent(
                            with(layoutScope) {
                                Modifier.constrainAs(stateRef, loadingConstraints as (ConstrainScope) -> Unit)
                            },
                            composer,
                            48
                        )
                    } else {
                        composer.startReplaceGroup(-759721415)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    // The three non-buffering states each build a centered Box node inline; only
                    // the constraint lambda and the inner component differ between them.
                    val center = Alignment.Center
                    if (state == VideoState.GenericError) {
                        composer.startReplaceGroup(-727360577)
                        var errorConstraints = composer.rememberedValue()
                        if (errorConstraints === Composer.Empty) {
                            errorConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$17$1`.INSTANCE
                            composer.updateRememberedValue(errorConstraints)
                        }
                        val boxModifier = with(layoutScope) {
                            Modifier.constrainAs(stateRef, errorConstraints as (ConstrainScope) -> Unit)
                        }
                        // Centered box node around the error component
                        val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                        // The composite key hash identifies this node's place in the composition
                        // and is stored on the node below.
                        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materializedModifier = composer.materializeModifier(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        // On the first composition of this group composer.inserting is true and a
                        // new layout node is created; later passes reuse the existing node. The
                        // matching endNode comes after the inner component, so that component
                        // becomes this node's child.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        // Measure policy, composition locals and modifier are applied through
                        // Updater on each pass; the composite key hash is written only when the
                        // node is new or the remembered hash differs.
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                        // Unlike the player surface, a collapsed Portrait here always fills and
                        // ignores aspectRatio. Example: collapsed Portrait with aspectRatio 0.5
                        // gets fillMaxSize for the error view but aspectRatio(0.5) for the player.
                        val errorModifier = if (playerStateValue.isExpanded) {
                            if (asset.format == VideoFormat.Square) {
                                aspectRatioOf(Modifier, AspectRatio.SQUARE)
                            } else {
                                Modifier.fillMaxSize()
                            }
                        } else {
                            when (asset.format) {
                                VideoFormat.Portrait -> Modifier.fillMaxSize()
                                VideoFormat.Wide -> aspectRatioOf(Modifier, AspectRatio.WIDE_SCREEN)
                                VideoFormat.Square -> aspectRatioOf(Modifier, AspectRatio.SQUARE)
                            }
                        }
                        // The retry callback captures asset, viewModel and onErrorRetry, so a
                        // change to any of the three rebuilds it.
                        val retryChanged = composer.changedInstance(asset) or composer.changedInstance(viewModel) or
                            composer.changed(onErrorRetry)
                        var onRetry = composer.rememberedValue()
                        if (retryChanged || onRetry === Composer.Empty) {
                            onRetry = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$18$1$1`(asset, viewModel, onErrorRetry)
                            composer.updateRememberedValue(onRetry)
                        }
                        VideoPlayerErrorComponent(0, composer, errorModifier, onRetry as Function0<*>, false)
                        // Closes the Box node opened before the component, then the error group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (state == VideoState.NoInternetConnection) {
                        composer.startReplaceGroup(-725163762)
                        var noConnectionConstraints = composer.rememberedValue()
                        if (noConnectionConstraints === Composer.Empty) {
                            noConnectionConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$19$1`.INSTANCE
                            composer.updateRememberedValue(noConnectionConstraints)
                        }
                        val boxModifier = with(layoutScope) {
                            Modifier.constrainAs(stateRef, noConnectionConstraints as (ConstrainScope) -> Unit)
                        }
                        // Centered box node around the no-connection component
                        val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materializedModifier = composer.materializeModifier(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                        val noConnectionModifier = if (playerStateValue.isExpanded) {
                            if (asset.format == VideoFormat.Square) {
                                aspectRatioOf(Modifier, AspectRatio.SQUARE)
                            } else {
                                Modifier.fillMaxSize()
                            }
                        } else {
                            when (asset.format) {
                                VideoFormat.Portrait -> Modifier.fillMaxSize()
                                VideoFormat.Wide -> aspectRatioOf(Modifier, AspectRatio.WIDE_SCREEN)
                                VideoFormat.Square -> aspectRatioOf(Modifier, AspectRatio.SQUARE)
                            }
                        }
                        VideoPlayerNoConnectionComponent(
                            noConnectionModifier,
                            asset.format == VideoFormat.Portrait,
                            false,
                            isOffline,
                            composer,
                            0,
                            4
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (state == VideoState.SlowInternetConnection) {
                        composer.startReplaceGroup(-723343597)
                        if (state !is VideoState.InPlayState) {
                            slowConnectionState.value = false
                        }
                        var slowConnectionConstraints = composer.rememberedValue()
                        if (slowConnectionConstraints === Composer.Empty) {
                            slowConnectionConstraints = `VideoPlayerComponentKt$VideoPlayerComponent$15$2$21$1`.INSTANCE
                            composer.updateRememberedValue(slowConnectionConstraints)
                        }
                        val boxModifier = with(layoutScope) {
                            Modifier.constrainAs(stateRef, slowConnectionConstraints as (ConstrainScope) -> Unit)
                        }
                        // Centered box node around the slow-connection component
                        val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materializedModifier = composer.materializeModifier(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                        val slowConnectionModifier = if (playerStateValue.isExpanded) {
                            if (asset.format == VideoFormat.Square) {
                                aspectRatioOf(Modifier, AspectRatio.SQUARE)
                            } else {
                                Modifier.fillMaxSize()
                            }
                        } else {
                            when (asset.format) {
                                VideoFormat.Portrait -> Modifier.fillMaxSize()
                                VideoFormat.Wide -> aspectRatioOf(Modifier, AspectRatio.WIDE_SCREEN)
                                VideoFormat.Square -> aspectRatioOf(Modifier, AspectRatio.SQUARE)
                            }
                        }
                        SlowConnectionComponent(
                            slowConnectionModifier,
                            asset.format == VideoFormat.Portrait,
                            false,
                            isOffline,
                            composer,
                            0
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-577462323)
                        composer.endReplaceGroup()
                    }
                }
            } else {
                // With showStatus off, an empty group stands in for the status section.
                composer.startReplaceGroup(-759721415)
            }
            // The first call closes the status group; the second closes the content group opened
            // when the references were obtained at the top.
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            // If constraining the children changed the scope's helpers, invalidateCallback is
            // recorded as a side effect, so it runs after this composition is applied rather than
            // during it.
            if (layoutScope.helpersHashCode != previousHelpersHashCode) {
                composer.recordSideEffect(invalidateCallback)
            }
        }
    }
}
