package com.alletec.doris.sourceresolver.data

import java.io.Serializable

/**
 * This class represents a content skip marker.
 * It is a data class that holds a skip marker in the video.
 * @property startTimeMs The start time in milliseconds where the scene begins.
 * @property endTimeMs The end time in milliseconds where the scene ends.
 * @property type The type of the skip marker.
 */
public data class ContentSkipMarker(
  val startTimeMs: Long,
  val endTimeMs: Long,
  val type: String
) : Serializable
