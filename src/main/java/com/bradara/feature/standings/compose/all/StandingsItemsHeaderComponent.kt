/*
 * Draws the column header row above a group's standings: a live badge on the left when the group
 * is live, and right-aligned column labels taken from headerData in order. Every label is
 * upper-cased with Locale.ROOT, so the result does not change with the device language. With isUcl
 * the points label gets a fixed width of spacing xl, and with isPhase a wider form label ends the
 * row. HeaderTitle supplies that form label together with the gap after it.
 */
package com.bradara.feature.standings.compose.all

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.misc.LiveNowBadge
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle

import java.util.Locale

@Composable
fun StandingsItemsHeader(
    modifier: Modifier,
    isLive: Boolean,
    isPhase: Boolean,
    isUcl: Boolean,
    headerData: List<StandingGroupHeaderTitle>,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = UefaTheme.sizes.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1 with fill takes all the width the right-hand labels leave. This pushes the
        // labels to the end edge even when no badge is shown.
        Box(
            modifier = Modifier.weight(1f, true),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (isLive) {
                LiveNowBadge(
                    modifier = Modifier
                        .padding(horizontal = UefaTheme.sizes.spacing.m),
                    live = true,
                    count = R.string.core_lib_standing_item_header_live_now,
                )
            }
        }
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            headerData.forEach {
                // Only the points column in UCL mode is drawn with TeamDataText at width xl. Every
                // other label, and points otherwise, uses TeamDataItem.
                if (isUcl && it == StandingGroupHeaderTitle.POINTS) {
                    TeamDataText(
                        modifier = Modifier.width(UefaTheme.sizes.spacing.xl),
                        value = stringResource(it.headerTitleRes).uppercase(Locale.ROOT),
                        style = UefaTheme.typography.xs_110_SystemSemiBold,
                        color = UefaTheme.colors.neutral.text02,
                    )
                } else TeamDataItem(
                    value = stringResource(it.headerTitleRes).uppercase(Locale.ROOT),
                    style = UefaTheme.typography.xs_110_SystemSemiBold,
                    color = UefaTheme.colors.neutral.text02,
                )
            }
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            // The form label comes after the spacer, so it sits apart from the numeric columns.
            if (isPhase) {
                HeaderTitle(StandingGroupHeaderTitle.FORM.headerTitleRes)
            }
        }
    }
}

/**
 * Boxes the label at 54dp and centres it, then adds a 34dp spacer. Both are emitted into the
 * caller's layout, so inside a Row the spacer follows the box as a sibling rather than sitting
 * inside it.
 */
@Composable
fun HeaderTitle(@StringRes title: Int) {
    Box(
        modifier = Modifier.width(54.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(title).uppercase(Locale.ROOT),
            modifier = Modifier
                .semantics(mergeDescendants = false) { },
            color = UefaTheme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_110_SystemBold,
        )
    }
    Spacer(modifier = Modifier.width(34.dp))
}
