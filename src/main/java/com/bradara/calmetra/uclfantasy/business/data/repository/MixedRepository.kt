package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.source.MixedDataSource
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
* Repository for fetching mix details of a match. This will be used to fetch
* mix details of a match.
*/
@Singleton
class MixedRepository @Inject constructor(
    private val mixedDataSource: MixedDataSource,
    private val preferenceManager: PreferenceManager
) {
    suspend fun getMixedStatus(matchId: String): Resource<Int> {

        // The response is returned whether it succeeded or failed.
        val resposnse =  mixedDataSource.getMixed(matchId)
        // Store the fetched status in preferences before returning it
        withContext(Dispatchers.IO) {
            resposnse.data?.let { preferenceManager.setMixedPreferences(it) }
        }
        return resposnse
    }
}
