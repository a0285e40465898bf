/*
 * A plain value holder for sponsor bar settings, normally built from a Sponsor through from.
 */
package com.bradara.feature.common.datamodels.general

data class SponsorBarConfigDataModelImpl(
    override val trackingName: String,
    override val title: String,
    override val logoUrl: String,
    override val titleColor: Int,
    override val backgroundColor: Int
) : SponsorBarConfigDataModel {
    companion object {
        /**
         * Returns null unless the sponsor has an imageUrl and getPresentedByConfig returns a
         * config that supplies a title and both colours. trackingName is copied as is, even when
         * it is empty.
         */
        fun from(sponsor: Sponsor): SponsorBarConfigDataModel? {
            val trackingName = sponsor.trackingName
            val logoUrl = sponsor.imageUrl
            val title = sponsor.getPresentedByConfig()?.getTitle()
            val titleColor = sponsor.getPresentedByConfig()?.getTitleColor()
            val backgroundColor = sponsor.getPresentedByConfig()?.getBackgroundColor()
            return if (logoUrl == null || title == null || titleColor == null || backgroundColor == null) null else
                SponsorBarConfigDataModelImpl(
                    trackingName,
                    title,
                    logoUrl,
                    titleColor,
                    backgroundColor
                )
        }
    }
}
