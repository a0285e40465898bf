/*
 * Wraps an AdBannerModel as a UefaTvListItem so ads share the list with video rows.
 */
package com.bradara.feature.uefatv.components.model

import com.bradara.feature.core.ads.models.AdBannerModel

data class UefaTvAdModel(
    val adBannerModel: AdBannerModel,
) : UefaTvListItem()
