/*
 * Builds the CompetitionCoroutineApi implementation by passing the context and the host looked up
 * for Base.COMPETITION to ApiFactory.createRetrofit, then asking that Retrofit for a proxy of the
 * interface.
 */
package com.bradara.android.core.api.competition

import android.content.Context
import com.bradara.android.core.api.ApiFactory
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base

class CompetitionCoroutineApiFactory : ApiFactory<CompetitionCoroutineApi>() {

    companion object {

        fun createApi(context: Context): CompetitionCoroutineApi =
            ApiFactory.createRetrofit(
                context,
                Api.getHost(Base.COMPETITION)
            )
                .create(CompetitionCoroutineApi::class.java)
    }
}
