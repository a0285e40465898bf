package com.galrefen.sdk.android.settings

import com.alletec.doris.common.ad.ui.AdLabels

/**
 * The player's settings as the SDK resolves them for a realm: the ad options, the analytics keys
 * and the live watermark. Only what the source resolver reads stands here.
 */
data class PlayerSettings(
    val palSdkEnabled: Boolean = false,
    val whyThisAdIconEnabled: Boolean = false,
    val omSdkEnabled: Boolean = false,
    val hideAdUiElements: Boolean = false,
    val adLabels: AdLabels? = null,
    val muxKey: String? = null,
    val showMuxTitles: Boolean = false,
    val convivaKey: String? = null,
    /** The watermark image shown over live streams. */
    val watermarkUrl: String? = null,
    /** Where the live watermark stands; top_right when unset. */
    val watermarkPosition: String? = null,
)
