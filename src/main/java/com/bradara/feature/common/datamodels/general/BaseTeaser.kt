package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
open class BaseTeaser(
    open var id: String = "",
    open var competitionId: String? = null,
) : Parcelable
