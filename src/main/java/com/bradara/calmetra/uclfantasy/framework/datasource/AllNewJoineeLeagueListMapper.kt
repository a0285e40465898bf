/*
 * Turns a new-joinee league response into a list of league IDs as strings when the return value is
 * 1. Any other value gives an error with the meta message.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.NewJoineeUserLeagueDetailsE

internal fun mapAllNewJoineeLeagueList(response: BaseResponse<NewJoineeUserLeagueDetailsE>): ResourceNew<List<String>> =
    if (response.getResponseRetVal() == 1) {
        val dnin = response.data?.value // Safe call
        // Entries with a null leagueId are dropped, and a missing body or list gives an empty
        // list.
        val cnt = dnin?.userLeagueDets?.mapNotNull { it.leagueId?.toString() } ?: emptyList()

        ResourceNew.Success(cnt)
    } else {
        ResourceNew.Error(Throwable(response.meta.message))
    }
