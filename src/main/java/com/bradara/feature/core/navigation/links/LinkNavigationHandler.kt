/*
 * Contract for opening a url with tracking params; isInternal defaults to false.
 */
package com.bradara.feature.core.navigation.links

interface LinkNavigationHandler {
    fun navigateToLink(url: String, params: TrackingParams, isInternal: Boolean = false)
}
