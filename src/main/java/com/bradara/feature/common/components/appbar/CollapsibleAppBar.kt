package com.bradara.feature.common.components.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.LocalAppBarConfig

/**
 * Both titles fade on the same toolbar progress, and their alphas always add up to 1. At progress
 * 0.25, the expanded title is drawn at 0.25 and the collapsed title at 0.75.
 */
@Composable
internal fun CollapsingToolbarScope.CollapsibleAppBar(
    state: CollapsingToolbarScaffoldState,
    expandedTitle: String,
    collapsedTitle: String,
    backgroundColor: Color,
) {
    // The collapsed app bar height sets the pinned row's height and also offsets the expanded title's top padding, so
    // the title starts below a band that tall. The status bar inset is then added on top of that.
    val config = LocalAppBarConfig.current
    // Expanded title, fading out while the toolbar collapses.
    Column(
        modifier = Modifier
            .alpha(state.toolbarState.progress)
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = config.collapsedAppbarHeight + UefaTheme.sizes.spacing.s,
                end = UefaTheme.sizes.spacing.m,
                bottom = UefaTheme.sizes.spacing.m,
            )
            .statusBarsPadding()
            .road(whenCollapsed = Alignment.BottomStart, whenExpanded = Alignment.BottomStart),
    ) {
        // road() is given BottomStart for both states, so the title keeps the same anchor while it
        // scrolls.
        Text(
            text = expandedTitle,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
    }
    // Pinned bar: status bar space followed by a row of the app bar's height with the collapsed title.
    Column(
        modifier = Modifier
            .background(backgroundColor, RectangleShape)
            .wrapContentHeight()
            .fillMaxWidth()
            .pin(),
    ) {
        // This spacer is sized to the status bar inset, so the background colour reaches behind
        // the status bar while the row below stays clear of it.
        Spacer(
            Modifier.height(
                WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            ),
        )
        // The 72dp start padding keeps the collapsed title that far in from the start edge.
        Box(
            modifier = Modifier
                .height(config.collapsedAppbarHeight)
                .fillMaxWidth()
                .padding(start = 72.dp),
        ) {
            // Its position comes from align(CenterStart), not from textAlign.
            Text(
                text = collapsedTitle,
                modifier = Modifier
                    .alpha(1 - state.toolbarState.progress)
                    .align(Alignment.CenterStart),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.l_130_SystemBold,
            )
        }
    }
}
