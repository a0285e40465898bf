package com.bradara.feature.common.datamodels.general

/**
 * This interface defines access to all related data for fetching of the team logo images
 */
interface TeamLogoHolder {

    /**
     * Country code for this team
     */
    val countryCode: String?

    /**
     * Ready url to retrieve the medium team logo, based on its properties
     */
    val mediumLogoUrl: String?

    /**
     * Ready url of the big team logo, based on its properties
     */
    val bigLogoUrl: String?

    /**
     * Ready url of the small (default) team logo, based on its properties
     */
    val logoUrl: String?

    /**
     * Logo image year
     */
    val seasonYear: String?

    /**
     * Logo image phase
     */
    val phase: String?
}
