/*
 * Holds an ambassador's name, description and optional role, and can be parcelled; it counts as
 * valid only when Validator.nonEmpty accepts both name and description.
 */
package com.bradara.android.core.rest.selritia.model.posts

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize

@Parcelize
class AmbassadorInfo(
    val name: String,
    val description: String,
    val role: String?
) : Validatable, Parcelable {
    override fun isValid(): Boolean {
        return Validator.nonEmpty(name) && Validator.nonEmpty(description)
    }
}
