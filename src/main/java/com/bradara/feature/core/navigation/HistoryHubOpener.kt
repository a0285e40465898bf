/*
 * Declares a factory that returns the history hub as a plain Fragment.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface HistoryHubOpener {
    // the app's HistoryHubFragment
    fun createHistoryHubFragment(): Fragment
}
