/*
 * Renders a sponsored video card that switches between an autoplaying player and a still
 * thumbnail. RenderSponsoredVideoCard holds two state flags and builds the spoken description from
 * the competition label, title, video marker, spoken duration and sponsor. It places
 * SponsoredVideoCardContainer inside the sponsored frame. The container cross-fades the player and
 * the thumbnail on shouldDisplayVideo, and its callbacks flip that flag and clear
 * shouldDisplayVideoPreview. For portrait videos the preview flag is also the frame's visible
 * state, and a click on the card or on the frame calls onCardClicked.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.sponsored.videoStreamCard
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import com.bradara.euro2016.R
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel

/**
 * Owns the state the container changes. shouldDisplayVideo switches between player and thumbnail.
 * shouldDisplayVideoPreview only ever goes from true to false here, once the preview ends.
 */
@Composable
internal fun RenderSponsoredVideoCard(
    modifier: Modifier,
    model: SponsoredVideoCardUiModel,
    onCardClicked: () -> Unit,
) {
    // Both flags start true, so the card first shows the player with the preview still running.
    val shouldDisplayVideo = remember { mutableStateOf(true) }
    val shouldDisplayVideoPreview = remember { mutableStateOf(true) }
    // Player and thumbnail use the same 400 ms fades, so one fades out while the other fades in.
    val enterTransition = fadeIn(animationSpec = tween(durationMillis = 400, easing = EasyInEasyOut))
    val exitTransition = fadeOut(animationSpec = tween(durationMillis = 400, easing = EasyInEasyOut))

    val competitionLabel = model.competitionLabelUiModel
    val videoAsset = model.videoAsset

    // A null label and a hidden label both give an empty string, so the description then starts
    // with the title.
    val competitionDescription = competitionLabel?.let {
        if (it.shouldDisplayCompetitionLabel) "${it.competitionName}. " else ""
    } ?: ""
    val titleDescription = "${model.title}. "
    // When accessibilityIsVideo is false, a single space stands in for the video label.
    val videoDescription = if (model.accessibilityIsVideo) {
        stringResource(id = R.string.core_lib_all_stories_tab_videos) + ". "
    } else {
        " "
    }

    // Duration is "ss", "mm:ss" or "hh:mm:ss"; reversed so seconds come first.
    val durationDescription = run {
        // For "1:02:05" the reversed list is ["05", "02", "1"], giving 1 hour, 2 minutes and 5
        // seconds, each with the plural word for its count. "45" gives only seconds. Parts that
        // are missing or not numbers add nothing, and an empty duration gives an empty string.
        val duration = model.duration.split(":").reversed()

        val hours = duration.getOrNull(2)?.toIntOrNull()?.let {
            "$it ${pluralStringResource(R.plurals.core_lib_hours, it)} "
        } ?: ""
        val minutes = duration.getOrNull(1)?.toIntOrNull()?.let {
            "$it ${pluralStringResource(R.plurals.core_lib_minutes, it)} "
        } ?: ""
        val seconds = duration.getOrNull(0)?.toIntOrNull()?.let {
            "$it ${pluralStringResource(R.plurals.core_lib_seconds, it)}. "
        } ?: ""
        "$hours$minutes$seconds"
    }

    val sponsorDescription = model.sponsorName?.let {
        stringResource(id = R.string.accessibility_label_presented_by) + it + ". "
    }
    // Pieces are joined in a fixed order: competition, title, video label, duration, sponsor.
    val cardDescription = competitionDescription +
        titleDescription +
        videoDescription +
        durationDescription +
        (sponsorDescription ?: "")
    // Read here because stringResource must run in composition, not inside the clickable setup.
    val openLabel = stringResource(id = R.string.accessibility_label_open)

    // Only portrait videos tie the frame's visible state to the preview flag.
    val isPortrait = videoAsset.format == VideoFormat.Portrait
    val headerBackgroundState = if (isPortrait) {
        shouldDisplayVideoPreview
    } else {
        // Other formats get their own remembered state, which nothing changes, so it stays true.
        remember { mutableStateOf(true) }
    }

    // The clickable modifier carries the open label for accessibility, and the frame's onClick
    // calls the same callback.
    CardSponsoredComponent(
        modifier = modifier
            .clickable(
                onClick = { onCardClicked() },
                onClickLabel = openLabel,
            )
            .semantics {
                contentDescription = cardDescription
            },
        title = model.title,
        label = model.sponsorLogoUrl,
        visible = headerBackgroundState,
        card = {
            SponsoredVideoCardContainer(
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                shouldDisplayVideo = shouldDisplayVideo.value,
                shouldDisplayVideoPreview = shouldDisplayVideoPreview.value,
                model = model,
                onToggleVideo = { shouldDisplayVideo.value = !shouldDisplayVideo.value },
                onVideoPreviewEnd = { shouldDisplayVideoPreview.value = false },
            )
        },
        onClick = { onCardClicked() },
    )
}

/**
 * The card's video: the player (autoplaying while the card plays) or, once toggled off, its
 * thumbnail with a play icon that toggles the player back. The preview ends when the player hides
 * its title, that is once the video plays.
 */
@Composable
private fun SponsoredVideoCardContainer(
    enterTransition: EnterTransition,
    exitTransition: ExitTransition,
    shouldDisplayVideo: Boolean,
    shouldDisplayVideoPreview: Boolean,
    model: SponsoredVideoCardUiModel,
    onToggleVideo: () -> Unit,
    onVideoPreviewEnd: () -> Unit,
) {
    // Both states are handed to the player, which writes them; this function only reacts to their
    // changes.
    val isTitleVisible = remember { mutableStateOf(true) }
    val showControls = remember { mutableStateOf(false) }
    // Keyed on the value, so the effect reruns on each change. After the parent clears the preview
    // flag, later hides of the title no longer call onVideoPreviewEnd.
    LaunchedEffect(isTitleVisible.value) {
        if (!isTitleVisible.value && shouldDisplayVideoPreview) onVideoPreviewEnd()
    }
    // A stopped or paused player gives way to the thumbnail.
    LaunchedEffect(showControls.value) {
        if (showControls.value && shouldDisplayVideo) onToggleVideo()
    }
    Box {
        // The two AnimatedVisibility blocks take opposite conditions, so only one is the target at
        // a time, though both can be present while fading.
        AnimatedVisibility(visible = shouldDisplayVideo, enter = enterTransition, exit = exitTransition) {
            AutoPlayVideoCardComponent(
                key = model.id,
                videoAsset = model.videoAsset,
                shouldPlay = model.isPlaying,
                isVisibleState = isTitleVisible,
                showControlsState = showControls,
            )
        }
        // The thumbnail click resets showControls before toggling. The next time the player sets
        // it true, the key changes and the effect above runs again.
        AnimatedVisibility(visible = !shouldDisplayVideo, enter = enterTransition, exit = exitTransition) {
            videoStreamCard(
                aspectRatio = when (model.videoAsset.format) {
                    VideoFormat.Wide -> AspectRatio.WIDE_SCREEN
                    VideoFormat.Square -> AspectRatio.SQUARE
                    VideoFormat.Portrait -> AspectRatio.PORTRAIT
                },
                backgroundImage = model.videoAsset.thumbnailUrl.orEmpty(),
                model = model.competitionLabelUiModel,
                onClick = {
                    showControls.value = false
                    onToggleVideo()
                },
            )
        }
    }
}
