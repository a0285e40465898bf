/*
 * Stores a non-null link as the view model's pending deep link; null is ignored.
 */
package com.bradara.calmetra.bracket.core

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel

internal suspend fun linkEffect(
    link: String?,
    mainViewModel: MainViewModel
) {
    link?.let { linkUrl ->
        mainViewModel.pendingDeepLink = linkUrl
    }
}
