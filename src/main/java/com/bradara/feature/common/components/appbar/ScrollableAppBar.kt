/*
 * Builds a collapsing app bar header inside a collapsing-toolbar scope. ScrollableAppBar works out
 * the header height from the screen orientation and the back flag, then emits three children in
 * order: a parallax background image, a pinned toolbar and a title that moves between two
 * positions. The collapse progress read from the shared CollapsingToolbarScaffoldState sets the
 * title's vertical bias and also feeds its interpolated text size and line height, so scrolling
 * both moves and resizes the title. Back taps in the toolbar are split off to onBackPressed, and
 * all other actions go to onActionTap.
 */
package com.bradara.feature.common.components.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.isLandscape
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme

import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.LocalAppBarConfig

/**
 * Example: in portrait with showBack true, the background is collapsedAppbarHeight plus
 * tabsHeight. The collapsed title then pads its top by tabsHeight instead of titleVerticalPadding.
 */
@Composable
fun CollapsingToolbarScope.ScrollableAppBar(
    state: CollapsingToolbarScaffoldState,
    title: String,
    image: Int?,
    showBack: Boolean = false,
    config: AppBarConfig = LocalAppBarConfig.current,
    actions: List<ToolbarAction> = emptyList(),
    onBackPressed: () -> Unit,
    onActionTap: (ToolbarAction) -> Unit = {},
) {
    // Showing the back button adds the tabs height to the header height, and the title's bottom padding
    // below adds the same amount, so the two must change together.
    val backgroundHeight = (if (isLandscape()) config.appbarHeight else config.collapsedAppbarHeight) +
        if (showBack) config.tabsHeight else 0.dp

    // Emitted first so that the toolbar and the title that follow sit above it.
    HeaderBackground(
        headerHeight = backgroundHeight,
        image = image
    )

    ToolbarActions(
        actions = actions,
        onBackPressed = onBackPressed,
        onActionTap = onActionTap
    )

    // Both text sizes are computed from the toolbar's progress, so they change with that value. Collapsed
    // padding adds 56.dp at the start and 48.dp at the end on top of the XL spacing.
    MovingTitle(
        title = title,
        headerHeight = state.toolbarState.progress, // 0..1 – compression length
        paddingValuesCollapsed = PaddingValues(
            start = UefaTheme.sizes.spacing.xl + 56.dp,
            top = if (showBack) config.tabsHeight else config.titleVerticalPadding,
            end = UefaTheme.sizes.spacing.xl
                .plus(48.dp),
            bottom = config.titleVerticalPadding + if (showBack) config.tabsHeight else 0.dp
        ),
        paddingValuesExpanded = PaddingValues(
            start = UefaTheme.sizes.spacing.xl,
            bottom = config.titleVerticalPadding + if (showBack) config.tabsHeight else 0.dp,
        ),
        collapsedTextSize = config.lerpTitleSize(state.toolbarState.progress),
        expandedTextSize = config.lerpLineHeight(state.toolbarState.progress)
    )
}

/**
 * The box is as tall as the status bar inset plus headerHeight, so the image reaches under the
 * status bar. With a 24.dp inset and a 56.dp header, the box is 80.dp tall.
 */
@Composable
fun CollapsingToolbarScope.HeaderBackground(
    headerHeight: Dp,
    @DrawableRes image: Int?,
) {
    // The header is exposed to accessibility as a single merged node
    val rawWindowInsetsSize = Modifier
        .semantics(mergeDescendants = true) {}
        .windowInsetsTopHeight(
            WindowInsets.statusBars.add(WindowInsets(top = headerHeight))
        )

    // parallax(0.2f) makes the background move at a fraction of the toolbar's collapse instead of
    // moving rigidly with it.
    Box(
        modifier = rawWindowInsetsSize
            .parallax(0.2f),
        contentAlignment = Alignment.TopStart
    ) {
        // When image is null nothing is drawn, but the box still keeps its full height.
        image?.let {
            // Coil loads the drawable id. Crop fills the whole box and trims whatever overflows
            // instead of leaving empty bands.
            Image(
                painter = rememberAsyncImagePainter(model = image),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * headerHeight is the collapse progress in 0..1 and is used as the text's vertical bias. At 0 the
 * text is vertically centred in the box, at 1 it sits at the bottom, and at 0.5 it lies halfway
 * between.
 */
@Composable
fun CollapsingToolbarScope.MovingTitle(
    title: String,
    headerHeight: Float,
    paddingValuesCollapsed: PaddingValues,
    paddingValuesExpanded: PaddingValues,
    collapsedTextSize: TextUnit,
    expandedTextSize: TextUnit,
) {
    // road places the box at CenterStart with the collapsed padding and at BottomStart with the
    // expanded padding. statusBarsPadding then keeps it below the status bar in both positions.
    Box(
        modifier = Modifier
            // moves between the collapsed and the expanded position while the toolbar scrolls
            .road(
                Alignment.CenterStart,
                Alignment.BottomStart,
                paddingValuesCollapsed,
                paddingValuesExpanded
            )
            .wrapContentSize()
            .statusBarsPadding()
    ) {
        // Appended to the content description, so screen readers hear the title followed by its
        // role.
        val roleTitle = stringResource(R.string.accessibility_role_title)
        // fontSize and lineHeight override the values in the style, so only the style's other
        // attributes take effect.
        Text(
            style = UefaTheme.typography.xl_130_SystemBold,
            text = title,
            modifier = Modifier
                .align(BiasAlignment(0f, headerHeight))
                .semantics { contentDescription = "$title, $roleTitle" },
            fontSize = collapsedTextSize,
            lineHeight = expandedTextSize,
            color = UefaTheme.colors.neutral.text01

        )
    }
}

/**
 * pin keeps the toolbar fixed at the top while the rest of the header collapses around it.
 */
@Composable
fun CollapsingToolbarScope.ToolbarActions(
    actions: List<ToolbarAction>,
    onBackPressed: () -> Unit,
    onActionTap: (ToolbarAction) -> Unit,
) {
    // The back action goes to onBackPressed. Every other action goes to onActionTap.
    GlobalToolbar(
        modifier = Modifier.pin(),
        type = ToolbarType.REGULAR_TOOLBAR,
        list = actions,
        onActionTap = { action ->
            if (action == ToolbarAction.Icon.Back) onBackPressed() else onActionTap(action)
        },
    )
}
