/*
 * Implements the onboarding data source as an injected singleton. getItems returns a cold flow, so
 * its block runs again on each collection and reads the store only then, not when getItems is
 * called.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.data.source.OnBoardingDataSource
import com.bradara.calmetra.uclfantasy.business.domain.OnBoardingItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class OnBoardingDataSourceImpl @Inject constructor(
    val feedRepository: FeedRepository,
    val preferenceManager: PreferenceManager,
    private val store: Store
) : OnBoardingDataSource {

    // Reads the constraints but emits nothing; the resulting flow completes empty.
    override fun getItems(): Flow<List<OnBoardingItem>> {
        return flow {
            store.constraints
        }
    }
}
