/*
 * Same behaviour as PlayersOnEvent under a separate type: any emission from the observed event
 * source republishes the view model's current players into the mediator.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.Event

/**
 * Re-publishes the current players whenever the observed event fires.
 */
internal class PlayersOnEventAlt(
    consumer: MediatorLiveData<PagingData<Player>>,
    model: CreateTeamViewModel,
) : Function1<Event<Unit?>?, Unit> {
    val target: MediatorLiveData<PagingData<Player>> = consumer
    val model: CreateTeamViewModel =
        model

    override operator fun invoke(event: Event<Unit?>?) {
        // Nothing is read from the event, so a null event triggers the same refresh.
        this.target.value = model.getPlayers().value
    }
}
