/*
 * Converts a new-joinee response into domain data that holds the count and a list of league
 * details copied field by field. Only a return value of 1 with a non-null body gives success. A
 * missing body gives a generic error, and any other return value gives an error with the meta
 * message, or an empty message if that is null.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeLeagueDetails
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.new_joinee.NewJoineeResponseBody

internal fun mapNewJoinee(response: BaseResponse<NewJoineeResponseBody>): ResourceNew<NewJoineeData> =
    if (response.getResponseRetVal() == 1) {
        val dnin = response.data?.value as? NewJoineeResponseBody // Safe call
        if (dnin != null) {
            val cnt = dnin.cnt
            // A null detail list becomes an empty one, so the domain list is never null.
            val lgDet = (dnin.lgDet ?: emptyList()).map { leagueDetails ->
                NewJoineeLeagueDetails(
                    guid = leagueDetails.guid,
                    leagueId = leagueDetails.leagueId,
                    teamName = leagueDetails.teamName,
                    userName = leagueDetails.userName,
                    leagueCode = leagueDetails.leagueCode,
                    leagueName = leagueDetails.leagueName
                )
            }

            ResourceNew.Success(
                NewJoineeData(
                    cnt = cnt,
                    lgDet = lgDet
                )
            )
        } else {
            ResourceNew.Error(Throwable("Something went wrong!"))
        }
    } else {
        ResourceNew.Error(Throwable(response.meta.message.orEmpty()))
    }
