/*
 * Maps a private league response to a domain resource through the data source's
 * privateLeagueEMapper. A return value of 1 gives success, and any other value gives an error with
 * the meta message.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri.PrivateLeagueE

// Mapper function to convert BaseResponse<PrivateLeagueE> to Resource<PrivateLeague>
internal fun LeagueDataSourceImpl.mapPrivateLeagueResource(
    response: BaseResponse<PrivateLeagueE>
): Resource<PrivateLeague?> = if (response.getResponseRetVal() == 1) {
    val model = response.data?.value as? PrivateLeagueE // Safe call
    // Success holds null when the body is absent or is not a PrivateLeagueE.
    Resource.Success(model?.let { privateLeagueEMapper.toDomain(it) })
} else {
    Resource.Error(Throwable(response.meta.message))
}
