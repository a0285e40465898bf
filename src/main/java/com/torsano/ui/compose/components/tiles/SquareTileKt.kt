package com.torsano.ui.compose.components.tiles

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.ThumbnailSize
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.components.chips.LiveChip
import com.torsano.ui.compose.components.chips.UnreadChip
import com.torsano.ui.compose.gravityToAlignment
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.platform.ClipBox
import com.torsano.ui.common.isTablet
import com.bradara.euro2016.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun StorytellerSquareTile(
    modifier: Modifier,
    id: String,
    url: Thumbnails,
    title: String,
    subtitle: String?,
    unread: Boolean,
    live: Boolean,
    showEyebrow: Boolean,
    enabled: Boolean,
    description: String?,
    theme: UiTheme.Theme,
    hasEyebrow: Boolean,
    showTitle: Boolean,
    showLive: Boolean,
    showUnread: Boolean,
    gradientHeights: MutableMap<String, Float>,
    compact: Boolean,
    settings: SettingsTheme?,
    selected: Boolean,
    clickable: Boolean = false,
    onPositioned: (Dp) -> Unit = {},
    onClick: () -> Unit,
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    // Reset to 0.dp when url changes. Until the first layout pass reports a real height, the
    // request below is built for the small thumbnail.
    var layoutNodeHeight by remember(url) {
        mutableStateOf(0.dp)
    }

    val cornerRadius = theme.storyTiles.rectangularTile.cornerRadius.dp
    // Reset whenever url changes, so a new thumbnail gets its own retries.
    var errorCount by remember(url) { mutableIntStateOf(0) }
    val suspendCancellable = rememberCoroutineScope()

    // Holds the focus state set below and decides whether the border is drawn. It has no key, so
    // it survives url changes.
    val isImageLoadSuccess = remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(cornerRadius)

    val shouldApplyFocusModifiers = !showTitle
    val mergedStorytellerSquareBoxModifier = modifier
        .wrapContentSize()
        .aspectRatio(2f / 3f)
        .clip(shape)
        .background(Color.Transparent, RectangleShape)
        .onGloballyPositioned {
            // The pixel size is converted to dp with the current density. onPositioned is called
            // on every positioning callback, not only when the height changes.
            layoutNodeHeight = with(density) { it.size.height.toDp() }
            onPositioned(layoutNodeHeight)
        }
        .semantics { contentDescription = buildTileDescription(title, unread, live, showEyebrow, showLive) }
        .applyIf(context.isTablet().not()) {
            onFocusChanged { isImageLoadSuccess.value = it.isFocused }
                .applyIf(isImageLoadSuccess.value) {
                    // The border colour is picked to contrast with the theme: white on dark
                    // themes, black on light ones.
                    border(2.dp, if (theme.isDark) Color.White else Color.Black, RectangleShape)
                }
                .debounceClickable(shouldApplyFocusModifiers, url, onClick)
        }

    ClipBox(
        modifier = mergedStorytellerSquareBoxModifier,
        borderEnabled = clickable,
        shape = shape,
        aspectRatioEnabled = true,
        content = {
            // Keyed on the error count so that a retry starts a fresh image request.
            key(errorCount) {
                // Preview and inspection draw a bundled drawable instead of loading an image over
                // the network.
                if (LocalInspectionMode.current) {
                    if (showTitle) {
                        SquarePlaceholderTile(
                            theme = theme,
                            dark = hasEyebrow,
                            showLines = selected,
                            modifier = Modifier.clip(shape),
                        )
                    } else {
                        Image(
                            modifier = Modifier.fillMaxSize().clearAndSetSemantics { },
                            painter = painterResource(R.drawable.storyteller_im_compose_preview),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )

                        Success(
                            id = id,
                            gradientHeights = gradientHeights,
                            theme = theme,
                            title = title,
                            subtitle = subtitle,
                            cornerRadius = cornerRadius,
                            unread = showEyebrow,
                            live = live,
                            showEyebrow = unread,
                            showUnread = compact,
                            showLive = enabled,
                            description = description,
                            showTitle = showUnread,
                            compact = selected,
                            settings = settings,
                        )
                    }
                } else {
                    // When showTitle is true only the placeholder is drawn and no image request is
                    // made.
                    if (showTitle) {
                        SquarePlaceholderTile(
                            theme = theme,
                            dark = hasEyebrow,
                            showLines = selected,
                            modifier = Modifier.clip(shape),
                        )
                    } else {
                        // Rebuilt when the measured height changes, so the thumbnail variant
                        // follows the tile's real size. The decode size stays at 300 whatever
                        // variant is picked.
                        val imageRequest = remember(url, layoutNodeHeight) {
                            ImageRequest.Builder(context)
                                .data(
                                    url.getThumbnail(
                                        when {
                                            // Below 300.dp picks SMALL and strictly between 300.dp
                                            // and 400.dp picks MEDIUM. Exactly 300.dp, 400.dp and
                                            // above fall through to LARGE.
                                            layoutNodeHeight < 300.dp -> ThumbnailSize.SMALL
                                            layoutNodeHeight > 300.dp && layoutNodeHeight < 400.dp -> ThumbnailSize.MEDIUM
                                            else -> ThumbnailSize.LARGE
                                        },
                                    ),
                                )
                                .size(300)
                                .build()
                        }

                        SubcomposeAsyncImage(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(cornerRadius)),
                            model = imageRequest,
                            contentDescription = null,
                            loading = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                            if (hasEyebrow) {
                                                Brush.verticalGradient(darkGradientPair)
                                            } else {
                                                Brush.verticalGradient(lightGradientPair)
                                            },
                                        )
                                        .clip(RoundedCornerShape(cornerRadius)),
                                )
                            },
                            success = {
                                SubcomposeAsyncImageContent()
                            },
                            error = {
                                SquarePlaceholderTile(
                                    theme = theme,
                                    dark = hasEyebrow,
                                    showLines = selected,
                                )
                            },
                            // A failed load is retried at most twice, after a short delay.
                            onError = {
                                if (errorCount < 2) {
                                    // The retry runs in the composable's scope, so it is cancelled
                                    // if the tile leaves composition during the 3000 ms wait.
                                    // Bumping errorCount changes the key above, which recreates
                                    // the request; counts 0 and 1 retry, so a load is tried at
                                    // most three times.
                                    suspendCancellable.launch {
                                        delay(3000)
                                        errorCount++
                                    }
                                }
                            },
                        )

                        Success(
                            id = id,
                            gradientHeights = gradientHeights,
                            theme = theme,
                            title = title,
                            subtitle = subtitle,
                            cornerRadius = cornerRadius,
                            unread = showEyebrow,
                            live = live,
                            showEyebrow = unread,
                            showUnread = compact,
                            showLive = enabled,
                            description = description,
                            showTitle = showUnread,
                            compact = selected,
                            settings = settings,
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun Eyebrow(
    label: String,
    uiTheme: UiTheme.Theme,
    settings: SettingsTheme?,
) {
    val mediumTypefaceResource = loadFontFamily(
        uiTheme.font,
        ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.MEDIUM,
    )
    // Falls back to opaque white when any part of the settings chain is null. parseColor throws
    // IllegalArgumentException for a string it cannot parse.
    // SettingsTheme holds no eyebrow style, so the fallbacks stand: opaque white, default sizes.
    val color = Color(android.graphics.Color.parseColor("#FFFFFFFF"))
    val fontSize = TextUnit.Unspecified
    val lineHeight = TextUnit.Unspecified

    // Limited to one line and cut with an ellipsis, so a long subtitle cannot push the title up.
    Text(
        modifier = Modifier.fillMaxWidth(1f),
        text = label,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            fontFamily = mediumTypefaceResource,
            fontWeight = FontWeight.Normal,
            fontSize = fontSize,
            lineHeight = lineHeight,
            color = color,
            textAlign = gravityToAlignment(uiTheme.storyTiles.title.gravity),
        ),
    )
}

@Composable
private fun BoxScope.TitleGradient(
    title: String,
    titleVisibility: Boolean,
    cornerRadius: Dp,
    height: Float,
) {
    // Nothing is drawn for an empty title, a hidden title, or a zero height. Zero is the value
    // before the title column has been measured.
    if (title.isNotEmpty() && titleVisibility && height != 0f) {
        val transparentColor = Color.Black.copy(alpha = 0f)
        val blackColor = Color.Black.copy(alpha = 0.8f)
        val gradient = Brush.verticalGradient(
            colors = listOf(transparentColor, blackColor),
        )
        val boxShape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = cornerRadius,
            bottomStart = cornerRadius,
        )
        // The stored height is in pixels and is converted with the current density.
        val gradientHeight: Dp = with(LocalDensity.current) { height.toDp() }

        Box(
            modifier = Modifier
                .height(gradientHeight)
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter)
                .background(gradient, boxShape),
        )
    }
}

