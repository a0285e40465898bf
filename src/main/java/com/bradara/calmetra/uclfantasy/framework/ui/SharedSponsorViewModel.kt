/*
 * Holds the sponsor loaded by the fetch use case and turns sponsor taps into one-shot link events.
 * The sponsor starts as null until fetchSponsor completes. A tap without a link therefore sends
 * nothing before a successful fetch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.interactor.sponsors.FetchSponsorsDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SharedSponsorViewModel @Inject constructor(
    private val fetchSponsorsDataUseCase: FetchSponsorsDataUseCase
) : ViewModel() {

    companion object {
        private const val TAG = "SharedSponsorViewModel"
    }


    /**
     * Null means no fetch has finished yet.
     */
    private val _sponsor: MutableStateFlow<Sponsor?> = MutableStateFlow(null)
    val sponsor: StateFlow<Sponsor?> = _sponsor

    /**
     * A plain Channel() has no buffer, so send suspends inside its coroutine until a collector
     * takes the link, and each link reaches only one collector.
     */
    private val _sponsorClickEvent: Channel<String> = Channel()
    val sponsorClickEvent: Flow<String> = _sponsorClickEvent.receiveAsFlow()

    fun fetchSponsor() {
        viewModelScope.launch {
            when (val result = fetchSponsorsDataUseCase()) {
                is FetchSponsorsDataUseCase.UseCaseResult.Failure -> {
                    // On failure, a sponsor with all eight fields empty is stored, so observers
                    // see a non-null value that differs from "not loaded".
                    _sponsor.value = Sponsor("", "", "", "", "", "", "", "")
                }

                is FetchSponsorsDataUseCase.UseCaseResult.Success -> {
                    _sponsor.value = result.sponsor
                }
            }
        }
    }

    fun sponsorClick(link: String? = null) {
        viewModelScope.launch {
            if ( link != null) {
                _sponsorClickEvent.send(link)
            } else {
                // Falls back to the stored sponsor's hyperLink; a missing or empty link sends no
                // event.
                sponsor.value?.hyperLink?.takeIf { it.isNotEmpty() }?.let { _sponsorClickEvent.send(it) }
            }
        }
    }

}
