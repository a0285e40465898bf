/*
 * Draws a circular story tile: a round image inside a state-coloured ring, an optional chip
 * overlapping the ring's bottom edge, and a two-line title underneath. For watched stories,
 * gradient placeholders replace the image, ring and title. StorytellerRoundTile works out its
 * flags and colours from the theme and the isWatched, isLive, isLoading, isSelected and isEnabled
 * inputs. It then passes them to the private helpers: LiveChip picks a themed drawable or falls
 * back to RoundTileChip, Title renders the text, and TitlePlaceholder draws two bars. Image load
 * state lives in an int remembered per profileImage, so the dark placeholder shows until Coil
 * reports success.
 */
package com.torsano.ui.compose.components.tiles

import android.content.Context
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.common.resolveDrawableSource
import com.torsano.ui.compose.components.lists.row.VisibleTiles
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.compose.gravityToAlignment
import com.torsano.ui.platform.ClipBox
import com.torsano.ui.util.AppStateUtils
import com.bradara.euro2016.R

/**
 * Gradient disc used for watched tiles. Padding comes before clip, so the offset stays as empty
 * space around the circle. aspectRatio(1) makes the box square, which lets RoundedCornerShape(50)
 * form a full circle. Disabling focus keeps the disc out of focus traversal.
 */
@Composable
internal fun RoundPlaceholderTile(
    offset: Dp,
    gradient: Brush,
) {
    Box(
        modifier =
            Modifier
                .padding(offset)
                .clip(RoundedCornerShape(50))
                .aspectRatio(ratio = 1f)
                .background(brush = gradient)
                .then(other = Modifier.focusable(enabled = false)),
    )
}

