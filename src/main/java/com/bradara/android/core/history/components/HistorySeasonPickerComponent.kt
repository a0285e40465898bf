/*
 * Draws the season picker: a header with a fixed title and a "view all" action, followed by a
 * selector built from every season in the model. HistorySeasonPickerItem renders one season as a
 * rounded 81dp tile whose accent fill depends on isSelected, showing the team logo URL, a
 * club-logo placeholder badge and the season title. Season taps pass through HistorySeasonPicker
 * unchanged to HistorySeasonSelectorComponent. The header action calls selectTab(1) first and then
 * onAllSeasonsClick.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.common.components.paneka.identifier.PkIdentifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HistorySeasonPickerItem(
    modifier: Modifier = Modifier,
    season: HistorySeasonsPickerItemViewModel,
    isSelected: Boolean,
    onSeasonClick: () -> Unit,
) {
    // The colour is read once here, so the modifier lambda below only uses a plain value.
    val backgroundColor = UefaTheme.colors.brand.accent01

    // The order matters. Clip comes first so the selected fill gets rounded corners. The fill
    // comes before padding so it covers the full 81dp tile. Clickable comes after padding, so its
    // touch area and ripple cover only the inner area.
    val backgroundModifier = modifier
        .clip(RoundedCornerShape(size = UefaTheme.sizes.roundCorners.m))
        .height(height = 81.dp)
        .applyModifierIf(isSelected) {
            background(backgroundColor)
        }
        .padding(vertical = UefaTheme.sizes.spacing.s)
        .clickable { onSeasonClick() }

    PkIdentifier(
        modifier = backgroundModifier,
        imageUrl = season.teamLogoHolder?.logoUrl,
        primaryText = season.title,
        avatarSize = UefaTheme.sizes.spacing.l,
        style = UefaTheme.typography.xs_130_System,
        badge = UefaTheme.images.placeholders.clubLogo,
    )
}

@Composable
fun HistorySeasonPicker(
    item: HistorySeasonsPickerViewModel,
    onSeasonClick: (HistorySeasonsPickerItemViewModel, List<HistorySeasonsPickerItemViewModel>) -> Unit,
    onAllSeasonsClick: () -> Unit,
    selectTab: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.m,
            top = UefaTheme.sizes.spacing.m,
        ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.core_History_SeasonPicker_Title),
                style = UefaTheme.typography.xl_130_SystemBold,
                color = UefaTheme.colors.neutral.text01,
            )
            Spacer(modifier = Modifier.weight(1f, true))
            // selectTab(1) runs before onAllSeasonsClick, so the tab selection always happens
            // first.
            CTAComponent(
                onClick = {
                    selectTab(1)
                    onAllSeasonsClick()
                },
                ctaText = stringResource(id = R.string.stats_hub_view_all),
                modifier = Modifier.wrapContentSize(),
                buttonModifier = Modifier
                    .padding(start = UefaTheme.sizes.spacing.m),
            )
            Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.m))
        }
        // onSeasonClick is forwarded as is, and it receives the tapped season together with the
        // full list of seasons.
        HistorySeasonSelectorComponent(
            allSeasons = item.seasons,
            onSeasonClick = onSeasonClick,
        )
    }
}
