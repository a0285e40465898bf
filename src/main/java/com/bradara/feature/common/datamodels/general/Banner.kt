/*
 * Records whether a banner is active and which sponsors it lists; sponsors defaults to null.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    val active: Boolean,
    val sponsors: List<String>? = null
) : Validatable{
    override fun isValid() = Validator.nonNull(active)
}
