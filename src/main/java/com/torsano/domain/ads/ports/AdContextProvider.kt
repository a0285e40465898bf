package com.torsano.domain.ads.ports

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torsano.data.platform.BaseLogger

/**
 * Holds the [AdContext] of the screen that shows ads now. Setting another one, or null, makes the
 * previous one inactive; a context given with its owner is dropped when that owner is destroyed.
 */
class AdContextProvider(private val logger: BaseLogger) {
    @Volatile
    private var adContext: AdContext? = null
    private var owner: LifecycleOwner? = null
    private val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            if (owner === this@AdContextProvider.owner) setAdContext(null, null)
        }
    }

    fun getAdContext(): AdContext? = adContext

    @Synchronized
    fun setAdContext(adContext: AdContext?, owner: LifecycleOwner?) {
        val previous = this.adContext
        if (previous != null && previous !== adContext) previous.isActive = false
        this.owner?.lifecycle?.removeObserver(observer)
        this.adContext = adContext
        this.owner = owner
        owner?.lifecycle?.addObserver(observer)
        logger.debug("Ad context ${if (adContext == null) "cleared" else "set"}", "StorytellerAds")
    }
}
