/*
 * Parcelable record, serialized with Moshi, for one media asset's access rights: a required status
 * plus an optional availability date and HLS stream URL.
 */
package com.bradara.features.mas.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MediaAccessRights(
    val availableAt: Date? = null,
    val hlsStreamUrl: String? = null,
    val mediaAssetId: String? = null,
    val status: Status,
): Validatable, Parcelable {
    /**
     * True only for Status.AVAILABLE; every other status counts as unavailable.
     */
    val isAvailable: Boolean
        get() = status == Status.AVAILABLE

    /**
     * Requires a non-empty mediaAssetId, which the repository relies on when it keys results by
     * that id.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(mediaAssetId) &&
                Validator.nonNull(status)
    }
}
