/*
 * Converts EotSliderE feed entities to EotSlider domain objects and back, filling defaults for
 * null entity fields when reading.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.EotSlider
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.EotSliderE
import javax.inject.Inject

class EotSliderEMapper @Inject constructor() :
    EntityMapper<EotSliderE, EotSlider> {
    /**
     * A missing imgVersion becomes 1.0, not the 0.0 that AndroidEntityMapper uses, and missing
     * text fields become empty strings.
     */
    override fun toDomain(entity: EotSliderE): EotSlider {
        return EotSlider(
            imgVersion = entity.imgVersion ?: 1.0,
            sliderDescription = entity.sliderDescription ?: "",
            sliderHeading = entity.sliderHeading ?: "",
            uri = entity.uri ?: ""
        )
    }

    override fun toEntity(domain: EotSlider): EotSliderE {
        return EotSliderE(
            imgVersion = domain.imgVersion,
            sliderDescription = domain.sliderDescription,
            sliderHeading = domain.sliderHeading,
            uri = domain.uri
        )
    }
}
