/*
 * Declares an open base teaser whose id defaults to empty and whose competitionId is optional.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
open class BaseTeaser(
    open var id: String = "",
    open var competitionId: String? = null,
) : Parcelable
