package com.bradara.feature.core.ads.models

import com.google.android.gms.ads.AdSize

/**
 * The sizes of the ads the app shows.
 */
enum class AppAdSize(val adSize: AdSize) {
    BANNER(AdSize.BANNER)
}
