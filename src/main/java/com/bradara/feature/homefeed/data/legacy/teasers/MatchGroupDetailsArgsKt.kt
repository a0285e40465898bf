/*
 * Extension functions that turn either team model into TeamDetailArgs. The two pass the same
 * fields in the same order and differ only in where the display name comes from.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * The arguments are passed by position, so they must follow the parameter order of TeamDetailArgs.
 */
fun TeamDataModel.teamDataModelToDetailArgs(): TeamDetailArgs =
    TeamDetailArgs(
        this.id,
        this.getDisplayName(),
        this.competitionId,
        this.internationalName,
        this.mediumLogoUrl,
        this.bigLogoUrl,
        this.logoUrl,
        this.countryCode,
        this.seasonYear,
        this.phase,
    )

/**
 * The display name is the localized displayName translation, or internationalName when there are
 * no translations or the lookup returns null.
 */
fun TeamApiModel.teamApiModelToDetailArgs(): TeamDetailArgs =
    TeamDetailArgs(
        this.id,
        LanguageHelper.getLocalizedStringMap(this.translations?.displayName) ?: this.internationalName,
        this.competitionId,
        this.internationalName,
        this@teamApiModelToDetailArgs.mediumLogoUrl,
        this@teamApiModelToDetailArgs.bigLogoUrl,
        this@teamApiModelToDetailArgs.logoUrl,
        this@teamApiModelToDetailArgs.countryCode,
        this@teamApiModelToDetailArgs.seasonYear,
        this@teamApiModelToDetailArgs.phase,
    )
