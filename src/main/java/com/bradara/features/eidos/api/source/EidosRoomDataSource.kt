/*
 * Caches article details in Room as JSON text. saveArticle serializes a model with the generated
 * Moshi adapter and inserts a row keyed by the article's data id. loadArticle reads that row by id
 * and parses it back.
 */
package com.bradara.features.eidos.api.source

import com.squareup.moshi.Moshi
import com.bradara.features.eidos.api.di.EidosAPI
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ArticleDetailModelJsonAdapter
import javax.inject.Inject

class EidosRoomDataSource @Inject constructor(
    @EidosAPI private val moshi: Moshi,
    private val articleDao: ArticleDao,
) {

    /**
     * (Load the Article from the RoomDB if available)
     */
    fun loadArticle(identifier: String): ArticleDetailModel? {
        // A missing row makes the !! below throw, so an absent article and unparsable JSON both
        // come back as null.
        return try {
            val article = articleDao.findById(identifier)
            ArticleDetailModelJsonAdapter(moshi)
                .fromJson(article!!.json)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * (Save Article in roomDB)
     */
    fun saveArticle(apiArticle: ArticleDetailModel) {
        // Serialization or insert failures are dropped, so the caller gets no signal that nothing
        // was stored.
        runCatching {
            val articleJson = ArticleDetailModelJsonAdapter(moshi)
                .toJson(apiArticle)
            articleDao.insert(
                ArticleTableRow(
                    id = apiArticle.data.id,
                    json = articleJson,
                ),
            )
        }
    }
}
