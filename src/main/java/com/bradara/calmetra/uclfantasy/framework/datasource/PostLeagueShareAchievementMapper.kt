/*
 * Converts the share-achievement reply into a ResourceNew holding the User found at
 * data.value.eurosClassicRaw; failures carry the server's own meta.message rather than a
 * translated text.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.achievements.ShareAchievementResponseBody

internal class PostLeagueShareAchievementMapper  {
    operator fun invoke(response: BaseResponse<ShareAchievementResponseBody>): ResourceNew<User> {
        val retVal = response.meta.retVal
        return if (retVal == 1) {
            // Even with retVal 1, a null data, value or eurosClassicRaw gives an Error with a
            // fixed message.
            response.data?.value?.eurosClassicRaw?.let {
                ResourceNew.Success(it)
            } ?: ResourceNew.Error(Throwable("Response data field is null"))
        }else{
            ResourceNew.Error(Throwable(response.meta.message))
        }
    }
}
