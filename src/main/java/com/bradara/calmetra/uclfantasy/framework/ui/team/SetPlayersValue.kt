/*
 * Callback that forwards each PagingData it receives straight into a MediatorLiveData, without
 * transforming it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.player.Player

internal class SetPlayersValue(
    consumer: MediatorLiveData<PagingData<Player>>,
) : Function1<PagingData<Player>, Unit> {
    val target: MediatorLiveData<PagingData<Player>> = consumer

    override operator fun invoke(event: PagingData<Player>) {
        // Replaces the previous value; LiveData requires this on the main thread.
        this.target.value = event
    }
}
