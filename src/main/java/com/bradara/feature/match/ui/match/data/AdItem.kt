/*
 * Wraps an ad banner model as a list item tied to a date and a page index.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.core.ads.models.AdBannerModel
import java.util.Date

data class AdItem(
    override val date: Date,
    override val pageIndex: Int,
    val adViewModel: AdBannerModel
) : Item(date, pageIndex)
