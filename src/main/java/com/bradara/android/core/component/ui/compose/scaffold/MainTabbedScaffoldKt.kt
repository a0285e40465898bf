/*
 * Lays out a header, an optional collapsing section and the main content in one full-width column,
 * and follows nested vertical scrolling so the collapsing section can resize. A remembered float
 * state starts at headerOffset and is shared with a NestedScrollOffsetConnection, which updates it
 * on each pre-scroll. The collapsing content then receives that value as dp.
 */
package com.bradara.android.core.component.ui.compose.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

import me.onebone.toolbar.AppBarConfig

@Composable
fun MainTabbedScaffold(
    modifier: Modifier = Modifier,
    headerOffset: Float = AppBarConfig.TabbedConfig.collapsedAppbarContentHeight.value,
    header: @Composable () -> Unit,
    collapsingContent: (@Composable ColumnScope.(Dp) -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Neither remember has a key, so the state and connection are created once and a later change
    // to headerOffset is not picked up.
    val offsetState = remember {
        mutableFloatStateOf(headerOffset)
    }

    val nestedScrollConnection = remember { NestedScrollOffsetConnection(offsetState, headerOffset) }

    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.elevation.background, RectangleShape)
            .nestedScroll(nestedScrollConnection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        header()

        // Reading floatValue here makes the scaffold recompose on each offset change; for example,
        // an offset of 40f is passed as 40.dp.
        collapsingContent?.invoke(this, offsetState.floatValue.dp)

        content()

    }
}
