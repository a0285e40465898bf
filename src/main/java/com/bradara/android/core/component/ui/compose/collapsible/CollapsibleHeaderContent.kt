/*
 * Lays out a collapsible section header: an optional competition label, then a full-width box
 * holding the title row with an optional match-detail link on top of it, then an optional divider.
 * The expanded flag lives in the caller's MutableState, so reading expandedState.value here
 * recomposes the header whenever it changes. The same state object and openStateChanged are passed
 * on to CollapsibleTitle.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.club.CompetitionLabel
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun CollapsibleHeaderContent(
    competitionModel: CompetitionModel?,
    showDivider: Boolean?,
    expandedState: MutableState<Boolean>,
    title: String,
    showIcon: Boolean,
    titleStyle: TextStyle,
    titleColor: Color,
    padding: PaddingValues,
    contentColor: Color,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    onMatchDetailClick: (() -> Unit)?,
    openStateChanged: (Boolean) -> Unit,
) {
    Column {
        if (competitionModel != null) {
            CompetitionLabel(competitionModel = competitionModel)
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // CollapsibleTitle receives the negation of expandedState.value as its second
            // argument, as well as the state object itself.
            CollapsibleTitle(
                title,
                !expandedState.value,
                showIcon,
                titleStyle,
                titleColor,
                padding,
                contentColor,
                expandedState,
                trailingContent = trailingContent,
                leadingContent = leadingContent,
                openStateChanged = openStateChanged,
            )
            // The link is drawn after the title inside the Box, so it sits over the title's end
            // edge, aligned center-end. It is shown and clickable only when a click handler is
            // supplied.
            if (onMatchDetailClick != null) {
                Text(
                    text = LocalContext.current.getString(com.bradara.euro2016.R.string.match_card_cta_match_detail),
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .padding(end = UefaTheme.sizes.spacing.m)
                        .clickable { onMatchDetailClick() },
                    color = UefaTheme.colors.brand.accent01,
                    style = UefaTheme.typography.xs_130_System,
                )
            }
        }
        // showDivider is nullable, so null counts as false. The divider appears only when
        // showDivider is true and the section is not expanded.
        if (showDivider == true && !expandedState.value) {
            // Padding is applied before background, so the 1dp line is painted inset by spacing.m
            // on both sides rather than across the full width.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = UefaTheme.sizes.spacing.m)
                    .background(UefaTheme.colors.neutral.ui03, RectangleShape),
            )
        }
    }
}
