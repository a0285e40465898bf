/*
 * Immutable snapshot of the browser screen's state; the view model replaces it whole in its state
 * flow.
 */
package com.bradara.feature.browser

import com.bradara.feature.core.panenka.compose.Theme

data class InAppBrowserData(
    val theme: Theme,
    val startUrl: String?,
    val showTitleAndUrl: Boolean,
    val showActions: Boolean,
    val reloadUntilSuccessful: Boolean,
    val title: String?,
    val clickableText: String?,
    val subTitle: String?
)
