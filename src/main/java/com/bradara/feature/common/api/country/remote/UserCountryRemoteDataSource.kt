package com.bradara.feature.common.api.country.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.country.UserCountryDataModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class UserCountryRemoteDataSource @Inject constructor(
  private val api: CountryApi
) {
  /**
   * Any non-success response or thrown exception other than cancellation gives null; only a success body becomes a data
   * model.
   */
  suspend fun loadUserCountry(): UserCountryDataModel? {
    try {
      val response = api.getCountries()
      if (response is NetworkResponse.Success) {
        response.body.apply {
          return UserCountryDataModel(
              countryName = countryName,
              fifaCountryCode = fifaCountryCode
          )
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // in case of a remote access error return null
    }
    return null
  }
}
