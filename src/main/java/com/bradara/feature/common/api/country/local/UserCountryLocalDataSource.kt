/*
 * Contract for storing a user country locally and reading it back, possibly as null.
 */
package com.bradara.feature.common.api.country.local

import com.bradara.feature.common.datamodels.country.UserCountryDataModel

interface UserCountryLocalDataSource {
  fun saveUserCountry(userCountryDataModel: UserCountryDataModel)

  fun loadUserCountry(): UserCountryDataModel?
}
