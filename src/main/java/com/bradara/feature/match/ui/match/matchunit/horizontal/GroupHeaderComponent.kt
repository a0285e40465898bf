package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import com.bradara.android.core.component.ui.compose.competition.CompetitionRoundLabel
import com.bradara.android.core.component.ui.compose.misc.Border
import com.bradara.android.core.component.ui.compose.misc.drawBorder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import java.util.Locale

/**
 * Defaults are evaluated before provideTheme(theme) below is entered, which is why modifierData reads
 * colours from theme directly. modifier and modifierData are chained with then(), so replacing one
 * keeps the other.
 */
@Composable
fun groupHeaderComponent(
    modifier: Modifier = Modifier.padding(top = UefaTheme.sizes.spacing.l),
    theme: Theme,
    modifierData: Modifier = Modifier
        .clip(
            RoundedCornerShape(
                topStart = UefaTheme.sizes.roundCorners.l,
                topEnd = UefaTheme.sizes.roundCorners.l
            )
        )
        .background(color = theme.colors.elevation.elevation01)
        .fillMaxWidth(1F)
        .drawBorder(Border(1.dp, theme.colors.neutral.ui03))
        .padding(
            start = UefaTheme.sizes.spacing.m,
            top = UefaTheme.sizes.spacing.s,
            bottom = UefaTheme.sizes.spacing.m
        ),
    item: HeaderItem,
    index: Int,
    selected: Boolean = false,
    showSubtitle: Boolean,
) {
    // Test tag base is the label, plus "." and the subtitle when shown, e.g. "Group A" and
    // "Matchday 1" give "Group A.Matchday 1".
    val groupTesTag = "${item.competitionLabel}${
        if (showSubtitle) {
            ".${item.subtitle}"
        } else {
            ""
        }
    }"

    provideTheme(theme) {
        // Only a selected header gets the extra top padding.
        val paddingModifier =
            if (selected) Modifier.padding(top = UefaTheme.sizes.spacing.l)
            else Modifier

        Column(
            modifier = modifier.then(modifierData)
        ) {
            // The shown label drops the "." before the subtitle when selected, but the test tag
            // always keeps it, so the tag does not depend on selection.
            GroupHeaderContent(
                modifier = paddingModifier,
                competitionLabel = "${item.competitionLabel}${
                    if (showSubtitle) {
                        "${if (selected) "" else "."}${item.subtitle}"
                    } else {
                        ""
                    }
                }",
                showSubtitle = showSubtitle,
                selected = selected,
                item = item,
                index = index,
                testTag = "${
                    groupTesTag.replace(
                        oldValue = " ",
                        newValue = "_"
                    ).lowercase(Locale.ROOT)
                }_",
                separatorIcon = R.drawable.ic_badge_fill
            )
        }
    }
}

/**
 * The header line of a match group. A header item that asks for competition headers shows them as
 * a competition round label with the icon index (0 for separatorIcon) and the subtitle as its round
 * name when showSubtitle is set; otherwise competitionLabel is the text, in the title style when
 * selected and the subtitle style when not. testTag tags the line for UI tests.
 */
@Composable
private fun GroupHeaderContent(
    modifier: Modifier,
    competitionLabel: String,
    showSubtitle: Boolean,
    selected: Boolean,
    item: HeaderItem,
    index: Int,
    testTag: String,
    @DrawableRes separatorIcon: Int,
) {
    if (item.displayCompetitionHeaders) {
        CompetitionRoundLabel(
            modifier = modifier.testTag(testTag),
            logoResource = if (index == 0) separatorIcon else index,
            competitionName = item.competitionLabel,
            roundName = if (showSubtitle) item.subtitle else "",
        )
    } else {
        Text(
            text = competitionLabel,
            modifier = modifier.testTag(testTag),
            style = if (selected) UefaTheme.typography.l_130_SystemBold else UefaTheme.typography.m_130_SystemSemi,
            color = if (selected) UefaTheme.colors.neutral.text01 else UefaTheme.colors.neutral.text02,
        )
    }
}
