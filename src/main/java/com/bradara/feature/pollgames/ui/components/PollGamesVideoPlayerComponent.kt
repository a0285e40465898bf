/*
 * Shows a poll-game video card in Compose by hosting media3 PlayerView instances inside
 * AndroidView. The main composable reacts to VideoPlayState and drives two players: the shared
 * player owned by VideoPlayerManager, and a separate back ExoPlayer that it keeps seeked to the
 * manager's position. On API levels above 25 the back player is drawn behind a 90% opaque
 * background layer. When the state is stopped, both player views leave the composition and the
 * thumbnail fades in. A progress bar polls the manager's player every 150 ms while playing.
 */
package com.bradara.feature.pollgames.ui.components

import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loading, pausing and resetting happen only when playingState or autoPlay changes, and only when
 * autoPlay is true. The saved position is still updated whatever autoPlay is.
 */
@Composable
internal fun PollGamesVideoPlayerComponent(
    modifier: Modifier,
    videoPlayerManager: VideoPlayerManager,
    exoPlayerBack: ExoPlayer,
    videoAsset: VideoAsset,
    hideVideo: Boolean = false,
    playingState: VideoPlayState,
	autoPlay: Boolean,
	onClickContainer: () -> Unit,
) {
	val context = LocalContext.current
	var duration by remember { mutableStateOf(0L) }
	// Keyed on the format's ordinal, so the mode is only recomputed when the format changes.
	// Portrait zooms and crops to fill the view. Wide and Square stretch to fill, because their
	// container below already has the matching aspect ratio.
	val resizeMode by remember(videoAsset.format.ordinal) {
		mutableIntStateOf(
            when (videoAsset.format) {
                VideoFormat.Portrait -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                VideoFormat.Wide -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                VideoFormat.Square -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            }
        )
	}
	// `duration` holds the last saved playback position, not the media length. It is read again
	// after each state is handled. PAUSED seeks the back player to the current position.
	LaunchedEffect(playingState, autoPlay) {
		when (playingState) {
			VideoPlayState.PLAYING -> {
				if (autoPlay) {
					videoPlayerManager.setMuted(false)
					val asset = videoAsset.id
					// If the manager already holds this asset, playback resumes without a reload.
					// A null id never matches, so it always reloads.
					if (asset != null && asset == videoPlayerManager.currentAsset?.id) {
						videoPlayerManager.setPlayWhenReady(true)
					} else {
						// After a fresh load, the back player jumps to the saved position so it
						// lines up with where the card last stopped or paused.
						videoPlayerManager.load(videoAsset, VideoCardType.POLLS, false, true, true)
						exoPlayerBack.seekTo(duration)
					}
					// The back player starts in both branches, so it runs alongside the manager's
					// player.
					exoPlayerBack.play()
				}
				// The position is read right after starting. For a fresh load this is usually near
				// 0.
				duration = videoPlayerManager.currentPosition()
			}

			VideoPlayState.PAUSED -> {
				if (autoPlay) {
					videoPlayerManager.pause(resolveUrl(videoAsset), true)
					exoPlayerBack.pause()
					// Moves the back player to the exact frame where the manager's player paused.
					exoPlayerBack.seekTo(videoPlayerManager.currentPosition())
				}
				duration = videoPlayerManager.currentPosition()
			}

			VideoPlayState.STOPPED -> {
				if (autoPlay) {
					videoPlayerManager.pause(resolveUrl(videoAsset), false)
					exoPlayerBack.pause()
					// STOPPED rewinds the back player and clears the saved position. The next
					// fresh load therefore seeks the back player to 0.
					exoPlayerBack.seekTo(0)
				}
				duration = 0L
			}

			else -> {}
		}
	}

	// Children are stacked in order: back surface, tinted background, front player with its click
	// overlay, thumbnail, and progress bar on top.
	Box(
		modifier = modifier.fillMaxSize(),
		contentAlignment = Alignment.Center
	) {
		// video
		if (!hideVideo && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			VideoSurface(modifier, exoPlayerBack, playingState, videoAsset)
		}

		val videoBackgroundColor = UefaTheme.colors.elevation.background
		Box(
			modifier = Modifier
				.fillMaxSize()
				.then(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) Modifier.alpha(0.9f) else Modifier)
				.background(
					color = videoBackgroundColor,
					shape = RectangleShape
				)
		)

		// The front player and its click target exist only while the state is not stopped.
		if (!playingState.isStopped()) {
			val responsive = when (videoAsset.format) {
				VideoFormat.Wide -> {
					Modifier.aspectRatioOf(AspectRatio.WIDE_SCREEN)
                }

				VideoFormat.Square -> {
					Modifier.aspectRatioOf(AspectRatio.SQUARE)
				}

				VideoFormat.Portrait -> {
					Modifier.fillMaxSize()
				}
			}
			Box(
				modifier = responsive,
				contentAlignment = Alignment.Center
			) {
				AndroidView(
					factory = {
						(LayoutInflater.from(context)
							.inflate(
								R.layout.media_player_stand_alone,
								null
							) as PlayerView).apply {
							// The factory attaches the manager's player once, when the view is
							// created. The update block rebinds it later.
							player = videoPlayerManager.player
							useController = false

							setBackgroundColor(Color.TRANSPARENT)
							// The shutter, shown before the first frame, matches the card
							// background rather than black.
							setShutterBackgroundColor(videoBackgroundColor.toArgb())
							minimumHeight = 0
							minimumWidth = 0
						}
					},
					modifier = modifier.fillMaxSize(fraction = 1f).wrapContentHeight(),
					update = {
						if (playingState.isPlaying()) {
							// The player is reassigned on each update while playing. In other
							// states the view keeps whatever player it last had.
							it.player = videoPlayerManager.player
						}
						it.resizeMode = resizeMode
					}
				)

				// A transparent overlay that catches taps with no ripple. The top corners are
				// clipped only when hideVideo is true.
				Box(
					modifier =
					Modifier
						.matchParentSize()
						.applyModifierIf(hideVideo) {
                            clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                        }
						.clickable(
							indication = null,
							interactionSource = remember { MutableInteractionSource() }
						) {
							onClickContainer()
						}
				)
			}
		}

		// Assets without a thumbnail show nothing when stopped, only the background.
		if (videoAsset.thumbnail != null) {
			AnimatedVisibility(visible = playingState.isStopped(), enter = enterTransition, exit = exitTransition) {
				VideoThumbnailContent(videoAsset)
			}
		}

		// Playback progress
		ProgressBar(
			modifier.align(Alignment.BottomCenter),
			playingState,
			{ videoPlayerManager.player.duration },
			{ videoPlayerManager.player.currentPosition })
	}
}

