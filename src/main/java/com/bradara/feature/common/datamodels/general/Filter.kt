package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * Where an article banner applies. The app reads none of its entries: any filter the settings
 * give is valid.
 */
@JsonClass(generateAdapter = true)
class Filter : Validatable {
    override fun isValid(): Boolean = true
}
