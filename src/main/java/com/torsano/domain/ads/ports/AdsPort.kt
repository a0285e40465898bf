package com.torsano.domain.ads.ports

/**
 * The ad modules that the integrating app registers, asked in turn for an ad; AdsPortImpl holds
 * their list, which stays null until the app sets one.
 */
interface AdsPort {
    fun getModules(): List<StorytellerModule>?
}
