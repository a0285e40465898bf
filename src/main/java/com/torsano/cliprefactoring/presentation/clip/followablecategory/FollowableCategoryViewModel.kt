/*
 * Holds the UI state for one followable category screen in a MutableStateFlow. The action classes
 * in this package update that flow directly through _uiState, while observers get the read-only
 * uiState. The first state is built from the category, a theme and an empty
 * FollowableCategoriesLimitsHolder. init then starts CategoryFlowCollector with the status use
 * case, and toggleFollow flips the confirmation dialog flag.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryFollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryUnfollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipUseCase
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.clip.ClipSettingsUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.search.SearchFilter
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SortOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FollowableCategoryViewModel(
    val category: StorytellerCategory,
    theme: UiTheme.Theme?,

    // Theme providers
    val themeHolder: ThemeHolder,
    settingsThemeGetUseCase: ThemeSettingsHolder,

    // Category clip UseCases
    clipFollowableCategoryGetStatusUseCase: ObserveClipUseCase,
    val clipFollowableCategoryFollowUseCase: ClipFollowableCategoryFollowUseCase,
    val clipFollowableCategoryUnfollowUseCase: ClipFollowableCategoryUnfollowUseCase,

    // Storyteller Util
    val storytellerDelegateProvider: StorytellerDelegateProvider,
    val isFollowHandledByStorytellerUseCase: ClipSettingsUseCase,
) : ViewModel() {

    /**
     * Search starts from the category's display title, or an empty query when it is null, sorted
     * by date. A null theme argument falls back to the holder's active theme, read once at
     * construction.
     */
    val _uiState = MutableStateFlow(
        ClipFollowableCategoryState(
            category = category,
            searchInput = SearchInput(
                searchQuery = category.displayTitle
                    ?: "",
                filterSettings = SearchFilter(
                    sortOrder = SortOrder.DATE
                ),
                isCategoryDetails = true
            ),
            theme = theme ?: themeHolder.activeTheme(),
            settingsTheme = settingsThemeGetUseCase.getTheme(),
            followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder()
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Anything launched here is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            CategoryFlowCollector(
                this@FollowableCategoryViewModel,
                clipFollowableCategoryGetStatusUseCase
            )
        }
    }

    // Follow button click callback, toggles the followable confirmation dialog
    fun toggleFollow() {
        // The flag is read once before the update and then inverted. For example, false becomes
        // true, and a second call turns it back to false.
        val dialogShowValue = uiState.value.followableConfirmationDialogIsShowed
        _uiState.update {
            it.copy(
                followableConfirmationDialogIsShowed = !dialogShowValue
            )
        }
    }
}
