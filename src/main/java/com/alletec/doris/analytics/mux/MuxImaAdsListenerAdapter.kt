package com.alletec.doris.analytics.mux

import com.mux.stats.sdk.media3_ima.MuxImaAdsListener

/**
 * Holds the given MuxImaAdsListener; this class declares no members of its own.
 */
class MuxImaAdsListenerAdapter(private val muxImaAdsListener: MuxImaAdsListener)
