/*
 * Supplies paged players to a view model. The forTeams flag and search query go straight to the
 * player repository, and its paging flow comes back unchanged. One instance is shared per
 * view-model scope.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@ViewModelScoped
class GetPlayersUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
) {

    fun getPlayers(forTeams: Boolean, query: String): Flow<PagingData<Player>> {
        return playerRepository.getPlayers(forTeams, query)
    }
}
