/*
 * Request body naming a campaign, a numeric user and a type, all required and none defaulted.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
      @Json(name="campaign_id")
      val campaignId: String,
      @Json(name = "user_id")
      val userId: Int,
      @Json(name = "type")
      val type: String

)
