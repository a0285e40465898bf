/*
 * Singleton repository that passes the data source's onboarding flow straight through, with no
 * caching or mapping, so any work happens only when the returned flow is collected.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.OnBoardingDataSource
import com.bradara.calmetra.uclfantasy.business.domain.OnBoardingItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class OnBoardingRepository @Inject constructor(
    private val onBoardingDataSource: OnBoardingDataSource
) {

    fun getOnBoardingItems(): Flow<List<OnBoardingItem>> {
        return onBoardingDataSource.getItems()
    }
}
