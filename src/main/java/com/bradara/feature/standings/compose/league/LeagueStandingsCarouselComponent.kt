/*
 * StandingsCarousel keeps the selected filter id in remembered state, starting at the first
 * filter's id. On each composition it filters the model's data down to the items with that id. It
 * then builds an accessibility description and passes everything to StandingsCarouselCard, which
 * wraps LeagueStandingsContent in a rounded Card. A filter change from the content goes through
 * onSelect: it first tells the caller, then writes the state, which recomposes with newly filtered
 * rows. The card replaces its children's semantics with one description plus an "open" label, and
 * an accessibility click that opens all standings.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel

@Composable
fun StandingsCarouselCard(
    title: String,
    standingItems: ArrayList<GroupStandingUIModel>,
    position: Int,
    columns: List<FilterModel>?,
    subtitle: String?,
    linkAction: StandingsLinkAction,
    accessibilityDescription: String,
    callbackSelection: (String?) -> Unit,
    standingsNavigation: StandingsNavigation,
    onOpenAllStandingsClicked: () -> Unit
) {
    // Read in composition because stringResource is composable and cannot be called inside the
    // semantics block.
    val open = stringResource(R.string.accessibility_label_open)
    val backgroundColor = UefaTheme.colors.elevation.elevation01
    Card(
        modifier = Modifier
            .padding(horizontal = UefaTheme.sizes.spacing.m)
            .clearAndSetSemantics {
                val card = accessibilityDescription
                contentDescription = "$card, $open"
                // Returning true reports the accessibility click as handled. The label is null, so
                // the action keeps the default wording.
                onClick(
                    label = null,
                    action = {
                        onOpenAllStandingsClicked()
                        true
                    }
                )
            },
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.l),
        backgroundColor = backgroundColor
    ) {
        // Parameters are renamed on the way in: position becomes visibleRowCount, and subtitle (a
        // filter id, not a title) becomes selectedFilter. The same background colour is passed so
        // the content matches the card.
        LeagueStandingsContent(
            title = title,
            filterItems = columns,
            selectedFilter = subtitle,
            onFilterChange = callbackSelection,
            groups = standingItems,
            linkAction = linkAction,
            onLinkClick = onOpenAllStandingsClicked,
            visibleRowCount = position,
            backgroundColor = backgroundColor,
            navigation = standingsNavigation
        )
    }
}

@Composable
fun StandingsCarousel(
    modifier: Modifier = Modifier,
    carouselModel: CarouselStandingsModel<GroupStandingUIModel>,
    position: Int,
    standingsNavigation: StandingsNavigation,
    onOpenAllStandingsClicked: () -> Unit,
    onSelectionChanged: (String?, String?) -> Unit
) {
    val filteredContent = carouselModel.data
    val filters = carouselModel.filters
    // The initial value is computed only on first composition. It is null when there are no
    // filters.
    val preselected = remember { mutableStateOf(filters.firstOrNull()?.id) }
    // Without a selected filter, show the groups that share the first group's filter
    val carouselData = if (preselected.value == null) {
        // If data is empty, the predicate never runs, so first() is not reached and the result is
        // an empty list.
        filteredContent.filterTo(ArrayList()) {
            // A null id equals a null id, so when the first item has no filter, every unfiltered
            // item is kept.
            it.filter?.id == filteredContent.first().filter?.id
        }
    } else {
        filteredContent.filterTo(ArrayList()) {
            // For example, if "A" is selected, only items whose filter id is "A" remain. Items
            // with no filter are dropped.
            it.filter?.id == preselected.value
        }
    }
    // This is null when nothing is selected or the id is not among the filters, so the description
    // then has no summary.
    val selectedFilterModel = filters.firstOrNull { it.id == preselected.value }
    val linkText = buildAccessibilityDescription(
        model = carouselModel.competitionLabelModel,
        title = carouselModel.title,
        summary = selectedFilterModel?.title,
        standings = carouselData
    )

    // Keyed so the lambda is rebuilt when the data or filters change and never reads a stale
    // filteredContent.
    val onSelect = remember(onSelectionChanged, filteredContent, filters) {
        { filterItem: String? ->
            val item = filteredContent.firstOrNull { item -> item.filter?.id == filterItem }
            // The caller is notified before the local selection changes. If no item matches, the
            // table (group) id is null.
            onSelectionChanged(filterItem, item?.groupId)
            // Writing the state recomposes this function, which filters the data again by the new
            // id.
            preselected.value = filterItem
        }
    }

    // subtitle receives the selected id rather than a display title.
    StandingsCarouselCard(
        title = carouselModel.title,
        standingItems = carouselData,
        position = position,
        columns = filters,
        subtitle = preselected.value,
        linkAction = carouselModel.linkAction,
        accessibilityDescription = linkText,
        callbackSelection = onSelect,
        standingsNavigation = standingsNavigation,
        onOpenAllStandingsClicked = onOpenAllStandingsClicked,
    )
}