@Suppress("LongMethod")
@Composable
internal fun StorytellerRoundTile(
    modifier: Modifier,
    profileImage: String,
    title: String,
    isLive: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    isLoading: Boolean,
    imageUrl: String?,
    isWatched: Boolean,
    isNew: Boolean,
    theme: UiTheme.Theme,
    hasBorder: Boolean,
    visibleTiles: VisibleTiles,
    isCompact: Boolean,
    showProgress: Boolean,
    onClick: () -> Unit,
) {
    // 0 means the image has not loaded yet and 1 means Coil's onSuccess fired. Keying on
    // profileImage resets the value to 0 when the URL changes, so the placeholder background shows
    // again for the new image.
    val imageState = remember(profileImage) { mutableIntStateOf(0) }
    val storyTiles: UiTheme.Theme.StoryTilesTheme = theme.storyTiles
    val font: ThemeBuilder.StorytellerResource.StorytellerFont? = theme.font
    val circular: UiTheme.Theme.StoryTilesTheme.CircularTileTheme = storyTiles.circularTile
    // A watched tile never shows the highlighted ring. For example, isWatched false with isLive
    // true gives true, while isWatched true gives false whatever the other flags are.
    val showBorder: Boolean = !isWatched && (isLive || isLoading)
    val newLabel: Boolean = !isWatched && isEnabled
    // True only for unwatched tiles that are selected or loading. Together with the theme's
    // showNew flag, it decides whether the chip is drawn.
    val label: Boolean = !isWatched && (isSelected || isLoading)
    val showChip: Boolean = storyTiles.chip.showNew
    val context: Context = LocalContext.current
    // Set to true on each click before onClick runs, and also used as a key of the remembered
    // click modifier.
    val isActiveState = remember { mutableStateOf(value = false) }
    // The ring uses the theme's borderWidth when highlighted and innerGap otherwise. The same
    // value also insets the image below, so switching state changes the image size by the
    // difference.
    val borderWidth = (if (showBorder) circular.borderWidth else circular.innerGap).dp
    // Four cases: chip state with ring gives alertColor, chip state without ring gives the chip
    // background, ring alone gives the unread colour plus pathGradient, and neither gives the read
    // colour. For example, an unwatched, enabled, live tile has newLabel and showBorder true, so
    // its ring is alertColor. Below, only the color is read, as the ring colour.
    val backgroundBrush =
        if (label || newLabel) {
            if (showBorder) {
                RoundTileBackground(
                    color = Color(circular.liveChip.alertColor),
                    gradient = null,
                )
            } else {
                RoundTileBackground(
                    color = Color(circular.liveChip.background),
                    gradient = null,
                )
            }
        } else {
            if (showBorder) {
                RoundTileBackground(
                    color = Color(circular.borderColorUnread),
                    gradient = circular.pathGradient,
                )
            } else {
                RoundTileBackground(
                    color = Color(circular.borderColorRead),
                    gradient = null,
                )
            }
        }
    val titleStyle: UiTheme.Theme.StoryTilesTheme.TitleTheme = storyTiles.title
    // A null theme colour means the border falls back to the background colour picked above.
    // UiTheme holds no separate border colour for these tiles, so the background colour is used.
    val borderColor: Int? = null
    // chipOffset pushes the chip 5dp below the image's bottom edge. borderGap separates the ring
    // from the image and the image from the title.
    val chipOffset = 5.dp
    val borderGap = 2.dp
    // Unwatched tiles that are highlighted or enabled use textColor, and the rest use
    // readTextColor. Watched tiles show a title placeholder instead, so for them the colour only
    // matters through this branch.
    val titleColor = Color(if (showBorder || newLabel) circular.title.textColor else circular.title.readTextColor)
    val lineHeight = titleStyle.lineHeight.sp
    val fontSize = titleStyle.textSize.sp
    val liveChipTextColor = if (isLive) Color(circular.liveChip.textColor) else Color(circular.liveChip.darkModeTextColor)
    val titleTextAlign = gravityToAlignment(titleStyle.gravity)
    // Inspection mode (previews) skips loadFontFamily and leaves the family null, which falls back
    // to the default font.
    val titleFontFamily =
        if (LocalInspectionMode.current) {
            null
        } else {
            loadFontFamily(font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BOLD)
        }
    val textStyle: TextStyle =
        TextStyle(
            color = titleColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = titleFontFamily,
            lineHeight = lineHeight,
        )
    // The chip text has a fixed 11sp size and 14sp line height; only its colour and font family
    // come from the theme.
    val descriptionTextStyle: TextStyle =
        TextStyle(
            color = liveChipTextColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily =
                loadFontFamily(font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.MEDIUM),
            lineHeight = 14.sp,
        )
    // The horizontal brush fills the title bars and the vertical one fills the disc; isNew chooses
    // the dark colour set over the light one for both.
    val lightPlaceholderBrush: Brush =
        Brush.horizontalGradient(
            colors = if (isNew) darkGradientTriple else lightGradientTriple,
        )
    val darkPlaceholderBrush: Brush =
        Brush.verticalGradient(
            colors = if (isNew) darkGradientPair else lightGradientPair,
        )

    val coroutineScope = rememberCoroutineScope()

    // Tile accessibility description - invalidated when content changes
    val profileDescription: String =
        remember(title, isLive, isEnabled, isSelected, hasBorder) {
            buildTileDescription(title, isLive, isEnabled, isSelected, hasBorder)
        }

    // Horizontal part of the title gravity, vertical bits dropped
    val titleAlignment: Alignment.Horizontal =
        when (titleStyle.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.START -> Alignment.Start
            Gravity.END -> Alignment.End
            else -> Alignment.CenterHorizontally
        }

    // Watched tiles keep the modifier but have clicking disabled.
    val clickEnabled = !isWatched
    // The extension lambda is remembered and rebuilt only when a key changes, such as a new
    // onClick or profileImage. applyIf then applies it to the outer modifier.
    val clickModifier =
        remember<Modifier.() -> Modifier>(isActiveState, theme, clickEnabled, onClick, profileImage) {
            {
                clickable(enabled = clickEnabled) {
                    isActiveState.value = true
                    onClick()
                }
            }
        }

    // On TV the click modifier is not attached here, so this tile adds no clickable there.
    ClipBox(
        modifier
            .applyIf(!AppStateUtils.isTv(context), clickModifier)
            .wrapContentSize(),
        showProgress,
        RoundedCornerShape(50),
        false,
    ) {
        // All child semantics are replaced by one description, so accessibility services read the
        // tile as a single node. The children also clear their own semantics.
        Column(
            modifier = Modifier.clearAndSetSemantics { contentDescription = profileDescription },
            horizontalAlignment = titleAlignment,
        ) {
            // BottomCenter anchors the chip to the bottom of the image, and chipOffset then moves
            // it down so it overlaps the ring.
            Box(contentAlignment = Alignment.BottomCenter) {
                if (isWatched) {
                    RoundPlaceholderTile(
                        offset = borderGap,
                        gradient = darkPlaceholderBrush,
                    )
                } else {
                    // Order matters. The border is drawn on the outer square. Padding of
                    // borderWidth + borderGap then insets the image. For example, a 3dp ring plus
                    // the 2dp gap gives 5dp. The clip makes the inner area circular, and the
                    // placeholder background is added only while imageState is 0.
                    Box(
                        modifier =
                            Modifier
                                .aspectRatio(ratio = 1f)
                                .border(
                                    width = borderWidth,
                                    color = borderColor?.let { Color(it) } ?: backgroundBrush.color,
                                    shape = RoundedCornerShape(50),
                                ).padding(borderWidth + borderGap)
                                .clip(RoundedCornerShape(50))
                                .applyIf(imageState.intValue == 0) {
                                    background(brush = darkPlaceholderBrush)
                                },
                    ) {
                        // contentDescription is null because the parent Column already supplies
                        // the tile's description. onSuccess flips imageState, which removes the
                        // placeholder background on the next composition.
                        AsyncImage(
                            model = profileImage,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                            onSuccess = { imageState.intValue = 1 },
                        )
                    }
                    // The imageUrl argument is passed to the chip as its text.
                    if (label && showChip) {
                        LiveChip(
                            modifier = Modifier.offset(y = chipOffset),
                            textStyle = descriptionTextStyle,
                            theme = theme,
                            enabled = showBorder,
                            text = imageUrl,
                        )
                    }
                }
            }
            // Compact tiles drop the title area entirely, placeholder included.
            if (!isCompact) {
                if (isWatched) {
                    TitlePlaceholder(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = borderGap),
                        lineHeight = lineHeight,
                        fontSize = fontSize,
                        gradient = lightPlaceholderBrush,
                        alignment = titleAlignment,
                    )
                } else {
                    Title(
                        modifier = Modifier.padding(top = borderGap),
                        title = title,
                        textAlign = titleTextAlign,
                        textStyle = textStyle,
                    )
                }
            }
        }
    }
}

