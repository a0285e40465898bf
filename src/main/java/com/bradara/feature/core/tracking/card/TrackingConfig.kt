/*
 * Maps raw content values to tracking strings; every result may be null. CardTrackingModel uses
 * resolveBrand for item_brand.
 */
package com.bradara.feature.core.tracking.card

import com.bradara.feature.common.datamodels.general.CoreContent

interface TrackingConfig {
    fun resolveCategory(type: CoreContent.Type): String?
    fun resolveVariant(seasonYear: String?): String?
    fun resolveSection(settingsId: String?): String?
    fun resolveBrand(settingsId: String?): String?
}
