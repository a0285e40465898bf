package com.galrefen.sdk.android.vcid

import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sourceresolver.ResolvableSource
import com.google.gson.Gson
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.v2.PNConfiguration
import com.pubnub.api.v2.callbacks.EventListener
import com.pubnub.api.v2.subscriptions.Subscription

internal class PubNubManagerImpl(private val channel: String, private val authManager: AuthManager) :
    PubNubManager {

    private var subscription: Subscription? = null
    private var messageListener: PubNubManager.OnMessageListener? = null

    private val pubNub: PubNub

    init {
        val pnConfiguration = PNConfiguration
            .builder(UserId("userId"), "YOUR_PUBNUB_SUBSCRIBE_KEY")
            .build()

        pubNub = PubNub.create(pnConfiguration)
    }

    override fun start(source: ResolvableSource, onMessageListener: PubNubManager.OnMessageListener) {
        // Only one subscription is kept per manager, so any earlier one is dropped first.
        unsubscribe()
        messageListener = onMessageListener

        subscription = pubNub.channel(channel).subscription()
        subscription?.addListener(object : EventListener {
            override fun message(pubnub: PubNub, result: PNMessageResult) {
                super.message(pubnub, result)

                try {
                    // A message that fails to parse becomes null and is ignored, so the callback
                    // does not throw.
                    Gson().fromJson(result.message.asString, VCIDMessage::class.java)
                } catch (e: Exception) {
                    null
                }?.takeIf {
                    // Messages for sources other than the one passed to start are skipped.
                    it.matches(source)
                }?.let {
                    authManager.b {

                    }
                }
            }
        })
        subscription?.subscribe()
    }

    override fun unsubscribe() {
        // Does nothing to the subscription when start was never called.
        messageListener = null
        subscription?.unsubscribe()
    }

}
