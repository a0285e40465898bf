/*
 * Builds share-graphic data for a league from a share response. On return value 1 with a body, it
 * keys the data by league code plus the current language code and turns missing URLs into empty
 * strings. Otherwise it returns an error.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.shareleague.LeagueShareGraphicData
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.share.ShareLeagueResponseBody

internal fun mapLeagueShareGraphic(
    response: BaseResponse<ShareLeagueResponseBody>,
    leagueCode: String
): ResourceNew<LeagueShareGraphicData> =
    if (response.getResponseRetVal() == 1) {
        val dnin = response.data?.value as? ShareLeagueResponseBody // Safe call
        if (dnin != null) {
            // For example, league code ABC with language code en gives the key ABC_en.
            val finalData = LeagueShareGraphicData(
                "${leagueCode}_${FantasyCalmeTraConstant.languageCode}",
                dnin.htmlUrl.orEmpty(),
                dnin.imageUrl.orEmpty(),
                dnin.imageUrl916.orEmpty(),
            )
            ResourceNew.Success(
                finalData
            )
        } else {
            // A success status with no body still ends up as this generic error.
            ResourceNew.Error(Throwable("Something went wrong!"))
        }
    } else {
        ResourceNew.Error(Throwable(response.meta.message.orEmpty()))
    }
