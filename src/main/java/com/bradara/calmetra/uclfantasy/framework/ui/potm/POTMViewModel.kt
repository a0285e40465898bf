/*
 * Supplies a player-of-the-match screen with per-matchday player lists through LiveData. On
 * creation it builds chips for matchdays 1 through the saved-state matchday id, labelled by store
 * translations. fetchPOTMPlayers records the selection, cancels any running load, calls
 * GetPOTMByMD, then publishes an error flag followed by the response data. refreshPOTM repeats the
 * last selection.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.potm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetPOTMByMD
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class POTMViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPOTMByMD: GetPOTMByMD,
    val store: Store
) : ViewModel() {
    var isAppBarExpanded: Boolean = true
    /**
     * When "pt_cal_md_id" is absent the id falls back to 1, so only one chip is built.
     */
    private val ptCalMDId = savedStateHandle.get<Int>("pt_cal_md_id") ?: 1
    /**
     * Starts at the saved matchday and is overwritten by every fetch, which is what refreshPOTM
     * reloads.
     */
    var selectedMdId = ptCalMDId
    private var job: Job? = null

    private val _potmPlayerList = MutableLiveData<List<POTMPlayer>?>()
    val potmPlayerList: LiveData<List<POTMPlayer>?> = _potmPlayerList

    private val _potmPlayerListError = MutableLiveData<Boolean>()
    val potmPlayerListError: LiveData<Boolean> = _potmPlayerListError

    private val _chipMatchDays = MutableLiveData<List<ChipMDUiModel>?>()
    val chipMatchDays: LiveData<List<ChipMDUiModel>?> = _chipMatchDays

    init {
        // Load all chip matchdays from 1 to ptCalMDId
        _chipMatchDays.value = (1..ptCalMDId).map { mdId ->
            ChipMDUiModel(
                mdId = mdId,
                label = store.getTranslation("ls_rd$mdId")
            )
        }
    }

    fun fetchPOTMPlayers(selectedMdId: Int) {
        this.selectedMdId = selectedMdId
        // Cancelling first stops a slower earlier request from publishing over a newer matchday's
        // result.
        job?.cancel()
        job = viewModelScope.launch {
            val potmPlayerListResponse = getPOTMByMD(
                store.config?.TOURID.toString(),
                selectedMdId,
                FantasyCalmeTraConstant.languageCode
            )
            // The flag is true for any non-success response and for a success with a null or empty
            // list; a success with three players gives false.
            val flag = when (potmPlayerListResponse) {
                is Resource.Success -> {
                    if (potmPlayerListResponse.data.isNullOrEmpty()) {
                        true
                    } else {
                        false
                    }
                }
                else -> true
            }
            // The error flag is set before the list, so its observers are notified first.
            _potmPlayerListError.value = flag
            // The response data is posted whether or not the flag marks an error.
            _potmPlayerList.value = potmPlayerListResponse.data
        }
    }

    fun refreshPOTM() {
        fetchPOTMPlayers(selectedMdId)
    }
}
