/*
 * Holds a banner's priority and filter; getBanner passes the internal banner through
 * Validator.validOrNull, and isValid combines Validator checks on all three properties.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBannerConfig(
    val priority: Int,
    val filter: Filter,
    internal val banner: Banner
): Validatable {
    fun getBanner(): Banner? = Validator.validOrNull(banner)

    override fun isValid() = Validator.nonNull(priority) && Validator.isValid(filter) && (Validator.isNull(banner) || Validator.isValid(banner))
}
