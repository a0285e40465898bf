package com.bradara.android.core.ui.club.overview.viewmodel

import com.bradara.feature.common.datamodels.general.BaseTeaser

/**
 * Empty teaser that holds no data.
 */
class StatsPreviewTeaser : BaseTeaser()
