/*
 * Builds the categories view anchored to the bottom of its parent box: a search bar on top, then a
 * search-results list or a no-results message, then animated clip and story carousels.
 * CategoriesUiState supplies only the visibility flags, the search text and the search bar's
 * theme. Categories, themes, analytics, players and payment data are read from the CategoriesView
 * delegate each time this recomposes. Search text changes and submissions both go back through
 * delegate.onSearch. System icon colours are refreshed through systemUiController when focus
 * changes and when a player is dismissed.
 */
package com.torsano.ui.compose.categories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.torsano.ui.compose.categories.results.NoCategoriesFound
import com.bradara.euro2016.R

/**
 * Needs a BoxScope receiver because it aligns its container to the bottom start of the enclosing
 * box. The container's height comes from a dimension resource rather than filling the parent.
 * pageType affects two things: whether gaining focus refreshes system icons, and how the clip
 * carousel enters.
 */
@Composable
internal fun BoxScope.CategoryScreen(
    uiState: CategoriesUiState,
    delegate: CategoriesView,
    focusRequester: FocusRequester,
    systemUiController: SystemUiController,
    pageType: PageType,
) {
    // Read once per composition and passed to SearchBar, so the bar's colours follow the system
    // dark mode setting.
    val isDarkMode = isSystemInDarkTheme()

    // Losing focus always refreshes the icons. Gaining focus refreshes them only outside
    // HOME_BOTTOM_SHEET. For example, focus gained in HOME_BOTTOM_SHEET gives no update, while
    // focus lost on that same page does.
    StorytellerKeyboardAwareBox(
        isBottomSheet = false,
        onFocusChanged = {
            if (!it || pageType != PageType.HOME_BOTTOM_SHEET) systemUiController.updateSystemIconsBasedOnKeyboardVisibility()
        },
        onPlayerDismissed = {
            systemUiController.updateSystemIconsBasedOnKeyboardVisibility()
        },
        isSearchInDataLoadFlight = delegate.isSearchInDataLoadFlight(),
        modifier = Modifier
            .align(Alignment.BottomStart)
            .background(delegate.getTheme()?.containerBackground ?: Color.White)
            .height(dimensionResource(id = R.dimen.categories_screen_height_propensity_60))
    ) {
        // The theme here comes from uiState.theme, while the other sections call
        // delegate.getTheme(). Typing and submitting both call delegate.onSearch with the current
        // text, so a submit repeats the latest query.
        SearchBar(
            theme = uiState.theme,
            searchText = uiState.searchInput,
            onSearchTextChange = { delegate.onSearch(it) },
            modifier = Modifier
                .fillMaxWidth()
                .background(delegate.getTheme()?.containerBackground ?: Color.White)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.categories_header_padding),
                ),
            focusRequester = focusRequester,
            isDarkMode = isDarkMode,
            onSearchTextSubmitted = { delegate.onSearch(it) },
        )
        // Results and the no-results message are composed only while at least one carousel is
        // visible. With both flags false, neither appears, even if hasSearchResults is true.
        if (uiState.storiesVisible || uiState.clipsVisible) {
            SearchResult(
                isVisible = uiState.hasSearchResults,
                theme = delegate.getTheme(),
                settingsTheme = delegate.getStorytellerSettingsTheme(),
                delegate = delegate,
            )
            // This message is driven by its own flag, separately from hasSearchResults.
            AnimatedVisibility(
                visible = uiState.hasSearchNoSearchResults,
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
            ) {
                // Falls back to black text when there is no theme or it has no result text colour.
                NoCategoriesFound(delegate.getTheme()?.searchResultTextColor ?: Color.Black)
            }
        }
        // In HOME_BOTTOM_SHEET the clips slide up, because the offset lambda returns the full
        // height so they start just below their final position. Elsewhere they fade in.
        AnimatedVisibility(
            visible = uiState.clipsVisible,
            modifier = Modifier
                .fillMaxSize()
                .semantics { contentDescription = "Categories clips" }
                .conditional(uiState.searchInput?.isNotEmpty() == true) { fillMaxSize() },
            enter = if (pageType == PageType.HOME_BOTTOM_SHEET) slideInVertically { it } else fadeIn(),
        ) {
            // Null categories become an empty list, so the carousel still composes with no items.
            // isClip = true selects clip behaviour, and player headers are hidden.
            PlatformVideoLifecycle(
                isClip = true,
                videoList = (delegate.getCategories()?.clipCategories ?: emptyList()),
                settings = delegate.getStorytellerSettings(),
                publicAnalyticsListener = delegate.getPublicAnalyticsListener(),
                listener = delegate.getStorytellerListener(),
                storytellerDTO = delegate.getStorytellerDtoCopy(),
                privateAnalyticsWorker = delegate.getPrivateAnalyticsWorker(),
                videoDownloader = delegate.getStorytellerVideoDownloader(),
                analytics = delegate.getPlayerAnalytics(),
                theme = delegate.getTheme(),
                storytellerSettings = delegate.getStorytellerSettingsTheme(),
                playerImageUrlEmptyState = delegate.getEmbeddedPlayerImageUrlForEmptyState(),
                onTakeActionListener = delegate.getOnTakeActionListener(),
                currentPrimaryTagIds = delegate.getPrimaryTagIds(),
                currency = delegate.getCurrency(),
                payment = delegate.getPayment(),
                onBackPressed = {
                    delegate.onBackPress()
                },
                storytellerVideoPlaybackController = delegate.getStorytellerVideoPlaybackController(),
                storytellerPreLoadPlayer = delegate.getStorytellerPreLoadPlayer(),
                showsPlayerHeaders = false,
            )
        }
        // Stories use AnimatedVisibility's default enter and exit animations. The inner Box adds
        // vertical padding around the carousel.
        AnimatedVisibility(visible = uiState.storiesVisible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = dimensionResource(id = R.dimen.categories_horizontal_scroll_element_vertical_padding))
            ) {
                // Takes the same delegate getters as the clip carousel, but uses storyCategories
                // and isClip = false. A change to one call usually has to be mirrored in the
                // other.
                PlatformVideoLifecycle(
                    isClip = false,
                    videoList = (delegate.getCategories()?.storyCategories ?: emptyList()),
                    settings = delegate.getStorytellerSettings(),
                    publicAnalyticsListener = delegate.getPublicAnalyticsListener(),
                    listener = delegate.getStorytellerListener(),
                    storytellerDTO = delegate.getStorytellerDtoCopy(),
                    privateAnalyticsWorker = delegate.getPrivateAnalyticsWorker(),
                    videoDownloader = delegate.getStorytellerVideoDownloader(),
                    analytics = delegate.getPlayerAnalytics(),
                    theme = delegate.getTheme(),
                    storytellerSettings = delegate.getStorytellerSettingsTheme(),
                    playerImageUrlEmptyState = delegate.getEmbeddedPlayerImageUrlForEmptyState(),
                    onTakeActionListener = delegate.getOnTakeActionListener(),
                    currentPrimaryTagIds = delegate.getPrimaryTagIds(),
                    currency = delegate.getCurrency(),
                    payment = delegate.getPayment(),
                    onBackPressed = {
                        delegate.onBackPress()
                    },
                    storytellerVideoPlaybackController = delegate.getStorytellerVideoPlaybackController(),
                    storytellerPreLoadPlayer = delegate.getStorytellerPreLoadPlayer(),
                    showsPlayerHeaders = false,
                )

            }
        }
    }
}
