/*
 * In-app review settings. isValid requires enabled to be true and a feedbackUrl that Android's
 * URLUtil accepts as a URL.
 */
package com.bradara.feature.core.remotesettings.data

import android.webkit.URLUtil
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable

@JsonClass(generateAdapter = true)
data class InAppReview(
    val enabled: Boolean,
    val feedbackUrl: String
) : Validatable {
    override fun isValid(): Boolean = enabled && URLUtil.isValidUrl(feedbackUrl)
}
