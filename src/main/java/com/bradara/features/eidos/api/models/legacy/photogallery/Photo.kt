package com.bradara.features.eidos.api.models.legacy.photogallery

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize

/**
 * One picture of a [PhotoGallery]: the image's own URL and the one resolved through the image
 * service.
 */
@Parcelize
data class Photo(
    val url: String,
    val caption: String?,
    val urlResolved: String?,
    val credits: String?,
    val urlTemplate: String?,
) : Validatable, Parcelable {

    /**
     * A photo without a URL has nothing to show.
     */
    override fun isValid(): Boolean = Validator.nonEmpty(url)
}
