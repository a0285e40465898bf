/*
 * Exposes whether the banner status text should show as a read-only StateFlow, which
 * AdBannerComponent collects.
 */
package com.bradara.feature.core.ads.components

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.ads.data.local.AdBannerPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AdBannerViewModel @Inject constructor(adBannerPreferences: AdBannerPreferences) : ViewModel() {

    /**
     * Starts false, and init writes false again, so collectors see false until the flow is
     * updated.
     */
    private val adVisibility = MutableStateFlow(false)
    val adVisibilityFlow: StateFlow<Boolean> =
        adVisibility.asStateFlow()

    init {
        adVisibility.update { false }
    }
}