/**
 * Adds a 1dp ring only when a colour is given. The fallback 0 is there only to satisfy the
 * non-null Color constructor inside a branch that runs when color is non-null.
 */
private fun Modifier.roundTileChipColoredBorder(color: Int?): Modifier =
    applyIf(color != null) {
        border(
            width = 1.dp,
            color = Color(color ?: 0),
            shape = RoundedCornerShape(50),
        )
    }

/**
 * composed reads the theme at composition time. When enabled the pill uses alertColor; otherwise
 * it uses the plain chip background.
 */
private fun Modifier.liveChipBackground(
    theme: UiTheme.Theme,
    enabled: Boolean,
): Modifier =
    composed {
        val liveStyle = theme.storyTiles.circularTile.liveChip
        background(
            color = Color(if (enabled) liveStyle.alertColor else liveStyle.background),
            shape = RoundedCornerShape(50),
        )
    }

/**
 * Text pill drawn when no themed drawable applies. Layers from outside in: a 3dp ring in the list
 * background colour, which cuts the chip out of the image ring; an optional coloured ring; 1dp
 * padding; then the pill fill. Both Box and Text clear semantics, so the tile description covers
 * the chip.
 */
@Composable
private fun RoundTileChip(
    modifier: Modifier,
    textStyle: TextStyle,
    theme: UiTheme.Theme,
    title: String?,
    enabled: Boolean,
) {
    // Null or blank text falls back to the live indicator string. For example, "" and null both
    // give the resource, while "New" stays "New".
    val contentDescription: String =
        title?.ifBlank { stringResource(id = R.string.storyteller_indicator_live) }
            ?: stringResource(id = R.string.storyteller_indicator_live)
    val color: Int? = null
    Box(
        modifier =
            modifier
                .wrapContentSize(align = Alignment.Center)
                .border(
                    width = 3.dp,
                    color = Color(color = theme.lists.backgroundColor),
                    shape = RoundedCornerShape(50),
                ).roundTileChipColoredBorder(color)
                .padding(1.dp)
                .liveChipBackground(theme = theme, enabled = enabled)
                .clearAndSetSemantics {},
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = contentDescription,
            modifier =
                Modifier
                    .padding(horizontal = 9.dp, vertical = 3.5.dp)
                    .clearAndSetSemantics {},
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * When enabled and a drawable is set, that drawable is shown. When disabled and a dark-mode
 * drawable is set, that one is shown. Otherwise the text chip is used. For example, enabled with a
 * null drawable falls to RoundTileChip with the alert background.
 */
@Composable
private fun LiveChip(
    modifier: Modifier,
    textStyle: TextStyle,
    theme: UiTheme.Theme,
    enabled: Boolean,
    text: String?,
) {
    val liveStyle = theme.storyTiles.circularTile.liveChip
    val label: ThemeBuilder.StorytellerResource.StorytellerDrawable? = liveStyle.drawable
    val value: ThemeBuilder.StorytellerResource.StorytellerDrawable? = liveStyle.darkModeDrawable
    if (label != null && enabled) {
        val liveIconSource = resolveDrawableSource(label)
        AsyncImage(
            model = liveIconSource,
            contentDescription = "Story is Live",
            modifier = modifier,
            contentScale = ContentScale.None,
        )
    } else if (value != null && !enabled) {
        val newBadgeLabel = resolveDrawableSource(value)
        AsyncImage(
            model = newBadgeLabel,
            contentDescription = "Story is Live and Read",
            modifier = modifier,
            contentScale = ContentScale.None,
        )
    } else {
        RoundTileChip(
            modifier = modifier,
            textStyle = textStyle,
            theme = theme,
            title = text,
            enabled = enabled,
        )
    }
}

@Composable
private fun Title(
    modifier: Modifier,
    title: String,
    textAlign: TextAlign,
    textStyle: TextStyle,
) {
    Column(
        modifier = modifier,
    ) {
        // Previews use the Material onSurface colour; at runtime the colour is the one from
        // textStyle.
        val textColor =
            if (LocalInspectionMode.current) {
                MaterialTheme.colorScheme.onSurface
            } else {
                textStyle.color
            }

        // minLines and maxLines are both 2, so the title always takes two lines of height. Short
        // and long titles then leave tiles in a row equally tall, and longer text ends in an
        // ellipsis.
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics {}
                    .then(other = Modifier.focusable(enabled = false)),
            text = title,
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = textColor,
            textAlign = textAlign,
            style = textStyle,
        )
    }
}

/**
 * Two rounded bars stand in for a two-line title, at 80% and 50% of the width and aligned like the
 * real title.
 */
@Composable
private fun TitlePlaceholder(
    modifier: Modifier,
    lineHeight: TextUnit,
    fontSize: TextUnit,
    gradient: Brush,
    alignment: Alignment.Horizontal,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = alignment,
    ) {
        val density = LocalDensity.current
        val firstLine = Modifier.fillMaxWidth(0.8f)
        // Converts the sp sizes to dp using the current density, font scale included.
        val firstLineDensity = remember(density) { { density } }.invoke()
        val smallerWidth1 = with(firstLineDensity) { lineHeight.toDp() }
        val largerWidth1 = with(firstLineDensity) { fontSize.toDp() }
        // The bar's height is the smaller of the line height and font size in dp. The top padding
        // comes after height and before background, so it is taken from inside that height. For
        // example, 18sp and 14sp at scale 1 give 14dp, of which 9dp is painted.
        Box(
            modifier =
                firstLine
                    .then(firstLine.height(minOf(smallerWidth1, largerWidth1)))
                    .padding(top = 5.dp)
                    .background(
                        brush = gradient,
                        shape = RoundedCornerShape(50),
                    ).clip(shape = RoundedCornerShape(50))
                    .then(Modifier.focusable(enabled = false)),
        )
        val secondLine = Modifier.fillMaxWidth(0.5f)
        val secondLineDensity = remember(density) { { density } }.invoke()
        val smallerWidth2 = with(secondLineDensity) { lineHeight.toDp() }
        val largerWidth2 = with(secondLineDensity) { fontSize.toDp() }
        // Same sizing as the first bar but with 3dp top padding, so 14dp gives an 11dp painted
        // bar.
        Box(
            modifier =
                secondLine
                    .then(secondLine.height(minOf(smallerWidth2, largerWidth2)))
                    .padding(top = 3.dp)
                    .background(
                        brush = gradient,
                        shape = RoundedCornerShape(50),
                    ).then(Modifier.focusable(enabled = false)),
        )
    }
}
