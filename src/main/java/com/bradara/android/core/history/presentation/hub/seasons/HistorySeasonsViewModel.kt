/*
 * Loads the all-seasons tab of the history hub from HistoryService and exposes it as screen state.
 * It also builds a flat list of seasons for a picker from the same data. Each emission of the
 * service flow replaces both values: first the seasons list, then the state, which moves from
 * Loading to Success.
 */
package com.bradara.android.core.history.presentation.hub.seasons

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.service.loadHubAllSeasonsTab
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.feature.core.navigation.HistorySeasonHubOpener
import com.bradara.feature.core.utils.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HistorySeasonsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val historyService: HistoryService,
    internal val historySeasonHubOpener: HistorySeasonHubOpener
) : ViewModel() {
    /**
     * Only Loading and Success are ever assigned here, and Success wraps the whole emitted list
     * unchanged.
     */
    internal val uiState = MutableStateFlow<UIState<HistorySeasonsScreenDataModel>>(UIState.Loading)
    /**
     * Reading this before the first emission throws UninitializedPropertyAccessException. It is
     * set before uiState turns Success, so readers that wait for Success find it ready.
     */
    lateinit var seasons: List<HistorySeasonsPickerItemViewModel>

    init {
        viewModelScope.launch {
            // collectLatest drops the handling of an older emission when a newer one arrives, so
            // the latest list decides both seasons and uiState.
            historyService.loadHubAllSeasonsTab(context).collectLatest {
                // The picker items of all decade cards. For a repeated seasonYear the first one
                // wins, then the list is ordered newest year first.
                seasons = it.filterIsInstance<HistoryAllSeasonsCardViewModel>()
                    .flatMap(HistoryAllSeasonsCardViewModel::pickerItems)
                    .distinctBy(HistorySeasonsPickerItemViewModel::seasonYear)
                    .sortedByDescending(HistorySeasonsPickerItemViewModel::seasonYear)

                // Assigned after seasons, so anything that reacts to Success sees the matching
                // picker list.
                uiState.value = UIState.Success(HistorySeasonsScreenDataModel(it))
            }
        }
    }
}
