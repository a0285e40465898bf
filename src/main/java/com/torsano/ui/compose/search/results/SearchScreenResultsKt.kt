/*
 * Shows search results as either a no-results view or a single-item lazy column with an optional
 * stories header and row, followed by an optional clips header and a clips grid. The stories
 * section's pixel heights and the search bar height are added up and passed to the grid, together
 * with the outer list state, to describe the space above it. Once loading has finished, a hidden
 * row or grid is scrolled back to index 0. The outer list, row and grid states are remembered here
 * and survive changes in visibility.
 */
package com.torsano.ui.compose.search.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGridForSearch
import com.torsano.ui.compose.components.lists.grid.rememberStorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRowForSearch
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.compose.search.ContentHeight
import com.torsano.ui.compose.search.SearchBarHeight
import com.torsano.ui.compose.search.SearchPadding
import com.torsano.ui.compose.search.SearchUiState
import com.torsano.ui.compose.search.applyThemeTextCase
import com.torsano.ui.list.StorytellerListViewDelegate
import com.bradara.euro2016.R

/**
 * Section visibility comes only from searchUiState. The stories row and the clips grid are
 * composed even when their sections are hidden, and each receives its own visibility flag.
 */
@Composable
internal fun StorytellerSearchResults(
    theme: UiTheme.Theme,
    searchUiState: SearchUiState,
    storiesDelegate: StorytellerListViewDelegate,
    storiesDataModel: StorytellerStoriesDataModel,
    clipsDelegate: StorytellerListViewDelegate,
    clipsDataModel: StorytellerClipsDataModel
) {
    // Both section headers share this colour: primary text on dark themes and secondary text on
    // light ones.
    val colorSupportedForTheme = if (theme.isDark) {
        theme.colors.primaryText.primary
    } else {
        theme.colors.secondaryText.primary
    }
    val storytellerListViewTheme = theme.lists
    // The font family is loaded at regular weight, but each header still asks for FontWeight.Bold.
    val fontFamily = loadFontFamily(storytellerListViewTheme.title.font,
        ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR)
    // This outer list state is created here and passed to the clips grid as well as to the
    // LazyColumn.
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // The header height treats the theme's title lineHeight as dp and converts it to px, so 20 at
    // density 2 gives 40px. It is 0 when stories are hidden.
    val storiesLabelHeight = if (searchUiState.storiesVisible) {
        with(density) { theme.lists.title.lineHeight.dp.toPx() }
    } else {
        0f
    }
    // This doubles the header height, so 40px becomes 80px. It is already 0 when stories are
    // hidden.
    val horizontalScrollSpacerHeight = storiesLabelHeight * 2
    // Unlike the other stories terms, the row content padding is counted whether or not stories
    // are visible.
    val rowContentPaddingHeight = with(density) { theme.lists.row.contentPadding.dp.toPx() }
    val storiesRowTopPadding = if (searchUiState.storiesVisible) {
        with(density) { SearchPadding.toPx() }
    } else {
        0f
    }
    val storiesRowCalculatedHeight = if (searchUiState.storiesVisible) {
        with(density) { ContentHeight.toPx() }
    } else {
        0f
    }

    // The search bar height is always part of the offset passed to the grid.
    val contentPaddingHeight = with(density) { SearchBarHeight.toPx() }
    val rowState = rememberStorytellerRowState()
    val gridState = rememberStorytellerGridState()

    Box {
        // The no-results view appears only after loading ends. While loading, the list stays
        // composed even if the state reports no results.
        if (!searchUiState.isLoading && searchUiState.noSearchResults) {
            SearchNoResultsView(theme = theme)
        } else {
            // Every result is inside a single item, so the clips grid sits within this outer list,
            // and both receive listState.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp).then(
                        if (searchUiState.hasSearchResultsContainer) {
                            Modifier
                        } else {
                            // Without a results container the list is made fully transparent
                            // instead of removed, so it stays composed and its remembered states
                            // are kept.
                            Modifier.alpha(0f)
                        }),
                state = listState
            ) {
                item {
                    Column(
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                    ) {
                        if (searchUiState.storiesVisible) {
                            Text(
                                text = stringResource(R.string.storyteller_search_stories_header)
                                    .applyThemeTextCase(theme),
                                modifier = Modifier
                                    .padding(top = SearchPadding, bottom = 16.dp)
                                    .wrapContentWidth(),
                                color = Color(colorSupportedForTheme),
                                fontSize = storytellerListViewTheme.title.size.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = fontFamily,
                                lineHeight = storytellerListViewTheme.title.lineHeight.sp
                            )
                        }
                        // The row is always given its full ContentHeight here. The storiesVisible
                        // flag is passed in for the row to act on.
                        StorytellerStoriesRowForSearch(
                            Modifier
                                .fillMaxWidth()
                                .height(ContentHeight),
                            rowState,
                            storiesDataModel,
                            storiesDelegate,
                            searchUiState.searchInput,
                            searchUiState.searchVisible,
                            searchUiState.storiesVisible
                        )
                    }
                    if (!searchUiState.storiesVisible && !searchUiState.isLoading) {
                        // The effect is keyed on Unit, so it runs once each time this branch
                        // enters composition and is cancelled when the branch leaves.
                        LaunchedEffect(Unit) {
                            // The hidden row goes back to its start for the next results.
                            rowState.scrollToIndex(0)
                        }
                    }
                    if (searchUiState.clipsVisible) {
                        Text(
                            text = stringResource(R.string.storyteller_search_clips_header)
                                .applyThemeTextCase(theme),
                            modifier = Modifier
                                .padding(top = SearchPadding, bottom = 16.dp)
                                .wrapContentWidth(),
                            color = Color(colorSupportedForTheme),
                            fontSize = storytellerListViewTheme.title.size.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = fontFamily,
                            lineHeight = storytellerListViewTheme.title.lineHeight.sp
                        )
                    }
                    // The px offset is the sum of the stories and search bar terms. With stories
                    // hidden it reduces to the row content padding plus the search bar height.
                    // With stories visible, a 20dp lineHeight at density 2 adds 80px, plus
                    // SearchPadding and ContentHeight in px.
                    StorytellerClipsGridForSearch(
                        Modifier.fillMaxSize(),
                        gridState,
                        clipsDataModel,
                        clipsDelegate,
                        searchUiState.searchVisible,
                        searchUiState.searchInput,
                        listState,
                        // Space in px taken above the grid by the search bar and the stories section
                        horizontalScrollSpacerHeight + rowContentPaddingHeight + storiesRowTopPadding + storiesRowCalculatedHeight + contentPaddingHeight,
                        searchUiState.clipsVisible
                    )
                    // This mirrors the stories reset. After loading, a hidden grid scrolls back to
                    // index 0 once each time this branch enters composition.
                    if (!searchUiState.clipsVisible && !searchUiState.isLoading) {
                        LaunchedEffect(Unit) {
                            gridState.scrollToIndex(0)
                        }
                    }
                }
            }
        }
    }
}
