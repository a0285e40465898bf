/*
 * Draws a full-screen background image, a lazy list with one placeholder block, a top gradient and
 * a dark toolbar, stacked in that order inside a Box so each later child draws over the earlier
 * ones. The view model is built through the assisted factory from the screen arguments, and only
 * its navigator is used, to go back from the toolbar. The list's scroll state is shared with the
 * gradient, which fades in as the first item scrolls. The gradient height is the normal toolbar
 * height plus the status bar inset, and the placeholder starts with a spacer of that same height
 * so its content begins below the toolbar.
 */
package com.bradara.feature.eidos.selritia.multimatch

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarSize
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The default model is a Hilt view model whose factory receives screenArgs through
 * creationCallback; a caller that passes model directly bypasses that factory.
 */
@Composable
fun MultiMatchSelritiaScreen(
    screenArgs: MultiMatchSelriTiaArgs,
    model: MultiMatchSelritiaScreenViewModel = hiltViewModel<
            MultiMatchSelritiaScreenViewModel,
            MultiMatchSelritiaScreenViewModelFactory
            >(creationCallback = { factory -> factory.create(args = screenArgs) }),
    @DrawableRes backgroundRes: Int,
    @DrawableRes imageRes: Int?
) {
    val listState = rememberLazyListState()
    val systemBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Used for both the gradient and the placeholder's leading spacer, so both cover the same band
    // under the status bar and toolbar.
    val topGradientHeight = ToolbarSize.NORMAL.height + systemBarTop

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so everything else lies on top; Crop fills the whole screen and trims
        // whichever edges overflow instead of stretching the image.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )


        // Scrolls over the fixed background; its only item is the placeholder, and its state
        // drives the gradient alpha.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            item {
                PlaceholderContent(
                    imageRes = imageRes,
                    height = topGradientHeight
                )
            }
        }

        // Placed after the list so list content that scrolls up passes underneath the gradient and
        // toolbar.
        TopGradient(
            listState = listState,
            height = topGradientHeight,
        )

        // No actions: a non-main toolbar shows only its back action, whose tap goes back.
        GlobalToolbar(
            type = ToolbarType.HIGH_CONTRAST_TOOLBAR_DARK,
            onActionTap = { model.navigator.goBack() },
        )
    }
}

/**
 * Stacks, from top to bottom: a spacer that clears the toolbar band, a 92 dp light-gray block,
 * then either the image or a fallback title, and a fixed caption.
 */
@Composable
private fun PlaceholderContent(
    @DrawableRes
    imageRes: Int?,
    height: Dp,
) {
    val BACKGROUND_SHAPE = RectangleShape

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = UefaTheme.sizes.spacing.m
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(height))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(92.dp)
                .background(color = Color.LightGray, shape = BACKGROUND_SHAPE)
        )
        // The let block returns the Unit from Image, never null, so the fallback title after ?:
        // appears only when imageRes is null.
        imageRes?.let {
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
            )
        } ?: Text(
            text = stringResource(R.string.multimatchliveblog_fallback_title),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold
        )
        Text(
            text = "Placeholder Matchday",
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.m_130_SystemSemi
        )
    }
}


@Composable
private fun TopGradient(
    listState: LazyListState,
    height: Dp,
) {
    // Despite its name, this holds the gradient height in pixels, which is the divisor that turns
    // scroll offset into alpha.
    val density = LocalDensity.current.run {
        height.toPx()
    }
    // Alpha follows the list's scroll position
    val toolbarGradientAlpha by remember(listState, density) {
        // derivedStateOf recomputes only when the list state it reads changes, and remember keeps
        // one instance across recompositions until the list state or pixel height changes.
        // Only the first item's scroll offset counts (offset 50 over 200 px gives 0.25); past item 0
        // the gradient is fully shown.
        derivedStateOf {
            if (listState.firstVisibleItemIndex <= 0) {
                (listState.firstVisibleItemScrollOffset / density).coerceIn(0f, 1f)
            } else {
                1f
            }
        }
    }

    // The gradient runs from the opaque background color at the top to the same color fully
    // transparent at the bottom.
    val colors = listOf(
        UefaTheme.colors.elevation.background,
        UefaTheme.colors.elevation.background.copy(alpha = 0.0f)
    )
    // The alpha modifier scales the whole gradient by scroll progress, so at alpha 0 it is
    // invisible and at 1 it fully covers the band.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .alpha(toolbarGradientAlpha)
            .background(brush = Brush.verticalGradient(colors = colors))
    )
}
