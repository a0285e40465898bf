/*
 * Shows a home-feed card of coefficient rankings: a row of tab chips, a horizontal pager of
 * selection cards for the chosen tab, and a see-more button. The model's untyped table (tab to
 * selection type to rows) is cast once and drives everything. Chip ids are tab ordinals as
 * strings, one pager state is created per tab up front, and the selected tab lives in remembered
 * state. A chip change updates that state and reports it through onCoefficientsCardSwitchView. A
 * page tap reports the tab, selection type and page index, and the button reports the tab and that
 * tab's current page. One content description for the whole card is rebuilt from the selected
 * tab's rows on each composition.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.component.ui.compose.competition.HorizontalButtonsListComponent
import com.bradara.feature.common.components.CTAComponent
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.toOrdinalString
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import kotlinx.coroutines.launch

/**
 *  Coefficients piece-specific content
 */
@Composable
internal fun HFCoefficientsCardComponent(
    model: HFCoefficientsCardUiModel,
    onCoefficientsCardSwitchView: (CoefficientsTab) -> Unit,
    onCardClick: (CoefficientsTab, CoefficientsSelectionType, Int) -> Unit,
    onCtaClick: (CoefficientsTab, Int) -> Unit,
) {
    // The model keeps the tables untyped: tab -> selection type -> rows, in display order.
    @Suppress("UNCHECKED_CAST")
    val tabCoefficients = model.coefficientsData.tabCoefficients
        as Map<CoefficientsTab, Map<CoefficientsSelectionType, List<CoefficientsListItemDataModel>>>
    // Chips follow the map's iteration order. Each id is the tab's ordinal as a string, so
    // onChange can map a chip back: an id "2" selects the tab whose ordinal is 2.
    val filterModels: List<FilterModel> = tabCoefficients.map { entry ->
        FilterModel(
            id = entry.key.ordinal.toString(),
            title = stringResource(id = entry.key.tabTitleResId)
        )
    }
    // One pager state per tab means each tab keeps its page when the user switches away and back.
    // The page count is the number of selection types in that tab, or 0 if the tab is missing.
    // Because rememberPagerState is called in a loop, its calls are matched by position, so the
    // set and order of tabs must stay the same across recompositions.
    val groupsPagerStates: Map<CoefficientsTab, PagerState> =
        tabCoefficients.keys.associateWith { tab ->
            rememberPagerState(initialPage = 0) {
                tabCoefficients[tab]?.size ?: 0
            }
        }
    // Starts on the first tab in map order; with an empty table, first() throws
    // NoSuchElementException.
    val tabSelected = remember {
        mutableStateOf(tabCoefficients.keys.first())
    }

    val tabTitle = "${stringResource(id = R.string.coefficients_title)}. "
    val tabSelectedName = "${stringResource(id = tabSelected.value.tabTitleResId)}. "
    val selectionTypeDescriptions = mutableListOf<String>()
    // For the selected tab, each selection type adds its title and then one "Team. Rank. " entry
    // for each CoefficientsUiDataModel row; other row kinds add nothing. AssociationSeasonMen uses
    // the season-range string instead of its own titleRes.
    tabCoefficients.entries
        .firstOrNull { it.key == tabSelected.value }
        ?.value
        ?.let { selections ->
            selections.keys.toList().forEach { type ->
                selectionTypeDescriptions.add(
                    stringResource(id = if (type is CoefficientsSelectionType.AssociationSeasonMen) R.string.coefficients_type_club_range_season else type.titleRes)
                )
                selections[type]?.forEach { item ->
                    if (item is CoefficientsUiDataModel) {
                        val teamName = "${item.team.teamNameLocalized}. "
                        // A null rank skips toOrdinalString, and the template then produces the
                        // text "null. ".
                        val teamRank = "${item.team.rank?.toOrdinalString()}. "
                        selectionTypeDescriptions.add(teamName + teamRank)
                    }
                }
            }
        }
    // With the entries "Type" and "Team. 1st. ", the result is "Type. Team. 1st. ".
    val selectionTypeName = selectionTypeDescriptions.joinToString(". ")

    val coefficientsSelectionCardDetails = tabTitle + tabSelectedName + selectionTypeName

    // The hint follows the card details directly and ends with a newline.
    val hintContentDescription = "${stringResource(id = R.string.accessibility_hint)}\n"
    val fullContentDescription = coefficientsSelectionCardDetails + hintContentDescription

    Card(
        modifier = Modifier
            .padding(horizontal = UefaTheme.sizes.spacing.l)
            .semantics {
                contentDescription = fullContentDescription
            },
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // initialSelectedId only sets the starting chip; later selections flow out through
            // onChange.
            HorizontalButtonsListComponent(
                data = filterModels,
                initialSelectedId = tabSelected.value.ordinal.toString(),
                onChange = { id ->
                    tabSelected.value =
                        CoefficientsTab.values().firstOrNull { it.ordinal.toString() == id }
                            ?: CoefficientsTab.ASSOCIATIONS_MEN
                    // An id that matches no ordinal falls back to ASSOCIATIONS_MEN before the
                    // callback is invoked.
                    onCoefficientsCardSwitchView(tabSelected.value)
                },
                modifier = Modifier
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.l,
                        vertical = UefaTheme.sizes.spacing.m
                    )
            )

            // Only the selected tab's pager is shown; if the selected tab is not a key in the
            // table, this section is left out.
            tabCoefficients.entries
                .firstOrNull {
                    it.key == tabSelected.value
                }?.let { entry ->
                    val pagerState =
                        remember(entry.key) { groupsPagerStates.getValue(entry.key) }
                    val coroutineScope = rememberCoroutineScope()

                    Column(
                        modifier = Modifier
                            .padding(
                                start = UefaTheme.sizes.spacing.l,
                                end = UefaTheme.sizes.spacing.l,
                                top = UefaTheme.sizes.spacing.s
                            )
                    ) {
                        Box(
                            contentAlignment = Alignment.CenterStart,
                            modifier = Modifier.height(IntrinsicSize.Min)
                        ) {
                            // The custom size is the available width minus twice the spacing. For
                            // example, 300 px with 16 px spacing gives a 268 px page, leaving a 16
                            // px gap and a 16 px glimpse of the next page.
                            val pageSize = if (pagerState.pageCount > 1) {
                                // Custom PageSize for the Coefficients carousel.
                                // Based on PageSize.Fill, but occupying less horizontal space, making it
                                // possible for two consecutive pager pages to be displayed at the same time,
                                // if used in pair with a spaced out item padding.
                                object : PageSize {
                                    override fun Density.calculateMainAxisPageSize(
                                        availableSpace: Int,
                                        pageSpacing: Int
                                    ): Int {
                                        return availableSpace - pageSpacing * 2
                                    }
                                }
                            } else {
                                PageSize.Fill
                            }
                            // With a single page, swiping is turned off and the spacing is zero,
                            // so that page fills the width.
                            HorizontalPager(
                                state = pagerState,
                                pageSize = pageSize,
                                userScrollEnabled = pagerState.pageCount > 1,
                                pageSpacing = if (pagerState.pageCount > 1) (UefaTheme.sizes.spacing.m) else (0.dp),
                                contentPadding = PaddingValues(horizontal = 0.dp),
                                modifier = Modifier
                                    .fillMaxWidth(),
                            ) { presentationIndex: Int ->
                                val choice = entry.value.entries.toList()[presentationIndex]

                                CoefficientsSelectionCard(
                                    type = choice.key,
                                    list = choice.value,
                                    onClick = { onCardClick(entry.key, choice.key, presentationIndex) }
                                )

                            }

                            if (pagerState.pageCount > 1) {
                                // The back control appears only after the user has moved past the
                                // first page. Tapping it scrolls the pager back one page.
                                if (pagerState.canScrollBackward) {
                                    // Drawn after the pager, so it sits on top of it at the start
                                    // edge. fillMaxHeight together with the parent's
                                    // IntrinsicSize.Min height makes it as tall as the pager, and
                                    // the null indication means a tap shows no ripple.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .width(UefaTheme.sizes.components.buttonHeight)
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null,
                                                onClick = {
                                                    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                                                })
                                    ) {
                                        Icon(
                                            imageVector = Icons.Rounded.ArrowBack,
                                            contentDescription = stringResource(id = R.string.accessibilityLabelPrevious),
                                            modifier = Modifier
                                                .align(Alignment.CenterStart)
                                                .padding(start = UefaTheme.sizes.spacing.xl),
                                            tint = UefaTheme.colors.neutral.text01
                                        )
                                    }
                                }

                            }

                        }
                    }
                }

            // Reports the selected tab and its pager's current page. If the selected tab came from
            // the ASSOCIATIONS_MEN fallback and is not a key in the table, getValue throws
            // NoSuchElementException.
            CTAComponent(
                modifier = Modifier
                    .padding(
                        top = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.xl
                    )
                    .fillMaxWidth()
                    .height(40.dp),
                ctaText = stringResource(id = R.string.homefeed_general_see_more_cta),
                onClick = {
                    onCtaClick(tabSelected.value, groupsPagerStates.getValue(tabSelected.value).currentPage)
                }
            )

        }
    }
}

