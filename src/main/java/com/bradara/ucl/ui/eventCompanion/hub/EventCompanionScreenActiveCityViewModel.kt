package com.bradara.ucl.ui.eventCompanion.hub

import androidx.lifecycle.ViewModel
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The city that the event companion hub has selected, shared through the activity with its guides
 * and matches screens. Null while no city is selected.
 */
class EventCompanionScreenActiveCityViewModel : ViewModel() {
    val cityState = MutableStateFlow<EventCompanionCity?>(null)
}
