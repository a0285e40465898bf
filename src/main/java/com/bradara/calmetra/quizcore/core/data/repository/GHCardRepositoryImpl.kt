/*
 * Fetches card configuration and translations straight from the network source, with no caching.
 * Each method wraps the raw network result in an anonymous ApiResultHandler that defines only how
 * a success is mapped. It then gets the final Resource from that handler's getResult.
 */
package com.bradara.calmetra.quizcore.core.data.repository

import com.bradara.calmetra.quizcore.core.business.data.network.GHCardNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel
import com.bradara.calmetra.quizcore.core.business.repository.GHCardRepository
import com.bradara.calmetra.quizcore.core.business.utils.ApiResultHandler
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import javax.inject.Inject

/**
 * Implementation of [GHCardRepository].
 */
class GHCardRepositoryImpl @Inject constructor(
    private val ghCardNetworkDataSource: GHCardNetworkDataSource,
) : GHCardRepository {

    override suspend fun fetchGHCardConfigDetails(configId: String): Resource<GHCardConfigModel> {
        val result = ghCardNetworkDataSource.fetchGHCardConfigDetails(configId)
        // Both type arguments are the model type, so the success payload passes through unchanged.
        val resource = object : ApiResultHandler<GHCardConfigModel, GHCardConfigModel>(result) {
            override suspend fun handleSuccess(resultObj: GHCardConfigModel): Resource<GHCardConfigModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun fetchGHCardTranslation(language: String): Resource<Map<String,String>> {
        val result = ghCardNetworkDataSource.fetchGHCardTranslation(language)
        // The input type is nullable but the output is not. orEmpty turns a null payload into an
        // empty map, so callers get a Success with an empty map rather than an error, unlike
        // FeedRepositoryImpl.
        val resource = object : ApiResultHandler<Map<String, String>?, Map<String, String>>(result) {
            override suspend fun handleSuccess(resultObj: Map<String, String>?): Resource<Map<String, String>> =
                Resource.Success(resultObj.orEmpty())
        }
        return resource.getResult()
    }
}
