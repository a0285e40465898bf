package com.bradara.android.core.ui.club.overview.viewmodel

import com.bradara.android.core.rest.model.Statistic
import com.bradara.feature.common.datamodels.general.BaseTeaser

/**
 * The statistics that a stats preview card shows; none by default.
 */
class StatsPreviewTeaser(val statsList: List<Statistic> = emptyList()) : BaseTeaser()
