package com.alletec.doris.sourceresolver.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class represents the custom data sent to the Chromecast device.
 * It is a serializable data class that will be converted to JSON format.
 * @property watchContext The context under which the content is being watched.
 * @property resolutionCustomData The custom data to be used for the resolution of the content.
 * @property chromecastSession The session data used for the casting session.
 */
internal data class CastCustomData(
  @SerializedName("sourceType")
  val sourceType: String = "resolvable",
  @SerializedName("resolutionType")
  val resolutionType: String = "dice",
  @SerializedName("watchContext")
  val watchContext: WatchContext?,
  @SerializedName("resolutionCustomData")
  val resolutionCustomData: CastResolutionData,
  @SerializedName("chromecastSession")
  val chromecastSession: CastSessionData
) : Serializable {
  /**
   * This class represents the watch context of the cast.
   * @property id The id of the watch context.
   * @property type The type of the watch context.
   * @property ownerExternalId The external id of the owner of the watch context (optional).
   */
  internal data class WatchContext(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("ownerExternalId")
    val ownerExternalId: String? = null,
  ) : Serializable

  /**
   * This class represents the session data of the cast.
   * @property realm The realm of the session.
   * @property env The environment of the session.
   * @property exid The external id of the session.
   */
  internal data class CastSessionData(
    @SerializedName("realm")
    val realm: String,
    @SerializedName("env")
    val env: String,
    @SerializedName("exid")
    val exid: String
  ) : Serializable

  /**
   * This class represents the resolution data of the cast.
   * @property isLive Whether the content is live or not.
   */
  internal data class CastResolutionData(
    @SerializedName("isLive")
    val isLive: Boolean
  ) : Serializable
}
