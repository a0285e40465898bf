/*
 * Draws a video card in Compose: a Coil-loaded background image, a competition label at the top
 * left, a playlist-length badge or duration icon at the top right, and a title block at the bottom
 * left. VideoCard works out a sizing model and a maximum title line count once from the card's
 * size and lock options, then passes them to VideoCardDuration and VideoCardTitle. The card's
 * subtype decides the image scaling, which top-right badge is drawn, and whether a sponsor logo
 * and login button can appear. The login button reports an impression when it first enters
 * composition, and its click runs onLoginClick and then onClick.
 */
package com.bradara.android.core.component.ui.compose.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.withCornerRadius
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.sponsored.sponsorLogo
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.LocalTheme
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The selected flag controls two things: the dark gradient over the image and whether the title
 * text is drawn at all. It defaults to true. Only the image is clickable, so taps on the badges or
 * the title block do not reach onClick unless they fall through to the image.
 */
@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    model: VideoCardModel,
    selected: Boolean = true,
    onClick: () -> Unit,
    onLoginClick: () -> Unit = {},
    onImpression: () -> Unit = {},
) {
    val theme = LocalTheme.current
    // Computed once per composition with no keys, so a later change to model.size or the theme
    // does not re-run it. LARGE uses an icon of xl + xs, larger than MEDIUM, while both keep
    // iconPadding at m.
    val sizingModel = remember {
        when (model.size) {
            VideoCardSize.SMALL -> VideoCardSizingModel(
                iconSize = theme.sizes.spacing.l,
                titlePadding = theme.sizes.spacing.xs,
                textStyle = theme.typography.s_130_SystemSemi,
                iconPadding = theme.sizes.spacing.s,
            )

            VideoCardSize.MEDIUM -> VideoCardSizingModel(
                iconSize = theme.sizes.spacing.xl,
                titlePadding = theme.sizes.spacing.s,
                textStyle = theme.typography.m_130_SystemSemi,
                iconPadding = theme.sizes.spacing.m,
            )

            VideoCardSize.LARGE -> VideoCardSizingModel(
                iconSize = theme.sizes.spacing.xl + theme.sizes.spacing.xs,
                titlePadding = theme.sizes.spacing.m,
                textStyle = theme.typography.xl_130_SystemBold,
                iconPadding = theme.sizes.spacing.m,
            )
        }
    }

    // Like sizingModel, this is remembered with no keys. SMALL always gets 2 lines. For other
    // sizes, a locked card with a login button also gets 2 lines, and every other case gets 3. For
    // example, a MEDIUM card with isLocked true and showLoginButton true gets 2; the same card
    // with showLoginButton false gets 3. A null lockedVideoOptions counts as unlocked.
    val lines = remember {
        when {
            model.size == VideoCardSize.SMALL -> 2
            model.lockedVideoOptions?.isLocked == true -> {
                if (model.lockedVideoOptions?.showLoginButton == true) 2 else 3
            }
            else -> 3
        }
    }

    // Children are stacked in declaration order, so the label, badge and title are drawn over the
    // image. The elevation01 background fills the clipped rounded shape while the image is still
    // loading or if it fails to load.
    Box(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .withCornerRadius(UefaTheme.sizes.roundCorners.m)
            .background(
                UefaTheme.colors.elevation.elevation01,
                RectangleShape
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        Image(
            rememberAsyncImagePainter(
                model.backgroundImageUrl,
            ),
            null,
            Modifier
                .fillMaxSize()
                .aspectRatio(model.aspectRatio)
                // Darkens the image so the title stays readable
                .applyModifierIf(selected) {
                    // drawContent must run before drawRect so the transparent-to-black gradient
                    // sits on top of the image; swapping the two calls would let the image cover
                    // the gradient.
                    drawWithContent {
                        drawContent()
                        drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                    }
                }
                .clickable { onClick() },
            contentScale = when {
                model is VideoCardModel.PosterVideoCardModel -> {
                    ContentScale.Crop
                }
                model is VideoCardModel.PlaylistVideoCardModel -> {
                    ContentScale.Crop
                }
                model.aspectRatio == AspectRatio.WIDE_SCREEN_EXTENDED -> {
                    ContentScale.Crop
                }
                model.aspectRatio == AspectRatio.WIDE_SCREEN -> {
                    ContentScale.FillBounds
                }
                else -> {
                    ContentScale.FillWidth
                }
            },
        )

        // The label is drawn only when the model is non-null and its shouldDisplayCompetitionLabel
        // flag is true.
        model.competitionLabelUiModel?.takeIf {
            it.shouldDisplayCompetitionLabel
        }?.let {
            CompetitionLabel(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(UefaTheme.sizes.spacing.xs),
                competitionName = it.competitionName,
                logoResource = it.competitionLogo,
            )
        }

        when (model) {
            is VideoCardModel.PlaylistVideoCardModel -> {
                // The lock state is passed as selected, and inside PlaylistLengthBadge that flag
                // decides whether the lock icon appears beside the count.
                PlaylistLengthBadge(
                    modifier = Modifier.align(Alignment.TopEnd),
                    playlistLength = model.playlistLength,
                    selected = model.lockedVideoOptions?.isLocked == true,
                )
            }

            else -> {
                // Every non-playlist card takes this branch. The sizing model supplies the icon
                // size and padding, and the lock state chooses between the lock icon and the play
                // icon.
                VideoCardDuration(
                    modifier = Modifier.align(Alignment.TopEnd),
                    duration = model.duration,
                    locked = model.lockedVideoOptions?.isLocked == true,
                    model = sizingModel
                )
            }
        }

        Box(
            modifier = Modifier
                .padding(sizingModel.iconPadding)
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.BottomStart
        ) {
            // streamUrl is non-null only for WideVideoCardModel, so only that type can show a
            // sponsor logo. locked is true only for a wide card that is both locked and set to
            // show the login button, so other card types never show the button. The wrapped
            // onClick runs onLoginClick before onClick.
            VideoCardTitle(
                modifier = Modifier.align(Alignment.BottomStart),
                title = model.title,
                streamUrl = (model as? VideoCardModel.WideVideoCardModel)?.streamUrl,
                selected = selected,
                locked = model is VideoCardModel.WideVideoCardModel && (model.lockedVideoOptions?.let { it.isLocked && it.showLoginButton } == true),
                sizing = sizingModel,
                lines = lines,
                onClick = {
                    onLoginClick()
                    onClick()
                },
                onImpression = onImpression
            )
        }
    }
}

/**
 * Nothing is drawn when playlistLength is null. The badge is a pill clipped with the xl spacing as
 * its corner radius, over a neutral background at 0.7 alpha so the image shows through.
 */
@Composable
fun PlaylistLengthBadge(
    modifier: Modifier,
    playlistLength: Int?,
    selected: Boolean,
) {
    playlistLength?.let {
        Box(
            modifier = modifier
                .padding(UefaTheme.sizes.spacing.m)
                .clip(RoundedCornerShape(UefaTheme.sizes.spacing.xl))
                .background(UefaTheme.colors.neutral.ui06.copy(alpha = 0.7f), RectangleShape)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.xs, vertical = UefaTheme.sizes.spacing.xs2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (selected) {
                    Image(
                        painter = loadPainter(R.drawable.support_lock_closed_filled),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = UefaTheme.sizes.spacing.xs2)
                            .size(12.dp),
                        colorFilter = ColorFilter.tint(UefaTheme.colors.brand.accent01)
                    )
                }
                Text(
                    text = stringResource(R.string.core_lib_videoplayer_playlist_length, it),
                    color = UefaTheme.colors.neutral.text03,
                    style = UefaTheme.typography.xs2_110_SystemSemi,
                )
            }
        }
    }
}

