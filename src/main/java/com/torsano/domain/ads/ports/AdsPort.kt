package com.torsano.domain.ads.ports

/**
 * The ad modules that the integrating app registers; AdsPortImpl holds their list.
 */
interface AdsPort
