/*
 * Maps a booster save response to a Resource, treating only retVal 1 as success and carrying the
 * translated save message along with the returned string.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

internal class BoosterResource(private val impl: GameplayDataSourceImpl) :
    Resourceable<String, Resource<String>> {

    override operator fun invoke(response: BaseResponse<String>): Resource<String> {
        val state = response.meta.retVal
        return if (state == 1) {
            return Resource.Success(
                response.data?.value,
                impl.store.getTranslation("TEAM_SAVE_SUCUSESS")
            )
        } else {
            // Any other code becomes an error whose message is just the number, e.g. a retVal of 5
            // gives "5".
            Resource.Error(Throwable(response.meta.retVal.toString()))
        }
    }
}
