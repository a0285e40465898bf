/*
 * Draws the winner view of a poll card in Compose. One nominee's media fills a box sized by its
 * video format, with translucent dark gradients over it. A competition label sits on top, plus a
 * duration and play badge for videos shown outside full screen. A bottom column holds the sponsor
 * logo, poll title, accent bar, winner heading and nominee name. The whole card is merged into one
 * accessibility node whose description is built from those same texts.
 */
package com.bradara.feature.pollgames.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.drawEdgeGradients
import com.bradara.android.core.component.ui.compose.formatTime
import com.bradara.android.core.component.ui.compose.sponsored.sponsorLogo
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.PollCardModel

@Composable
internal fun PollWinnerCard(
    model: PollCardModel,
    currentMediaIndex: MutableIntState,
    isFullScreen: Boolean
) {
    // The nominee is picked once, on first composition, because remember has no key, so later
    // changes to currentMediaIndex do not re-select it here. The index must lie within
    // model.nominees, or the lookup throws.
    val nomineeInfo = remember { model.nominees[currentMediaIndex.intValue] }
    val mediaItem = remember { nomineeInfo.mediaItem }
    val transparent = Color.Transparent
    // Color.Transparent is black with zero alpha, so copying only the alpha gives translucent
    // black. This brush runs from half opacity at the start of the gradient to almost none by 16%
    // of its length.
    val gradientToCreateBlackCurtain = remember {
        mutableStateOf(
            Brush.verticalGradient(
                0f to transparent.copy(alpha = .5f),
                .16f to transparent.copy(alpha = 0.0001f)
            )
        )
    }

    // The second brush stays almost clear until 48% of the length, then darkens to 70% opacity at
    // the far end.
    val gradientToCreateBlackCurtainAtBottom = remember {
        mutableStateOf(
            Brush.verticalGradient(
                0.48f to transparent.copy(alpha = 0.0001f),
                1f to transparent.copy(alpha = 0.7f)
            )
        )
    }

    // The list is rebuilt on every recomposition. Each piece is one entry, and a missing piece
    // becomes an empty entry instead of being dropped.
    val labels = mutableListOf<String>()
    labels.add(
        model.competitionLabelUiModel?.let {
            // The competition name is used only when a label model exists, says it should be
            // displayed and has a non-null name; every other case yields an empty entry.
            if (it.shouldDisplayCompetitionLabel) it.competitionName ?: "" else ""
        } ?: ""
    )
    labels.add("\n")

    val poll = model.pollInfo
    labels.add("${poll.title}\n")
    labels.add("${poll.typeName}\n")
    labels.add("${stringResource(R.string.accessibility_label_poll)}\n")
    labels.add("${stringResource(id = R.string.winner_label)}\n")
    labels.add("${nomineeInfo.detailInfo.name}\n")
    // With no sponsor this entry is empty. Otherwise the "presented by" text is joined straight
    // onto the sponsor name with no space added here.
    labels.add(poll.sponsor?.let { stringResource(id = R.string.accessibility_label_presented_by) + it.name }
        ?: "")
    labels.add("\n")
    labels.add("${stringResource(id = R.string.accessibility_hint)}\n")

    // joinToString with no arguments separates entries with ", ", so the text reads like "Name,
    // \n, Title\n, ..." with both commas and line breaks.
    val accessibilityLabels = labels.joinToString()
    // A card without video, or with a format other than Wide, Square or Portrait, falls back to a
    // square ratio.
    val aspectRatio = mediaItem.video?.let {
        when (it.format) {
            VideoFormat.Wide -> Modifier.aspectRatioOf(AspectRatio.WIDE_SCREEN)
            VideoFormat.Square -> Modifier.aspectRatioOf(AspectRatio.SQUARE)
            VideoFormat.Portrait -> Modifier.aspectRatioOf(AspectRatio.PORTRAIT)
            else -> Modifier.aspectRatioOf(AspectRatio.SQUARE)
        }
    } ?: Modifier.aspectRatioOf(AspectRatio.SQUARE)

    // Merging descendants under one contentDescription makes screen readers announce the card
    // once, using the joined labels.
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                contentDescription = accessibilityLabels
            }
            .then(aspectRatio)
    ) {

        Box(
            modifier = Modifier
                .drawEdgeGradients(
                    firstEdgeBrush = gradientToCreateBlackCurtain.value,
                    secondEdgeBrush = gradientToCreateBlackCurtainAtBottom.value
                )
        ) {
            // Passing isFullScreen as the poll trigger ties poll autoplay to full-screen mode,
            // while the config trigger is always on.
            PollInnerContent(
                content = mediaItem.video,
                imageUrl = mediaItem.thumbnail,
                autoPlayVideoTriggerConfig = true,
                autoPlayVideoTriggerPolls = isFullScreen
            )
        }
        model.competitionLabelUiModel?.let {
            PollsCompetitionLabel(
                modifier = Modifier.align(Alignment.TopStart),
                competitionLabel = it
            )
        }
        // The duration and play badge appear only for video nominees in the inline card. The
        // duration text is left out when the media item has no duration.
        if (nomineeInfo.mediaItem.video != null && !isFullScreen) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(UefaTheme.sizes.spacing.m)
                    .align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                mediaItem.duration?.let {
                    Text(
                        text = formatTime(it.toInt()),
                        modifier = Modifier
                            .padding(end = UefaTheme.sizes.spacing.s),
                        color = UefaTheme.colors.neutral.text01.copy(alpha = .5f),
                        style = UefaTheme.typography.s_150_System
                    )
                }
                Image(
                    painter = com.bradara.android.core.component.ui.compose.drawable.loadPainter(resId = R.drawable.ic_play),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                )
            }
        }
        // This inner merge groups the sponsor, title and winner texts into a single node within
        // the card.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = 20.dp)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            poll.sponsor?.logoUrl?.let {
                sponsorLogo(
                    modifier = Modifier
                        .padding(bottom = UefaTheme.sizes.spacing.m),
                    logoUrl = it
                )
            }
            Text(
                text = poll.title,
                modifier = Modifier
                    .padding(bottom = UefaTheme.sizes.spacing.s),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold
            )
            // A 20 by 2 dp bar in the brand accent colour, with rounded corners, separates the
            // title from the winner heading.
            Spacer(
                modifier = Modifier
                    .width(20.dp)
                    .height(2.dp)
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
                    .background(UefaTheme.colors.brand.accent01, RectangleShape)
            )
            Text(
                text = stringResource(id = R.string.winner_label),
                modifier = Modifier
                    .padding(
                        top = UefaTheme.sizes.spacing.s,
                        bottom = UefaTheme.sizes.spacing.xs
                    ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold
            )
            Text(
                text = nomineeInfo.detailInfo.name,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_System
            )
        }
    }
}
