/*
 * Keeps one user country on the device as a JSON string under a single SharedPreferences key and
 * decodes it back on load. Each save overwrites the previous value.
 */
package com.bradara.feature.common.api.country.local

import android.content.SharedPreferences
import androidx.core.content.edit
import com.bradara.feature.common.datamodels.country.UserCountryDataModel
import com.bradara.feature.core.utils.serialization.JsonSerializer
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DefaultUserCountryLocalDataSource @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : UserCountryLocalDataSource {

  override fun saveUserCountry(userCountryDataModel: UserCountryDataModel) {
    val dataString = Json.encodeToString(userCountryDataModel)
    // The edit extension applies by default, so the write is queued and this returns before it
    // reaches disk.
    sharedPreferences.edit {
      putString(PREF_USER_COUNTRY, dataString)
    }
  }

  override fun loadUserCountry(): UserCountryDataModel? {
    // A null default means a key that was never saved gives null rather than a string to decode.
    val userCountryString = sharedPreferences.getString(PREF_USER_COUNTRY, null)
    userCountryString?.let {
      // Decoding throws if the stored text cannot be read as a UserCountryDataModel.
      return JsonSerializer.json.decodeFromString<UserCountryDataModel>(it)
    }
    return null
  }

  private companion object {
    private const val PREF_USER_COUNTRY = "PREF_USER_COUNTRY"
  }
}
