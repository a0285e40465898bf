/*
 * Holds the hospitality local data source as one injected instance per singleton-scoped component,
 * with no methods of its own.
 */
package com.bradara.feature.hospitality.data.repository

import com.bradara.feature.hospitality.data.datasource.HospitalityLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HospitalityRepository @Inject constructor(
    val localDataSource: HospitalityLocalDataSource
)
