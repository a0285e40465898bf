/*
 * Declares the single GET request for the user country, wrapped in a NetworkResponse whose error
 * body is Unit.
 */
package com.bradara.feature.common.api.country.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.country.model.UserCountry
import retrofit2.http.GET

/**
 * Api Url definition
 */
interface CountryApi {
  @GET("/api/v1/countries")
  suspend fun getCountries(): NetworkResponse<UserCountry, Unit>
}