/**
 * One pager page: the selection type's title and then the team name of each
 * CoefficientsUiDataModel row; a tap anywhere in the padded column calls onClick.
 */
@Composable
internal fun CoefficientsSelectionCard(
    type: CoefficientsSelectionType,
    list: List<CoefficientsListItemDataModel>,
    onClick: () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation02
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(UefaTheme.sizes.spacing.m)
        ) {
            // Always uses titleRes, unlike the card description, which uses the season-range
            // string for AssociationSeasonMen.
            Text(stringResource(id = type.titleRes))
            list.filterIsInstance<CoefficientsUiDataModel>().forEach { item ->
                Text("${item.team.teamNameLocalized}")
            }
        }
    }
}

// The chip title of each coefficients tab.
private val CoefficientsTab.tabTitleResId: Int
    get() = when (this) {
        // The when has no else branch, so a new CoefficientsTab value won't compile until it gets
        // a title here.
        CoefficientsTab.ASSOCIATIONS_MEN -> R.string.coefficients_tab_associations_men
        CoefficientsTab.ASSOCIATIONS_WOMEN -> R.string.coefficients_tab_associations_women
        CoefficientsTab.CLUBS_MEN -> R.string.coefficients_tab_clubs_men
        CoefficientsTab.CLUBS_WOMEN -> R.string.coefficients_tab_clubs_women
    }
