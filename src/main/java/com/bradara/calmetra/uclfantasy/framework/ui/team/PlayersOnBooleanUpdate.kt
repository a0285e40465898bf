/*
 * Observer callback for a MediatorLiveData source: on every boolean emission it pushes the view
 * model's current player paging data into the target.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.player.Player

/**
 * Re-publishes the current players whenever the observed flag changes.
 */
internal class PlayersOnBooleanUpdate(
    consumer: MediatorLiveData<PagingData<Player>>,
    model: CreateTeamViewModel,
) : Function1<Boolean?, Unit> {
    val target: MediatorLiveData<PagingData<Player>> = consumer
    val model: CreateTeamViewModel =
        model

    override operator fun invoke(swap: Boolean?) {
        // The flag is ignored; a null players value is forwarded as is.
        this.target.value = model.getPlayers().value
    }
}
