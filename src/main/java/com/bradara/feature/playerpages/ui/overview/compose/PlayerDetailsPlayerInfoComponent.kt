/*
 * Renders a player's info items as a two-column grid of titled values, ending with a thin divider.
 * PlayerInfoList splits the items into pairs, turns each item's optional title resource and
 * subtype-specific value into display strings, and passes the four strings to PlayerInfoRow.
 * PlayerInfoRow draws a title row above a value row, with two equal-width columns. When the item
 * count is odd, the last row's right side gets empty strings.
 */
package com.bradara.feature.playerpages.ui.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel
import java.util.Locale

@Composable
internal fun PlayerInfoList(playerInfo: PlayerDetailsPlayerInfoUiModel) {
    // The horizontal inset is the sum of the theme's l and s spacing, so it tracks both theme
    // values.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UefaTheme.sizes.spacing.l + UefaTheme.sizes.spacing.s,
                ),
    ) {
        // Info items are laid out two per row.
        playerInfo.items.chunked(2).forEach { rowItems ->
            val leftItem = rowItems.getOrNull(0)
            // chunked(2) only yields non-empty chunks, so the left item is always present. The
            // right item is null only in the final chunk of an odd count. For example, 5 items
            // give chunks of sizes 2, 2 and 1, so the third row has a blank right side.
            val rightItem = rowItems.getOrNull(1)

            // A null titleRes or a missing item becomes "", which leaves a blank header cell.
            val leftTitle = leftItem?.titleRes?.let { stringResource(id = it) }.orEmpty()
            val rightTitle = rightItem?.titleRes?.let { stringResource(id = it) }.orEmpty()

            // The when has no else branch, so adding a model subtype requires a new branch here
            // and in rightValue. BirthDate appends the age in parentheses only when age is
            // non-null; an age of 34 adds " (34)". Height and Weight are formatted through string
            // resources, and Foot resolves its value field as a string resource id.
            val leftValue =
                when (leftItem) {
                    is PlayerDetailsPlayerInfoUiModel.ClubPosition -> leftItem.clubPosition
                    is PlayerDetailsPlayerInfoUiModel.ShirtNumber -> leftItem.shirtNumber
                    is PlayerDetailsPlayerInfoUiModel.ClubJersey -> leftItem.clubJersey
                    is PlayerDetailsPlayerInfoUiModel.NationalJersey -> leftItem.nationalJerseyNumber
                    is PlayerDetailsPlayerInfoUiModel.NationalPosition -> leftItem.nationalFieldPositionName
                    is PlayerDetailsPlayerInfoUiModel.Country -> leftItem.country
                    is PlayerDetailsPlayerInfoUiModel.BirthDate ->
                        leftItem.birthDate + (leftItem.age?.let { " ($it)" } ?: "")
                    is PlayerDetailsPlayerInfoUiModel.DateOfDeath -> leftItem.dateOfDeath
                    is PlayerDetailsPlayerInfoUiModel.Height ->
                        stringResource(R.string.core_lib_player_info_height_string, leftItem.height)
                    is PlayerDetailsPlayerInfoUiModel.Weight ->
                        stringResource(R.string.core_lib_player_info_weight_string, leftItem.weight)
                    is PlayerDetailsPlayerInfoUiModel.Foot -> stringResource(id = leftItem.foot.value)
                    // This branch is never reached for the left item, but the null case must be
                    // handled because leftItem is typed as nullable.
                    null -> ""
                }

            // This mapping mirrors leftValue branch for branch, so any change to one should be
            // applied to the other.
            val rightValue =
                when (rightItem) {
                    is PlayerDetailsPlayerInfoUiModel.ClubPosition -> rightItem.clubPosition
                    is PlayerDetailsPlayerInfoUiModel.ShirtNumber -> rightItem.shirtNumber
                    is PlayerDetailsPlayerInfoUiModel.ClubJersey -> rightItem.clubJersey
                    is PlayerDetailsPlayerInfoUiModel.NationalJersey -> rightItem.nationalJerseyNumber
                    is PlayerDetailsPlayerInfoUiModel.NationalPosition -> rightItem.nationalFieldPositionName
                    is PlayerDetailsPlayerInfoUiModel.Country -> rightItem.country
                    is PlayerDetailsPlayerInfoUiModel.BirthDate ->
                        rightItem.birthDate + (rightItem.age?.let { " ($it)" } ?: "")
                    is PlayerDetailsPlayerInfoUiModel.DateOfDeath -> rightItem.dateOfDeath
                    is PlayerDetailsPlayerInfoUiModel.Height ->
                        stringResource(R.string.core_lib_player_info_height_string, rightItem.height)
                    is PlayerDetailsPlayerInfoUiModel.Weight ->
                        stringResource(R.string.core_lib_player_info_weight_string, rightItem.weight)
                    is PlayerDetailsPlayerInfoUiModel.Foot -> stringResource(id = rightItem.foot.value)
                    null -> ""
                }

            PlayerInfoRow(
                leftTitle = leftTitle,
                rightTitle = rightTitle,
                leftValue = leftValue,
                rightValue = rightValue,
            )

            // This gap follows every row, including the last one, so it also separates the final
            // row from the divider.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
        }
        // The 1dp divider is drawn once after all rows, using the neutral ui03 colour at 10%
        // alpha.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(
                        UefaTheme.colors.neutral.ui03.copy(alpha = 0.1f),
                        shape = RectangleShape,
                    ),
        )
    }
}

/**
 * Takes already-resolved strings, so callers handle resource lookup and formatting.
 */
@Composable
fun PlayerInfoRow(
    leftTitle: String,
    rightTitle: String,
    leftValue: String,
    rightValue: String,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth(),
    ) {
        // Both rows use the same full width and weighting, so each value sits directly under its
        // title.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Locale.ROOT makes the uppercase result independent of the device locale, which
            // avoids locale-specific case rules such as Turkish dotted i. The title uses the
            // secondary text colour at half alpha.
            Text(
                text = leftTitle.uppercase(Locale.ROOT),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text02.copy(alpha = 0.5f),
                style = UefaTheme.typography.xs_130_SystemSemi,
            )
            // Each cell has weight 1f, so each takes half the width regardless of text length.
            // This means SpaceBetween has no free space left to distribute.
            Text(
                text = rightTitle.uppercase(Locale.ROOT),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text02.copy(alpha = 0.5f),
                style = UefaTheme.typography.xs_130_SystemSemi,
            )
        }

        // The xs gap separates the titles from the values within one item pair.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))

        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Values use the primary text colour in the larger s_150 style, which sets them apart
            // from the dimmed titles.
            Text(
                text = leftValue,
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_150_System,
            )
            Text(
                text = rightValue,
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_150_System,
            )
        }
    }
}
