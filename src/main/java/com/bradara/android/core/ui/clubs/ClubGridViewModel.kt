/*
 * Wraps one TeamDataModel as a ClubsGridItem entry for grid lists.
 */
package com.bradara.android.core.ui.clubs

import com.bradara.feature.common.datamodels.general.TeamDataModel

data class ClubGridViewModel(val teamDataModel: TeamDataModel) : ClubsGridItem()
