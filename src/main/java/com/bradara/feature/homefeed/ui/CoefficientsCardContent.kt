/*
 * Renders one coefficients card as a composable object: a clickable column holding a title, a
 * column header and one row per list item. The title and header come from the selection type and
 * the rows come from the item list. A tap on the card or on any row calls the same onClick
 * callback. Items are drawn in list order, and each row receives its index from the whole list, so
 * divider entries also take up index values.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.composable.CoefficientsHeader
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.components.model.HFCoefficientsExtraSlotDividerDataModel
import com.bradara.feature.common.components.divider.DashedDivider
import com.bradara.feature.common.components.row.ExpandableRowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme

internal class CoefficientsCardContent(
    private val selectionType: CoefficientsSelectionType,
    private val items: List<CoefficientsListItemDataModel>,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Suppress("CyclomaticComplexMethod")
    @Composable
    override fun invoke() {
        // Keyed on onClick, so the card's click lambda stays the same instance across
        // recompositions until a different callback is supplied.
        val onClickAction = remember(onClick) {
            { onClick() }
        }
        Column(
            modifier = Modifier
                .clickable(onClick = onClickAction)
                .focusable(false)
                .padding(top = UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.e,
        ) {
            // Men's association season selections get a fixed club-range title string instead of
            // the type's own titleRes, and every other selection type uses its titleRes.
            val titleResId = if (
                selectionType is CoefficientsSelectionType.AssociationSeasonMen
            ) {
                R.string.coefficients_type_club_range_season
            } else {
                selectionType.titleRes
            }
            Text(
                text = stringResource(id = titleResId),
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.s,
                ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
            )
            val titlesDataModel = selectionType.titlesDataModel
            CoefficientsHeader(
                associationTitle = titlesDataModel.associationTitle,
                clubsTitle = titlesDataModel.clubsTitle,
                pointsTitle = titlesDataModel.pointsTitle,
                startPadding = UefaTheme.sizes.spacing.m,
                color = UefaTheme.colors.elevation.elevation01,
                showBackground = false,
            )
            // The index counts every item in the list, so for the items [row, divider, row] the
            // two rows get indices 0 and 2.
            for ((index, data) in items.withIndex()) {
                // Dividers draw a dashed line and coefficient rows draw a row that is neither
                // expanded nor expandable. Items of any other type render nothing.
                when (data) {
                    is HFCoefficientsExtraSlotDividerDataModel -> DashedDivider(
                        color = UefaTheme.colors.neutral.ui03,
                        thickness = UefaTheme.sizes.spacing.xs3,
                    )
                    is CoefficientsUiDataModel -> ExpandableRowComponent(
                        index = index,
                        backgroundColor = if (data.extraSlot) {
                            // Extra-slot rows are highlighted with the brand accent colour, and
                            // the same extraSlot flag goes to the index and logo slots below.
                            UefaTheme.colors.brand.accent01
                        } else {
                            UefaTheme.colors.elevation.elevation01
                        },
                        isExpanded = false,
                        startPadding = UefaTheme.sizes.spacing.m,
                        isExpandable = false,
                        indexText = { CoefficientsIndex(data.extraSlot, it) },
                        logo = { CoefficientsLogoOrArrow(data.extraSlot, it) },
                        onClick = onClick,
                    )
                    else -> {}
                }
            }
        }
    }
}
