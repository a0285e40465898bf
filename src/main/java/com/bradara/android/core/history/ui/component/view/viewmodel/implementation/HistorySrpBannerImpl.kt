/*
 * Wraps an AdBannerModel as a HistorySrpBannerViewModel. As a data class, two banners are equal
 * when their models are equal.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySrpBannerViewModel
import com.bradara.feature.core.ads.models.AdBannerModel

data class HistorySrpBannerImpl(val adBanner: AdBannerModel) : HistorySrpBannerViewModel {

    companion object
}
