/*
 * Contract exposing a sponsor's display name and image URL, both non-null.
 */
package com.bradara.feature.core.ads.models

interface SRPSponsorConfigDataModel {
    val sponsorName: String
    val sponsorImageUrl: String
}
