package com.bradara.feature.stats.comparison.presentation.screen.navigation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * Routes for the comparison's navigation host to open, in the order they are emitted.
 */
@HiltViewModel
class StatsComparisonNavigationViewModel @Inject constructor() : ViewModel() {
    val navigationRoutes = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
