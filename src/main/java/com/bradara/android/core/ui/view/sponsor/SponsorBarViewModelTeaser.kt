/*
 * A sponsor bar teaser type that adds nothing beyond what it inherits from BaseTeaser.
 */
package com.bradara.android.core.ui.view.sponsor

import com.bradara.feature.common.datamodels.general.BaseTeaser

class SponsorBarViewModelTeaser : BaseTeaser()
