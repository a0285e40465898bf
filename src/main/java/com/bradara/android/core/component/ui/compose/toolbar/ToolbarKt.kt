/*
 * Builds a Compose top app bar with a back button, a title and optional subtitle, and a share
 * button, drawn over an optional cropped background image. Toolbar does all of the layout.
 * ToolbarComponent and ToolbarWithImage are thin wrappers that fix some arguments and forward the
 * rest. When applyInsets is true, the bar grows by the status bar inset and its content is padded
 * down by the same amount, so the background reaches under the status bar while the buttons and
 * text stay below it.
 */
package com.bradara.android.core.component.ui.compose.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.res.painterResource
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Default icon for the backIcon slot; it only draws, because the click is handled by the
 * IconButton in Toolbar that wraps the slot.
 */
@Composable
fun BackArrowComponent(
    modifier: Modifier = Modifier,
) {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "back",
        modifier = modifier
            .size(24.dp),
        tint = UefaTheme.colors.neutral.text01,
    )
}

/**
 * Default icon for the shareIcon slot; clicks and enabled state come from the IconButton in
 * Toolbar that wraps the slot.
 */
@Composable
fun ShareIconComponent(
    modifier: Modifier = Modifier
) {
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = "share",
        modifier = modifier
            .size(24.dp),
        tint = UefaTheme.colors.neutral.text01,
    )
}

/**
 * Shared implementation behind both wrappers; an imageRes of 0 means no background image, and
 * titleAlpha and subtitleAlpha fade the text without changing layout.
 */
@Composable
fun Toolbar(
    modifier: Modifier,
    backgroundColor: Color,
    @DrawableRes imageRes: Int,
    onBackClick: () -> Unit,
    backIcon: @Composable () -> Unit,
    applyInsets: Boolean,
    titleAlpha: Float,
    title: String,
    subtitleAlpha: Float,
    subtitle: String,
    onShareClick: () -> Unit,
    shareIcon: @Composable () -> Unit,
    shareEnabled: Boolean = true
) {
    // Fixed to NORMAL, so every toolbar built here has the same base height.
    val toolbarSize = ToolbarSize.NORMAL

    // The inset is only read when applyInsets is true; otherwise it adds nothing to the height.
    val statusBarHeight = if (applyInsets) {
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    } else 0.dp

    // The total height includes the inset, so if the base height were 56 dp and the status bar 24
    // dp, the bar would be 80 dp tall.
    val fullToolbarModifier = if (applyInsets) {
        modifier
            .height(toolbarSize.height + statusBarHeight)
    } else {
        modifier
            .height(toolbarSize.height)
    }

    // Zero elevation and zero content padding let the Box, and so the image, fill the bar edge to
    // edge without a shadow.
    TopAppBar(
        modifier = fullToolbarModifier,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp)
    ) {
        // Children stack in order, so the image is drawn first and sits behind the buttons and
        // text.
        Box {
            // Renders the background decoration image, ONLY if passed.
            if (imageRes != 0)
                // ContentScale.Crop fills the whole bar, including the status bar band when insets
                // are applied.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            // statusBarsPadding pushes the content below the inset, so with insets on, the content
            // occupies the lower band of toolbarSize.height inside the taller bar.
            ConstraintLayout(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = toolbarSize.height)
                    .then(if (applyInsets) Modifier.statusBarsPadding() else Modifier)
            ) {

                val (back, titleRef, share) = createRefs()

                // Pinned to the start and centered vertically in the content band.
                IconButton(
                    onClick = { onBackClick() },
                    modifier = Modifier.constrainAs(back) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                ) {
                    backIcon()
                }

                // Top and bottom are linked to the back button, so the text block is centered on
                // that button, 12 dp after its end.
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 12.dp)
                        .constrainAs(titleRef) {
                            start.linkTo(back.end)
                            top.linkTo(back.top)
                            bottom.linkTo(back.bottom)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Alpha only changes drawing, so the title keeps its space even at 0.
                    Text(
                        text = title,
                        modifier = Modifier
                            .wrapContentWidth()
                            .alpha(titleAlpha),
                        color = UefaTheme.colors.neutral.text01,
                        style = UefaTheme.typography.l_130_SystemBold,
                        textAlign = TextAlign.Center
                    )
                    // An empty subtitle is skipped entirely, and the title alone is then centered
                    // against the back button.
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .wrapContentWidth()
                                .alpha(subtitleAlpha),
                            color = UefaTheme.colors.neutral.text02,
                            style = UefaTheme.typography.m_130_SystemSemi,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // Pinned to the end; when shareEnabled is false, the button ignores clicks.
                IconButton(
                    onClick = { onShareClick() },
                    enabled = shareEnabled,
                    modifier = Modifier
                        .wrapContentWidth()
                        .constrainAs(share) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                ) {
                    shareIcon()
                }
            }
        }
    }
}


/**
 * Always passes imageRes 0, so no image is drawn. With the defaults, both IconButtons are still
 * laid out, with empty icons and no-op click handlers.
 */
@Composable
fun ToolbarComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    title: String = "",
    titleAlpha: Float = 1.0f,
    subtitle: String = "",
    subtitleAlpha: Float = 1.0f,
    backIcon: @Composable () -> Unit = { },
    applyInsets: Boolean = true,
    onBackClick: () -> Unit = { },
    shareIcon: @Composable () -> Unit = {},
    onShareClick: () -> Unit = { },
    shareEnabled: Boolean = true
) {
    Toolbar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        imageRes = 0,
        onBackClick = onBackClick,
        backIcon = backIcon,
        applyInsets = applyInsets,
        titleAlpha = titleAlpha,
        title = title,
        subtitleAlpha = subtitleAlpha,
        subtitle = subtitle,
        onShareClick = onShareClick,
        shareIcon = shareIcon,
        shareEnabled = shareEnabled
    )
}

/**
 * Uses a transparent background so only the image shows. It forces full alpha and no subtitle,
 * leaves share enabled through Toolbar's default, and maps onIconPressed to the back button.
 */
@Composable
fun ToolbarWithImage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    title: String = "",
    backIcon: @Composable () -> Unit = {},
    applyInsets: Boolean = true,
    onIconPressed: () -> Unit,
    shareIcon: @Composable () -> Unit = { },
    onShareClick: () -> Unit = { }
) {
    Toolbar(
        modifier = modifier,
        imageRes = imageRes,
        backgroundColor = Color.Transparent,
        onBackClick = onIconPressed,
        backIcon = backIcon,
        applyInsets = applyInsets,
        titleAlpha = 1.0f,
        subtitleAlpha = 1.0f,
        subtitle = "",
        onShareClick = onShareClick,
        shareIcon = shareIcon,
        title = title
    )
}
