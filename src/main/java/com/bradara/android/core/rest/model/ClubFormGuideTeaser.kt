package com.bradara.android.core.rest.model

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.features.datacard.data.formguide.model.TeamFormGuideModel

/**
 * The club overview's form guide row: the team's last matches as the data card repository loads
 * them.
 */
class ClubFormGuideTeaser(val formGuide: TeamFormGuideModel) : BaseTeaser()
