package com.bradara.feature.common.api.country

import com.bradara.feature.common.api.country.local.UserCountryLocalDataSource
import com.bradara.feature.common.api.country.remote.UserCountryRemoteDataSource
import com.bradara.feature.common.datamodels.country.UserCountryDataModel
import javax.inject.Inject

/**
 * central repository to retrieve the user country
 */
class UserCountryRepository @Inject constructor(
    private val localDataSource: UserCountryLocalDataSource,
    private val remoteDataSource: UserCountryRemoteDataSource
) {
  /**
   * Fetches the country remotely and caches it locally; a null remote result is returned as is and
   * leaves the cache untouched.
   */
  suspend fun getRemoteUserCountry(): UserCountryDataModel? {
    remoteDataSource.loadUserCountry()?.let { countryDataModel ->
      localDataSource.saveUserCountry(countryDataModel)
      return countryDataModel
    }
    return null
  }

  /** The country cached by the last remote load, or null when none was stored. */
  fun getLocalUserCountry(): UserCountryDataModel? = localDataSource.loadUserCountry()
}
