/*
 * Contract for supplying onboarding entries as a flow, implemented by OnBoardingDataSourceImpl.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.OnBoardingItem
import kotlinx.coroutines.flow.Flow

interface OnBoardingDataSource {

    fun getItems(): Flow<List<OnBoardingItem>>
}
