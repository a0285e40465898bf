package com.alletec.doris.sourceresolver.data

import java.io.Serializable

/**
 * This class represents the metadata of the content that is being played.
 * It contains information about the content such as id, title, description, etc.
 * It can also contain annotations, watermark, and skip markers.
 * @property id The id of the content.
 * @property title The title of the content.
 * @property description The description of the content.
 * @property bifsUrl The thumbnail url for the VOD.
 * @property isLive Whether the content is live or not.
 * @property isAudioOnly Whether the content is audio only or not.
 * @property annotations The list of annotations in the content.
 * @property watermark The watermark of the content.
 * @property skipMarkers The list of skip markers in the content.
 * @constructor Creates a new instance of [ContentMetadata] with the specified properties.
 */
public data class ContentMetadata(
  val id: String?,

  val title: String?,

  val description: String?,

  val bifsUrl: String?,

  val thumbnailUrl: String?,

  val isLive: Boolean,

  val isAudioOnly: Boolean,

  val durationMs: Long,

  val annotations: List<ContentAnnotation>?,

  val watermark: ContentWatermark?,

  val skipMarkers: List<ContentSkipMarker>?
) : Serializable {

  /**
   * Only identity, text and flag fields are printed. durationMs, annotations, watermark and
   * skipMarkers are left out.
   */
  override fun toString(): String {
    return "ContentMetadata{id='$id', title='$title', description='$description', bifsUrl='$bifsUrl', " +
      "thumbnailUrl='$thumbnailUrl', isLive=$isLive', isAudioOnly=$isAudioOnly}"
  }

  /**
   * This class is a builder for the [ContentMetadata] class.
   * It provides a convenient way to construct instances of [ContentMetadata] with the specified properties.
   */
  class Builder {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var bifsUrl: String? = null
    var thumbnailUrl: String? = null
    /**
     * Unset fields build as null, false, or a durationMs of 0.
     */
    var isLive: Boolean = false
    var isAudioOnly: Boolean = false
    var durationMs: Long = 0L
    /**
     * build passes these lists by reference, so changing them after build also changes the built
     * metadata.
     */
    var annotations: ArrayList<ContentAnnotation>? = null
    var watermark: ContentWatermark? = null
    var skipMarkers: ArrayList<ContentSkipMarker>? = null

    /**
     * Builds a new instance of [ContentMetadata] with the specified properties.
     * @return A new instance of [ContentMetadata].
     */
    fun build(): ContentMetadata = ContentMetadata(

      id = id,
      title = title,
      description = description,
      bifsUrl = bifsUrl,
      thumbnailUrl = thumbnailUrl,
      isLive = isLive,
      isAudioOnly = isAudioOnly,
      durationMs = durationMs,
      annotations = annotations,
      watermark = watermark,
      skipMarkers = skipMarkers
    )
  }

  /**
   * Empty companion that lets extensions be declared on ContentMetadata.Companion.
   */
  public companion object
}
