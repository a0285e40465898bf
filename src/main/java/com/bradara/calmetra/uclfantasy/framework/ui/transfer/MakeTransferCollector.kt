package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Post-transfer UI event emitter: sets _showLoader based on type (Loading
 * sets it true; all other states set it false), and dispatches to the
 * appropriate _makeTransferSuccess / error channels based on the
 * GameplayErrorState discriminator.
 */
class MakeTransferCollector(
    private val model: TransferTeamViewModel,
) : FlowCollector<Resource<*>> {

    /**
     * Every non-Loading state also clears the loader, so a finished transfer never leaves it
     * spinning.
     */
    override suspend fun emit(value: Resource<*>) {

        when (value) {
            is Resource.Loading -> {
                model._showLoader.value = true
            }


            is Resource.Success -> {
                // A missing success message still fires the event, carrying an empty string.
                model._makeTransferSuccess.value = Event(value.message ?: "")
                model._showLoader.value = false
            }

            else -> {
                // Any state other than Loading or Success is routed by its data as an error kind;
                // null data goes to the null-player channel.
                when (value.data) {
                    GameplayErrorState.Generic -> {
                        model._makeTransferError.value = Event(value.error?.message ?: "")
                    }

                    GameplayErrorState.MoreThan4PlayerSameTeam -> {
                        model._moreThan4PlayerError.value = Event(value.error?.message ?: "")
                    }

                    null -> {
                        model._nullPlayerError.value = Event(value.error?.message ?: "")

                    }
                }
                model._showLoader.value = false
            }
        }
    }
}
