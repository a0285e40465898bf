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
import com.bradara.features.eidos.api.source.fetchSelriTiaById
import com.bradara.features.eidos.api.source.fetchSelriTiaForDraw
import com.haroldadmin.cnradapter.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Live blog provider backed by Eidos; every result goes through SelriTiaRestMapper with the
 * current environment.
 */
@Singleton
class EidosSelriTiaContentProvider @Inject constructor(
    private val environment: Environment,
    val eidosRepository: EidosRepository
) : SelriTiaContentProvider {

    override suspend fun loadSelriTiaInfo(type: String, match: MatchWrapper): SelriTiaInfo? {
        // Two requests: resolve the match's live blog, then load its page by ID. Null if either
        // finds nothing.
        val selriTiaModel = eidosRepository.remoteDataSource.loadSelriTiaForMatch(match.id, type)
        selriTiaModel ?: return null
        return eidosRepository.remoteDataSource.api.fetchSelriTiaById(selriTiaModel.id)?.data
            ?.let { SelriTiaRestMapper.toSelriTiaInfo(it, environment, match.id) }
    }

    suspend fun getSelriTiaUpdates(type: String, paging: SelriTiaPaging): List<PostUpdateWrapper>? {
        // latestKey is only seeded by loadSelriTiaPosts, so updates return null until the first
        // page of posts has loaded.
        if (paging.latestKey.isNullOrEmpty()) {
            return null
        }
        // Re-read into a local because the mutable paging property cannot be smart cast.
        val latestKey = paging.latestKey ?: return null

        // type is the live blog id here; the update cursor is the live blog version.
        val updates = eidosRepository.remoteDataSource.loadSelriTiaUpdates(type, latestKey) ?: return null
        // Cursors advance before filtering, so updates hidden below are skipped rather than
        // fetched again.
        paging.latestKey = updates.version
        paging.postCount = updates.totalPosts
        // The display filter applies to every operation, so an update whose post is not
        // displayable is dropped, whatever its type.
        return updates.result.map { item ->
            val postWrapper = SelriTiaRestMapper.toPostWrapper(item.post, environment)
            val updateType = when (item.operation) {
                SelriTiaUpdateModel.Operation.ADD -> SelriTiaUpdateType.ADD
                SelriTiaUpdateModel.Operation.DELETE -> SelriTiaUpdateType.DELETE
                SelriTiaUpdateModel.Operation.UPDATE -> SelriTiaUpdateType.UPDATE
            }
            PostUpdateWrapper(
                postWrapper,
                updateType,
                item.prev
            )
        }.filter { postUpdateWrapper -> postUpdateWrapper.postWrapper.isDisplayable() }
    }

    suspend fun loadSelriTiaInfo(type: String, matchId: String): SelriTiaInfo? {
        val selriTiaModel = eidosRepository.remoteDataSource.loadSelriTiaForMatch(matchId, type)
        // Unlike the MatchWrapper overload, no match ID is passed to the mapper.
        return selriTiaModel?.let { SelriTiaRestMapper.toSelriTiaInfo(it, environment, null) }
    }

    suspend fun loadSelriTiaInfoByRound(type: String, selriTiaId: String): SelriTiaInfo? {
        val selriTiaModel = eidosRepository.remoteDataSource.api.fetchSelriTiaForDraw(type, selriTiaId)
        return selriTiaModel?.let { SelriTiaRestMapper.toSelriTiaInfo(it, environment, null) }
    }

    suspend fun loadSelriTiaPosts(type: String, paging: SelriTiaPaging): List<PostWrapper>? {
        // type is the live blog id here. The first page has no "from" post id, so the request is
        // made directly (the data source's posts loader takes a non-null page token).
        val items = runCatching {
            (eidosRepository.remoteDataSource.api.getSelriTiaPosts(type, paging.startingKey, POSTS_PAGE_SIZE)
                as? NetworkResponse.Success)?.body
        }.getOrNull() ?: return null
        val result = mutableListOf<PostWrapper>()
        // Accumulates across pages, for example two pages of 20 give 40.
        paging.oldestPageSize += items.count
        paging.postCount = items.totalPosts
        paging.isHasMore = paging.oldestPageSize < items.totalPosts
        // Only the first page seeds latestKey, so loading older pages never moves the update
        // cursor.
        if (paging.latestKey == null) {
            paging.latestKey = items.version
        }
        items.result.forEach { postItem ->
            result.add(SelriTiaRestMapper.toPostWrapper(postItem, environment))
        }
        // On an empty page startingKey stays as it was. It uses the unfiltered last item.
        if (items.result.isNotEmpty()) {
            paging.startingKey = items.result.last().id
        }
        return result.filter { postWrapper -> postWrapper.isDisplayable() }
    }

    private companion object {
        /** Posts per page, as the data source's posts loader asks. */
        const val POSTS_PAGE_SIZE = 20
    }
}
