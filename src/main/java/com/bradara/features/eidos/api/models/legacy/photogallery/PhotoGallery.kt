/*
 * A parcelable gallery with an id, optional title and photo list. isValid ignores the title and
 * requires both the id and the list that Validator.buildValidList builds from photos to pass
 * Validator.nonEmpty.
 */
package com.bradara.features.eidos.api.models.legacy.photogallery

import android.os.Parcelable

import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

import kotlinx.parcelize.Parcelize

@Parcelize
class PhotoGallery(
    val id: String,
    val title: String?,
    val photos: ArrayList<Photo>
) : Validatable, Parcelable {

    override fun isValid(): Boolean {
        return Validator.nonEmpty(id) &&
                Validator.nonEmpty(Validator.buildValidList(photos))
    }
}
