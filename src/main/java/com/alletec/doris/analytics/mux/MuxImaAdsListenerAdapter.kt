package com.alletec.doris.analytics.mux

import com.mux.stats.sdk.media3_ima.MuxImaAdsListener

/**
 * Holds the given MuxImaAdsListener; the IMA ads loader takes it as its event and error listener.
 */
class MuxImaAdsListenerAdapter(val muxImaAdsListener: MuxImaAdsListener)
