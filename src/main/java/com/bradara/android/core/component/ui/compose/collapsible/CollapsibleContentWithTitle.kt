/*
 * Keeps the open/closed flag for a titled collapsible section and drives
 * CollapsibleContentContainer with it. The flag lives in a caller-supplied MutableState when one
 * is given, otherwise in one remembered here. Clicks write the flag first and then pass the new
 * value to openStateChanged when notifyOpenStateChange allows. Because the header receives the
 * state object rather than a copy, its writes reach the same flag the container reads.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A container with header that expands to give a space to the content underneath.
 */
@Composable
fun CollapsibleContentWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    competitionModel: CompetitionModel? = null,
    backgroundColor: Color,
    initiallyExpanded: Boolean = false,
    showDivider: Boolean? = false,
    showIcon: Boolean = false,
    notifyOpenStateChange: Boolean = true,
    titleStyle: TextStyle = UefaTheme.typography.l_130_SystemBold,
    titleColor: Color = UefaTheme.colors.neutral.text01,
    contentPadding: PaddingValues = PaddingValues(
        all = UefaTheme.sizes.spacing.m
    ),
    contentColor: Color = UefaTheme.colors.neutral.text01,
    expandedState: MutableState<Boolean>? = null,
    openStateChanged: (Boolean) -> Unit,
    onMatchDetailClick: (() -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // A caller's state wins, and initiallyExpanded is then ignored. The fallback is remembered
    // without keys, so changing initiallyExpanded later does not reset it. Example: with no state
    // and initiallyExpanded true, the section opens expanded, and the first click runs onCollapse,
    // which stores false.
    val expandedState = expandedState ?: remember { mutableStateOf(initiallyExpanded) }
    // Reading through the delegate subscribes this composable to the flag, so any write recomposes
    // it and the container receives the new value as expanded.
    val isExpanded by expandedState

    // Both callbacks write the state before notifying. With notifyOpenStateChange false the state
    // still flips, but openStateChanged is never called. The header receives the state object
    // itself, not its value, and the same notification for its accessibility click.
    CollapsibleContentContainer(
        modifier = modifier,
        headerContent = {
            CollapsibleHeaderContent(
                competitionModel,
                showDivider,
                expandedState,
                title,
                showIcon,
                titleStyle,
                titleColor,
                contentPadding,
                contentColor,
                leadingContent,
                trailingContent,
                onMatchDetailClick,
                openStateChanged = { if (notifyOpenStateChange) openStateChanged(it) })
        },
        expandedContent = {
            content()
        },
        showIcon = showIcon,
        expanded = isExpanded,
        onExpand = {
            expandedState.value = true
            if (notifyOpenStateChange) openStateChanged(true)
        },
        onCollapse = {
            expandedState.value = false
            if (notifyOpenStateChange) openStateChanged(false)
        },
        backgroundColor = backgroundColor
    )
}
