/*
 * Wraps an ad banner model and a competition id as one entry of the article list; equality and
 * hash read both fields.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.IAdBannerModel

class AdItem(adViewModel: AdBannerModel, val competitionId: String): ArticleItem() {
    /**
     * Kept under the interface type, so readers see only IAdBannerModel even though the
     * constructor demands the concrete AdBannerModel.
     */
    val adViewModel: IAdBannerModel = adViewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItem) return false

        // Defers to the banner model's own equals, so two ad items match only as far as that type
        // defines equality.
        if (adViewModel != other.adViewModel) return false
        if (competitionId != other.competitionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adViewModel.hashCode()
        result = 31 * result + competitionId.hashCode()
        return result
    }

    override fun toString(): String =
        "AdItem(adViewModel=$adViewModel, competitionId=$competitionId)"
}
