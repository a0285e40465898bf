/*
 * Maps a public league list response into one PublicLeague that wraps each entry converted by
 * publicLeagueEMapper. A return value of 1 gives success, and anything else gives an error with
 * the meta message.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pub.PublicLeagueE

// Mapper function to convert BaseResponse to Resource
internal fun LeagueDataSourceImpl.mapPublicLeagueResource(
    response: BaseResponse<List<PublicLeagueE>>
): Resource<PublicLeague?> = if (response.getResponseRetVal() == 1) {
    val dnin = response.data?.value as? List<PublicLeagueE> // Safe call
    // An absent body gives success with null rather than an empty league list.
    Resource.Success(dnin?.let {
        PublicLeague(
            item = it.map { league ->
            publicLeagueEMapper.toDomain(league)
        })
    })
} else {
    Resource.Error(Throwable(response.meta.message))
}
