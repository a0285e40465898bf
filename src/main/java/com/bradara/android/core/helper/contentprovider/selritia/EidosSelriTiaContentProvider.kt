package com.bradara.android.core.helper.contentprovider.selritia

import com.bradara.android.core.api.eidos.helper.SelriTiaPaging
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.legacy.datamodel.SelriTiaUpdateType
import com.bradara.features.eidos.api.models.legacy.datamodel.PostUpdateWrapper
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper
import com.bradara.features.eidos.api.models.selritia.SelriTiaUpdateModel
import com.bradara.features.eidos.api.repository.EidosRepository
import javax.inject.Singleton

/**
 * Live blog provider backed by Eidos; every result goes through SelriTiaRestMapper with the
 * current environment.
 */
@Singleton
class EidosSelriTiaContentProvider(
    private val environment: Environment,
    private val eidosRepository: EidosRepository
) : SelriTiaContentProvider {

    override suspend fun loadSelriTiaInfo(type: String, match: MatchWrapper): SelriTiaInfo? {
        // Two requests: resolve the match's live blog, then load its page by ID. Null if either
        // finds nothing.
        val selriTiaModel = eidosRepository.loadSelriTiaModelForMatch(type, match.getId())
        selriTiaModel ?: return null
        return eidosRepository.loadSelriTiaPage(selriTiaModel.id)?.selriTia
            ?.let { SelriTiaRestMapper.toSelriTiaInfo(it, environment, match.getId()) }
    }

    suspend fun getSelriTiaUpdates(type: String, paging: SelriTiaPaging): List<PostUpdateWrapper>? {
        // latestKey is only seeded by loadSelriTiaPosts, so updates return null until the first
        // page of posts has loaded.
        if (paging.latestKey.isNullOrEmpty()) {
            return null
        }
        // Re-read into a local because the mutable paging property cannot be smart cast.
        val latestKey = paging.latestKey ?: return null

        val updates = eidosRepository.loadSelriTiaUpdates(type, latestKey) ?: return null
        // Cursors advance before filtering, so updates hidden below are skipped rather than
        // fetched again.
        paging.latestKey = updates.latestKey
        paging.isHasMore = updates.isHasMore
        // The display filter applies to every operation, so an update whose post is not
        // displayable is dropped, whatever its type.
        return updates.items.map { item ->
            val postWrapper = SelriTiaRestMapper.toPostWrapper(item.post, environment)
            val updateType = when (item.operation) {
                SelriTiaUpdateModel.Operation.ADD -> SelriTiaUpdateType.ADD
                SelriTiaUpdateModel.Operation.DELETE -> SelriTiaUpdateType.DELETE
                SelriTiaUpdateModel.Operation.UPDATE -> SelriTiaUpdateType.UPDATE
            }
            PostUpdateWrapper(
                postWrapper,
                updateType,
                item.triggerKey
            )
        }.filter { postUpdateWrapper -> postUpdateWrapper.postWrapper.isDisplayable() }
    }

    suspend fun loadSelriTiaInfo(type: String, matchId: String): SelriTiaInfo? {
        val selriTiaModel = eidosRepository.loadSelriTiaForMatch(type, matchId)
        // Unlike the MatchWrapper overload, no match ID is passed to the mapper.
        return selriTiaModel?.let { SelriTiaRestMapper.toSelriTiaInfo(it, environment, null) }
    }

    suspend fun loadSelriTiaInfoByRound(type: String, selriTiaId: String): SelriTiaInfo? {
        val selriTiaModel = eidosRepository.loadSelriTiaByRound(type, selriTiaId)
        return selriTiaModel?.let { SelriTiaRestMapper.toSelriTiaInfo(it, environment, null) }
    }

    suspend fun loadSelriTiaPosts(type: String, paging: SelriTiaPaging): List<PostWrapper>? {
        val items = eidosRepository.loadSelriTiaPosts(type, paging.startingKey) ?: return null
        val result = mutableListOf<PostWrapper>()
        paging.isHasMore = items.isHasMore
        // Accumulates across pages, for example two pages of 20 give 40.
        paging.oldestPageSize += items.pageSize
        // Only the first page seeds latestKey, so loading older pages never moves the update
        // cursor.
        if (paging.latestKey == null) {
            paging.latestKey = items.latestKey
        }
        items.items.forEach { postItem ->
            result.add(SelriTiaRestMapper.toPostWrapper(postItem, environment))
        }
        // On an empty page startingKey stays as it was. It uses the unfiltered last item.
        if (items.items.isNotEmpty()) {
            paging.startingKey = items.items.last().id
        }
        return result.filter { postWrapper -> postWrapper.isDisplayable() }
    }
}
