package com.bradara.features.eidos.api

import com.bradara.features.eidos.api.models.Image

class EidosImageUrlBuilder internal constructor(image: Image) {
  private val imagePath: String = image.path
  private val imageId: String = image.id
  /**
   * An exhaustive when, so each new Crop value needs a format here.
   */
  private val format = when (image.crop) {
    Image.Crop.WIDE -> "/format/wide1"
    Image.Crop.INFOGRAPHIC -> "/format/free1"
    Image.Crop.SQUARE -> "/format/square1"
    Image.Crop.PORTRAIT -> "/format/portrait1"
  }

  companion object
}
