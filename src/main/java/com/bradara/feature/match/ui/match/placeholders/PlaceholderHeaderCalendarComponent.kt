/*
 * Renders a bold header for a calendar placeholder in the given theme. The text comes from
 * CalendarPlaceholderAdapter for the match-day type and labels.
 */
package com.bradara.feature.match.ui.match.placeholders

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

@SuppressLint("ResourceAsColor")
@Composable
fun PlaceholderHeader(
    modifier: Modifier = Modifier, theme: Theme,
    labels: Map<String, *>,
    type: CompetitionStructureMatchDay.Type,
) {
    provideTheme(theme) {
        // A null title renders nothing, so the header takes no space.
        CalendarPlaceholderAdapter.getPlaceHolderTitle(type, labels)?.let {
            UefaText(text = it, modifier = modifier, style = UefaTheme.typography.m_130_SystemBold)
        }
    }
}
