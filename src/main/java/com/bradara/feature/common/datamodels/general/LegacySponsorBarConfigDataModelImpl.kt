/*
 * Holds the data for a sponsor bar: tracking name, title, logo URL, title color and background
 * color, all taken from an RSAdvertisementSponsorDefinition. from returns null when any of these
 * values except the tracking name is missing.
 */
package com.bradara.feature.common.datamodels.general

data class LegacySponsorBarConfigDataModelImpl(val trackingName: String,
                                               val title: String,
                                               val logoUrl: String,
                                               val titleColor: Int,
                                               val backgroundColor: Int) {
  companion object {
    /**
     * If validPresentedByConfig is null, the title and both colors are null, so the result is
     * null. A missing imageUrl also gives null. trackingName is copied as it is.
     */
    fun from(rsAdvertisementSponsor: RSAdvertisementSponsorDefinition):
        LegacySponsorBarConfigDataModelImpl? {
          val trackingName = rsAdvertisementSponsor.trackingName
          val logoUrl = rsAdvertisementSponsor.imageUrl
          val title = rsAdvertisementSponsor.validPresentedByConfig?.getTitle()
          val titleColor = rsAdvertisementSponsor.validPresentedByConfig?.getTitleColor()
          val backgroundColor = rsAdvertisementSponsor.validPresentedByConfig?.getBackgroundColor()

          return if (logoUrl != null && title != null && titleColor != null && backgroundColor !=
              null) {
            LegacySponsorBarConfigDataModelImpl(
                trackingName = trackingName,
                logoUrl = logoUrl,
                title = title,
                titleColor = titleColor,
                backgroundColor = backgroundColor
            )
          } else {
            null
          }
        }
  }
}
