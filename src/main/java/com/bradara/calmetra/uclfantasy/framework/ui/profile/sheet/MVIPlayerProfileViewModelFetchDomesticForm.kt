/*
 * Fetches a player's domestic form records off the main thread, maps them to UI models and stores
 * them in the popup state. Two copy-based transforms of PlayerPopupUiState decide the view: data
 * that arrives shows the breakdown, while a failed or empty result hides it and clears the list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.toDomesticFormUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MVIPlayerProfileViewModel.fetchDomesticForm() {
    val resource = withContext(Dispatchers.Default) {
        // When config is null, the safe call yields null and toString turns it into the text
        // "null".
        val tourId = store.config?.TOURID.toString()
        val playerId: String = extraPlayerId ?: ""
        getPlayerDomesticFormDetails.invoke(
            tourId,
            playerId,
            FantasyCalmeTraConstant.languageCode
        )
    }
    when (resource) {
        is Resource.Success -> {
            // A success that carries null data becomes an empty list, which setBreakdown treats
            // like a failure.
            val domesticFormUiModelList = resource.data?.map { model ->
                model.toDomesticFormUiModel()
            } ?: emptyList()
            setState {
                it.setBreakdown(domesticFormUiModelList)
            }
        }

        else -> setState {
            it.clearBreakdown()
        }
    }
}

internal fun PlayerPopupUiState.clearBreakdown() =
    copy(
        domesticFormDataVisibility = DomesticFormDataVisibility.HIDE_BREAK_DOWN,
        domesticFormUiModelList = emptyList()
    )

/**
 * For example, two models give SHOW_ALL, and zero models give HIDE_BREAK_DOWN with an empty list,
 * the same state clearBreakdown produces.
 */
internal fun PlayerPopupUiState.setBreakdown(data: List<DomesticFormUiModel>) =
    copy(
        domesticFormDataVisibility = if (data.isNotEmpty()) DomesticFormDataVisibility.SHOW_ALL else DomesticFormDataVisibility.HIDE_BREAK_DOWN,
        domesticFormUiModelList = data
    )
