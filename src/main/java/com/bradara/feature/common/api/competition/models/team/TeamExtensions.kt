/*
 * Adds two shortcuts on Team: its localized official name, empty when none is found, and
 * conversion to TeamDataModelImpl.
 */
package com.bradara.feature.common.api.competition.models.team

import com.bradara.feature.common.datamodels.general.LanguageHelper

fun Team.getLocalizedName(): String = LanguageHelper.getLocalized(officialNameMap).orEmpty()

fun Team.toTeamDataModel(): TeamDataModelImpl? = TeamDataModelImpl.fromTeam(this)
