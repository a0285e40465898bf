package com.bradara.ucl.di.startup.initializer

import androidx.lifecycle.MutableLiveData

/**
 * Carries deep links that arrive outside an activity (AppsFlyer's resolved links) as events.
 * postValue keeps only the latest link until it is delivered.
 */
class DeepLinkLiveDataEventBus private constructor() {

    private val events = MutableLiveData<DeepLinkEvent>()

    /** Publishes a link; callable from any thread. */
    fun offer(event: DeepLinkEvent) {
        events.postValue(event)
    }

    companion object {
        val instance = DeepLinkLiveDataEventBus()
    }
}

/** A deep link as a URI string, e.g. "://?target=<deep link value>". */
data class DeepLinkEvent(val uri: String)