/**
 * Enter fades in over 200 ms. Exit waits 200 ms and then fades over 200 ms, 400 ms in total.
 */
internal val enterTransition = fadeIn(tween(200, easing = easing))
internal val exitTransition = fadeOut(tween(200, delayMillis = 200, easing = easing))

/**
 * Draws the back ExoPlayer only. Wide and Square use FIT here, whereas the front view uses FILL.
 */
@Composable
internal fun VideoSurface(
	modifier: Modifier,
	exoPlayerBack: ExoPlayer,
	playingState: VideoPlayState,
	videoAsset: VideoAsset
) {
	val context = LocalContext.current
	if (!playingState.isStopped()) {
		AndroidView(
			factory = {
				(LayoutInflater.from(context)
					.inflate(
						R.layout.media_player_stand_alone,
						null
					) as PlayerView).apply {
					useController = false

					setBackgroundColor(Color.TRANSPARENT)
					setShutterBackgroundColor(Color.TRANSPARENT)
					minimumHeight = 0
					minimumWidth = 0
				}
			},
			modifier = modifier.fillMaxSize(fraction = 1f).wrapContentHeight(),
			update = {
				it.player = when (playingState) {
					VideoPlayState.STOPPED -> exoPlayerBack
					VideoPlayState.PAUSED -> exoPlayerBack
					VideoPlayState.PLAYING -> exoPlayerBack
					else -> exoPlayerBack
				}
				it.resizeMode = when (videoAsset.format) {
					VideoFormat.Portrait -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
					VideoFormat.Wide -> AspectRatioFrameLayout.RESIZE_MODE_FIT
					VideoFormat.Square -> AspectRatioFrameLayout.RESIZE_MODE_FIT
				}
			}
		)
	}

	AnimatedVisibility(visible = playingState.isStopped(), enter = enterTransition, exit = exitTransition) {
		VideoThumbnailContent(videoAsset)
	}
}

@Composable
internal fun ProgressBar(
	modifier: Modifier,
	playingState: VideoPlayState,
	getDuration: () -> Long,
	getCurrentPosition: () -> Long
) {
	val context = LocalContext.current
	// Starts at 1 so the division in the progress update can never be by zero.
	val duration = remember { mutableStateOf(1L) }
	val currentPosition = remember { mutableStateOf(0L) }

	// The effect is keyed on playingState. When the state leaves PLAYING, the polling coroutine is
	// cancelled and the last values stay frozen.
	LaunchedEffect(key1 = playingState) {
		if (playingState.isPlaying()) {
			coroutineScope {
				launch {
					while (true) {
						// Negative readings, such as an unset duration, are clamped to 0 for
						// position and 1 for duration.
						currentPosition.value = getCurrentPosition().takeIf { it >= 0L } ?: 0L
						duration.value = getDuration().takeIf { it >= 1L } ?: 1L
						delay(150L)
					}
				}
			}
		}
	}

	// The update block runs after the factory, so the bar turns determinate on first display.
	// Progress is a percentage using integer division: a position of 30000 ms with a duration of
	// 120000 ms gives 3000000 / 120000 = 25.
	AndroidView(
		factory = {
			val view = LayoutInflater.from(context)
				.inflate(
					R.layout.video_progress_bar,
					null
				) as LinearProgressIndicator
			view.apply {
				isIndeterminate = true
				// The color comes from the theme attribute color_success. It is resolved with
				// references followed, and its data field is used as the color value.
				setIndicatorColor(
					TypedValue().apply {
						val theme = context.theme
						theme.resolveAttribute(
							com.bradara.feature.core.panenka.R.attr.color_success,
							this,
							true
						)
					}.data
				)
			}
			view
		},
		modifier = modifier.fillMaxSize(fraction = 1f).wrapContentHeight(),
		update = {
			it.isIndeterminate = false
			it.progress = (((currentPosition.value * 100) / duration.value).takeIf { it >= 0 } ?: 0).toInt()
		}
	)
}