/**
 * The duration text is skipped when duration is null, but the icon is always drawn. The icon uses
 * the sizing model's titlePadding for its padding and iconSize for its size.
 */
@Composable
fun VideoCardDuration(
    modifier: Modifier,
    duration: String?,
    locked: Boolean,
    model: VideoCardSizingModel
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        duration?.let {
            Text(
                text = it,
                Modifier,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_SystemSemi,
                textAlign = TextAlign.Center
            )
        }
        Image(
            painter = loadPainter(if (locked) R.drawable.login_locked_icon else R.drawable.ic_play),
            contentDescription = "",
            modifier = Modifier
                .padding(model.titlePadding)
                .size(model.iconSize)
        )
    }
}

/**
 * The sponsor logo, title and login button are stacked top to bottom, each only under its own
 * condition. If selected is false, locked is false and streamUrl is null, the column is empty. The
 * title is cut with an ellipsis after lines lines.
 */
@Composable
fun VideoCardTitle(
    modifier: Modifier,
    title: String,
    streamUrl: String?,
    selected: Boolean,
    locked: Boolean,
    sizing: VideoCardSizingModel,
    lines: Int,
    onClick: () -> Unit,
    onImpression: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        streamUrl?.let {
            sponsorLogo(
                Modifier.padding(bottom = UefaTheme.sizes.spacing.xs2),
                it
            )
        }

        if (selected) {
            Text(
                title,
                color = UefaTheme.colors.neutral.text01,
                style = sizing.textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = lines
            )
        }

        if (locked) {
            // Keyed on Unit, this fires onImpression once when the locked branch enters
            // composition, not on every recomposition. It fires again only if locked turns false
            // and then true, because that removes the effect and adds it back.
            LaunchedEffect(Unit) {
                onImpression()
            }
            PrimaryButton(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xs),
                text = stringResource(R.string.core_lib_login_button_highlights),
                shape = ButtonShape.CHIP,
                iconRes = R.drawable.ic_play_small,
                onClick = onClick,
            )
        }
    }
}
