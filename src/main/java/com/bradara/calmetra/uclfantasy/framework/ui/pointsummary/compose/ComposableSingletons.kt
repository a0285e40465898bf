/*
 * Keeps reusable composable lambdas as fields of one object, so every caller passing a slot shares
 * the same lambda instance instead of building a new one on each recomposition. The lazy-list
 * items use LazyItemScope receivers: a matchday title and a header row with a divider at its
 * bottom. The retry content uses a RowScope receiver, so it fits a row-based button slot. All
 * styling comes from the shared uclTheme colors and typography. Visible text goes through
 * getTranslation with a key and an English default. The empty lambdas fill optional slots that
 * take no content.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * ComposableSingletons - Modular composable slots for point summary screen
 */
internal object ComposableSingletons {

    /**
     * Points by matchday title item
     */
    val pointsByMatchdayTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, end = 0.dp, top = 20.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp),
            text = getTranslation("points_by_matchday", "Points by matchday"),
            style = uclTheme.typography.LB.copy(color = uclTheme.colors.neutral.text01)
        )
    }

    /**
     * Point summary row header with a divider at the bottom
     */
    val pointSummaryRowItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(uclTheme.colors.elevation.elevation01, RectangleShape)
                .padding(horizontal = 16.dp)
        ) {
            // Box stacks its children in order, so the header is laid out first and the divider
            // painted after it lands on top.
            PointSummaryRowItemHeader()
            // Bottom-center alignment pins the divider to the header's lower edge. Alpha 0.2 keeps
            // text02 faint as a separator.
            HorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter), color = uclTheme.colors.neutral.text02.copy(alpha = 0.2f))
        }
    }

    /**
     * Back arrow icon
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
    }

    /**
     * Retry button content with icon and text
     */
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "Retry",
            tint = uclTheme.colors.neutral.text01
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = getTranslation("retry", "Retry"),
            style = uclTheme.typography.MM.copy(color = uclTheme.colors.neutral.text01)
        )
    }

    /**
     * Empty slots
     */
    val noOpContent: @Composable () -> Unit = {}
    /**
     * Has the ColumnScope receiver, so it fits slots that the plain noOpContent type would not
     * match.
     */
    val noOpColumnContent: @Composable ColumnScope.() -> Unit = {}
    /**
     * Has the same type and empty body as noOpColumnContent, so either can fill a ColumnScope
     * slot.
     */
    val noOpColumnScopeContent: @Composable ColumnScope.() -> Unit = {}
    /**
     * Has the same type and empty body as noOpContent, so either can fill a receiver-less
     * composable slot.
     */
    val noOpComposerContent: @Composable () -> Unit = {}
}
