package com.alletec.doris.sourceresolver.data

import java.io.Serializable

/**
 * This class represents a content annotation.
 * It is a data class that holds an annotation in the video.
 * @property positionMs The position in milliseconds where the annotation is displayed.
 * @property imageUrl The URL of the image to be displayed in the annotation.
 * @property title The title of the annotation.
 */
public data class ContentAnnotation(
  val positionMs: Double,
  val imageUrl: String?,
  val title: String
) : Serializable
