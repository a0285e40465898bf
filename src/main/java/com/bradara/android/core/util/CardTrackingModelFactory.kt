/*
 * Reads the switcher competition once, on first access to this object, from the core configuration
 * singleton.
 */
package com.bradara.android.core.util

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition

object CardTrackingModelFactory {

    val competition: Competition = UefaCoreConfiguration.getInstance().switcherCompetition
}
