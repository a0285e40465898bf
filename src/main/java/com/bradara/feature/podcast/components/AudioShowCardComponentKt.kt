/*
 * Builds the card shown for an audio show: a clickable rounded panel with a wide-screen cover and
 * a title beneath it. AudioShowCard derives one spoken description from the competition label,
 * title, live state and presenter, and attaches it to the whole card along with a play click
 * label. AudioShowCover layers the cover image with a playback indicator, an optional competition
 * label, an optional live badge and a sponsor logo, each pinned to its own corner. SponsorLogo and
 * CardTitle draw the last pieces with fixed sizing.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.misc.LiveNow
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AudioShowCard(
    modifier: Modifier,
    data: AudioShowData,
    presentedBy: String?,
    model: CompetitionLabelUiModel?,
    onCardClicked: () -> Unit
) {
    // Empty when there is no model or the label is hidden, so the description names the
    // competition only when the cover shows it.
    val labelDisplayName = model?.let {
        if (it.shouldDisplayCompetitionLabel) "${it.competitionName}. " else ""
    } ?: ""

    val titleDisplayName = "${data.title}. "
    val isLive = when (data.isLive) {
        true -> "${stringResource(id = R.string.core_lib_live_now)}. "
        else -> ""
    }
    // The presenter name follows the resource text directly with no added space; a null presenter
    // leaves this part out entirely.
    val presentedByWithStrings = when (presentedBy) {
        null -> null
        else -> "${stringResource(id = R.string.accessibility_label_presented_by)}$presentedBy. "
    }
    val contentStringResource = stringResource(id = R.string.accessibility_label_play)

    // Each present part ends in '. ', so with the label shown for competition C, title T, a live
    // show and presenter P, the result reads 'C. T. ' + live-now text + '. ' + presented-by text +
    // 'P. '.
    val contentDescription = StringBuilder()
        .append(labelDisplayName)
        .append(titleDisplayName)
        .append(isLive)
        .append(presentedByWithStrings ?: "")
        .toString()

    // Clipping comes before the background and clickable so the fill and the press indication stay
    // inside the rounded corners; the click label is the play text.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .clickable(
                onClickLabel = contentStringResource,
                onClick = onCardClicked
            ).semantics { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cover takes the full width at the wide-screen ratio, and only the PLAYING state
        // counts as playing.
        AudioShowCover(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(AspectRatio.WIDE_SCREEN),
            coverUrl = data.coverUrl,
            model = model,
            sponsorLogoUrl = data.sponsorLogoUrl,
            isPlaying = data.state == AudioStreamingState.PLAYING,
            isLive = data.isLive,
            placeholderResId = data.placeholderResId
        )
        CardTitle(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            title = data.title
        )
    }
}

/**
 * Children are drawn in order, so the cover image is the backdrop. The indicator, label, live
 * badge and sponsor logo sit on top of it at the bottom-end, top-start, top-end and bottom-start
 * corners.
 */
@Composable
fun AudioShowCover(
    modifier: Modifier,
    coverUrl: String,
    model: CompetitionLabelUiModel?,
    sponsorLogoUrl: String,
    isPlaying: Boolean,
    isLive: Boolean,
    placeholderResId: Int
) {
    Box(modifier = modifier) {
        // The same placeholder resource shows while loading and when the load fails; the image has
        // no description of its own because the card carries one.
        Image(
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            painter = rememberAsyncImagePainter(
                LocalContext.current.newImageRequestBuilder()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .data(coverUrl)
                    .build()
            )
        )

        // Only two states reach the indicator: PLAYING when playing, STOPPED otherwise.
        PlaybackIndicator(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.m)
                .align(Alignment.BottomEnd)
                .width(UefaTheme.sizes.spacing.l)
                .height(UefaTheme.sizes.spacing.l),
            state = when (isPlaying) {
                true -> AudioStreamingState.PLAYING
                else -> AudioStreamingState.STOPPED
            }
        )

        // The label is drawn under the same condition that adds the competition name to the card's
        // description.
        model?.let {
            if (model.shouldDisplayCompetitionLabel) {
                CompetitionLabel(
                    modifier = Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.s,
                            top = UefaTheme.sizes.spacing.s
                        )
                        .align(Alignment.TopStart),
                    logoResource = model.competitionLogo,
                    competitionName = model.competitionName,
                )
            }
        }

        // The live badge is composed only for live shows; its count argument is given the live-now
        // string resource.
        when (isLive) {
            true -> LiveNow(
                modifier = Modifier
                    .padding(UefaTheme.sizes.spacing.s)
                    .align(Alignment.TopEnd),
                // A light badge: the text takes neutral text01.
                showBadge = false,
                compact = false,
                count = R.string.core_lib_audio_show_card_live_now
            )
            else -> {
                // do nothing
            }
        }

        SponsorLogo(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.m)
                .align(Alignment.BottomStart),
            logoUrl = sponsorLogoUrl
        )
    }
}

/**
 * Width is capped at 50dp and the image fills that width, so its height follows the logo's own
 * proportions.
 */
@Composable
fun SponsorLogo(modifier: Modifier, logoUrl: String) {
    Box(modifier = modifier
        .wrapContentHeight()
        .widthIn(max = 50.dp)
    ) {
        Image(
            painter = rememberAsyncImagePainter(logoUrl),
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
fun CardTitle(modifier: Modifier, title: String) {
    // Padding is set on start, top and end only; the bottom stays at zero.
    Box(modifier = modifier.padding(UefaTheme.sizes.spacing.m, UefaTheme.sizes.spacing.m, UefaTheme.sizes.spacing.m )) {
        // Long titles are cut off after two lines.
        Text(
            text = title,
            color = UefaTheme.colors.neutral.text01,
            maxLines = 2,
            style = UefaTheme.typography.l_130_SystemBold
        )
    }
}
