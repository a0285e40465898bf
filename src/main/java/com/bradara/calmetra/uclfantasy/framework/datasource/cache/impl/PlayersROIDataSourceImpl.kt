package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.source.PlayersROIDataSource
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PlayersROIDataSourceImpl @Inject constructor(
    private val playerDao: PlayerDao,
    private val playerEntityMapper: PlayerEntityMapper,
    private val dataStoreManager: PreferenceManager,
) : PlayersROIDataSource {

    /**
     * The cached active players whose status is none of [invalidStatuses], best ROI first and, at
     * equal ROI, the higher value first (the order the players feed is saved in).
     */
    override fun getROIPlayers(invalidStatuses: Set<String>, config: Config): Flow<List<Player>> =
        playerDao.getROIPlayers(invalidStatuses, 1).map { entities ->
            entities.sortedWith(compareByDescending<PlayerEntity> { it.roi ?: 0.0 }.thenByDescending { it.value ?: 0.0 })
                .map { playerEntityMapper.toDomain(it) }
        }
}
