package com.bradara.feature.alviro

import com.bradara.feature.alviro.api.models.Benefit
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel

/**
 * Maps a benefit to its row model; an empty description falls back to the validity's location names.
 */
fun mapBenefitRow(
    benefit: Benefit,
    language: String,
    iconUrl: String,
    createValidityModel: () -> BenefitRowUiModel.ValidityUiModel,
    isExtraBenefit: Boolean,
    validity: Benefit.Validity?,
): BenefitRowUiModel {
    // A null description map, a missing language entry and an empty string all take the fallback.
    val subTitle = benefit.description?.get(language).run {
        if (isNullOrEmpty()) {
            listOfNotNull(Benefit.locationNames(validity)?.get(language), Benefit.cityNames(validity)?.get(language))
                .joinToString(" - ")
        } else {
            this
        }
    }
    // The title becomes empty when it has no entry for the language.
    return BenefitRowUiModel(
        id = benefit.id,
        iconUrl = iconUrl,
        title = benefit.title[language] ?: "",
        subtitle = subTitle,
        validity = createValidityModel(),
        campaignUrl = benefit.campaignUrl,
        cardinality = validity?.cardinality,
        isExtraBenefit = isExtraBenefit,
        cityName = Benefit.cityNames(validity)?.get(language),
    )
}
