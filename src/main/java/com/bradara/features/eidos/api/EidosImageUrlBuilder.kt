package com.bradara.features.eidos.api

import com.bradara.feature.core.network.misc.Environment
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

  /**
   * The image service stands on the environment's editorial host and serves each picture under
   * its own path, cut to the crop's format.
   */
  fun buildUrl(environment: Environment): String =
    EidosConstants.bindBaseUrlFromConstants(EidosConstants(environment)).trimEnd('/') +
      "/" + imagePath.trimStart('/') + format

  companion object
}
