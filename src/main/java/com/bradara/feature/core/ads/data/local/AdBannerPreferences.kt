/*
 * Describes one stored on/off setting that controls whether ad banner debug info is shown.
 */
package com.bradara.feature.core.ads.data.local

interface AdBannerPreferences {
    var isDisplayAdBannerDebugInfo: Boolean
}
