/*
 * Observer callback for an event-typed MediatorLiveData source: each emission, a null event
 * included, copies the view model's current players value into the target.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.Event

/**
 * Re-publishes the current players whenever the observed event fires.
 */
internal class PlayersOnEvent(
    consumer: MediatorLiveData<PagingData<Player>>,
    model: CreateTeamViewModel,
) : Function1<Event<Unit?>?, Unit> {
    val target: MediatorLiveData<PagingData<Player>> = consumer
    val model: CreateTeamViewModel =
        model

    override operator fun invoke(event: Event<Unit?>?) {
        // The event's content is never read; LiveData requires this assignment on the main thread.
        this.target.value = model.getPlayers().value
    }
}
