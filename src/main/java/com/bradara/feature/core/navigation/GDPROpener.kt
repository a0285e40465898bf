/*
 * Opens the GDPR flow with optional deep-link extras, and dismisses it again.
 */
package com.bradara.feature.core.navigation

interface GDPROpener {
    fun openGdpr(params: GdprExtraParams)
    fun dismissGdpr()
}
