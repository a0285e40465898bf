/*
 * Lists what a sponsor bar shows; titleColor and backgroundColor are colour ints, as marked by
 * ColorInt.
 */
package com.bradara.feature.common.datamodels.general

import androidx.annotation.ColorInt

interface SponsorBarConfigDataModel {
    val trackingName: String
    val title: String
    val logoUrl: String
    @get:ColorInt val titleColor: Int
    @get:ColorInt val backgroundColor: Int
}
