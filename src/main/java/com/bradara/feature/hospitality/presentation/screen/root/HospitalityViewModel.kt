package com.bradara.feature.hospitality.presentation.screen.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Master ViewModel for the Hospitality feature.
 *
 * Responsibilities:
 * 1. Initialize access_code in the data source
 * 2. Check if registration is completed
 * 3. Emit navigation event with the appropriate destination
 *
 * The UI (HospitalityComposeScreen) listens to these events and performs the actual navigation.
 */
class HospitalityViewModel @AssistedInject constructor(
  @Assisted private val accessCode: String?,
  private val repository: HospitalityRepository,
  private val matchDetailOpener: MatchDetailOpener,
): ViewModel() {

  // One-shot event flow: Holds latest event and replays it to late collectors
  private val mutableEvents = MutableSharedFlow<String>(
    replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  /**
   * With replay 1 and DROP_OLDEST, emit never suspends, and collectors only see the most recent
   * route.
   */
  val events: SharedFlow<String> = mutableEvents

  init {
    viewModelScope.launch {

      // Initialize access_code in the data source
      if (accessCode != null) {
        repository.localDataSource.syncAccessCode(accessCode)
      }

      // first() takes one snapshot after the access-code step, so later user-data changes emit no
      // further route.
      val userData = repository.localDataSource.getUserData().first()

      // If not logged in, request the user to register personal information first

      if (userData != null) {
        // Missing user data and incomplete registration both lead to PassType. Only a completed
        // registration reaches Home.
        if (!userData.isRegistrationComplete()) {
          mutableEvents.emit(HospitalityPassTypeDestination().route)
        } else {
          mutableEvents.emit(HospitalityHomeDestination.route)
        }
      } else {
        mutableEvents.emit(HospitalityPassTypeDestination().route)
      }
    }
  }

  /** A match of the hub's home opens the match detail. */
  fun openMatchDetail(data: MatchDetailOpenerData) {
    matchDetailOpener.openMatchDetail(data)
  }

  @AssistedFactory
  interface Factory{
    fun create(key: String?): HospitalityViewModel
  }
}