@Composable
private fun Success(
    id: String,
    gradientHeights: MutableMap<String, Float>,
    theme: UiTheme.Theme,
    title: String,
    subtitle: String?,
    cornerRadius: Dp,
    unread: Boolean,
    live: Boolean,
    showEyebrow: Boolean,
    showUnread: Boolean,
    showLive: Boolean,
    description: String?,
    showTitle: Boolean,
    compact: Boolean,
    settings: SettingsTheme?,
) {
    // Remembered without a key, so the padding is read once and later theme changes do not update
    // it while this stays composed.
    // UiTheme holds no tile content padding: the corner radius keeps the chips inside the rounded corner.
    val contentPadding = remember { theme.storyTiles.rectangularTile.cornerRadius.dp }
    // Seeded from the shared map so a tile composed again for the same id draws its gradient at
    // the last measured height instead of starting at zero, which TitleGradient treats as hidden.
    val gradientHeight = remember(id) {
        mutableFloatStateOf(
            gradientHeights[id] ?: 0f,
        )
    }
    // Written back on every composition, so the map always holds the latest height measured for
    // this id.
    gradientHeights.set(key = id, value = gradientHeight.floatValue)

    Box {
        TitleGradient(title, compact, cornerRadius, gradientHeight.floatValue)

        Box(
            modifier = Modifier
                .aspectRatio(0.666666f)
                .padding(contentPadding),
        ) {
            if (theme.storyTiles.chip.showNew) {
                // The unread chip is shown only when neither unread nor live is set.
                if (unread == false && live == false && showEyebrow) {
                    if (showTitle.not() && showUnread) {
                        UnreadChip(
                            modifier = Modifier.align(
                                // Only the horizontal part of the gravity picks the corner.
                                when (theme.storyTiles.rectangularTile.chip.gravity and Gravity.TOP.inv()) {
                                    Gravity.START -> Alignment.TopStart
                                    Gravity.END -> Alignment.TopEnd
                                    else -> Alignment.TopCenter
                                },
                            ),
                            uiTheme = theme,
                        )
                    }
                }
                if (unread || showLive) {
                    if (showTitle.not()) {
                        LiveChip(
                            modifier = Modifier.align(
                                when (theme.storyTiles.rectangularTile.chip.gravity and Gravity.TOP.inv()) {
                                    Gravity.START -> Alignment.TopStart
                                    Gravity.END -> Alignment.TopEnd
                                    else -> Alignment.TopCenter
                                },
                            ),
                            uiTheme = theme,
                            isFreshLive = showEyebrow || showLive,
                            showUnread = live,
                            liveLabel = description,
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        gradientHeight.floatValue = 32 + (coordinates.size.height + contentPadding.value)
                    }
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f),
            ) {
                // A missing settings object, or any null link in the chain, leaves the eyebrow
                // hidden.
                // SettingsTheme holds no eyebrow settings, so it stays hidden.
                val eyebrow = false
                if (eyebrow && subtitle != null) {
                    Eyebrow(label = subtitle, uiTheme = theme, settings = settings)
                }
                // The title uses the same flag that TitleGradient receives, so the title and its
                // backing gradient appear together.
                if (title.isNotEmpty() && compact) {
                    val boldTypefaceResource = loadFontFamily(
                        theme.font,
                        ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BOLD,
                    )
                    // Capped at three lines. The measured height of this column feeds the gradient
                    // height above.
                    Text(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = title,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = Color(theme.storyTiles.rectangularTile.title.textColor),
                            fontSize = theme.storyTiles.title.textSize.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = boldTypefaceResource,
                            textAlign = gravityToAlignment(theme.storyTiles.title.gravity),
                            lineHeight = theme.storyTiles.title.lineHeight.sp,
                        ),
                    )
                }
            }
        }
    }
}
