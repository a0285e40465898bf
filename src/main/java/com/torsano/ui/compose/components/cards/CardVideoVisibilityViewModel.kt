/*
 * Keeps each card's distance from screen center and publishes the key of the nearest one within
 * 500 px.
 */
package com.torsano.ui.compose.components.cards

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CardVideoVisibilityViewModel @Inject constructor() : ViewModel() {

    private val _mostVisibleKey = MutableStateFlow<String?>(null)
    val mostVisibleFlow = _mostVisibleKey.asStateFlow()

    /**
     * Callers write distances here and then call updateMostVisible; writing alone does not update
     * mostVisibleFlow.
     */
    val _visibilityDistances = MutableStateFlow<Map<String, Float>>(emptyMap())

    private val visibilityThreshold = 500f

    // Picks the key closest to the center, if it lies within the threshold
    fun updateMostVisible() {
        val closest = _visibilityDistances.value.minByOrNull { it.value }
        // Example: {a=120, b=40} picks b; {a=600} or an empty map gives null, since the test is
        // strictly below 500.
        _mostVisibleKey.value =
            if (closest != null && closest.value < visibilityThreshold) closest.key else null
    }
}
