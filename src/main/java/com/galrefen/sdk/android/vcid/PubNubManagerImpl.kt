/*
 * Listens on one PubNub channel for VCID messages and turns each one aimed at the current source
 * into watermark labels for a listener. start subscribes, parses each message and filters it by
 * source. It then requests an auth token and passes the message to showWatermark, which stamps the
 * token's subject on it and schedules labels and a clear on a main-thread Handler. Every
 * showWatermark and every unsubscribe empties that handler first, so a newer message cancels any
 * pending slides and clear from an older one.
 */
package com.galrefen.sdk.android.vcid

import android.os.Handler
import android.os.Looper
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sourceresolver.ResolvableSource
import com.galrefen.sdk.android.utils.JwtDecoder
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
    /**
     * Built on the main looper, so all delayed label callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val pubNub: PubNub

    init {
        val pnConfiguration = PNConfiguration
            .builder(UserId("userId"), "YOUR_PUBNUB_SUBSCRIBE_KEY")
            .build()

        pubNub = PubNub.create(pnConfiguration)
    }

    override fun start(source: ResolvableSource, onMessageListener: PubNubManager.OnMessageListener) {
        // Calling start again drops the previous subscription, pending labels and listener, so
        // each source load replaces the earlier one instead of adding to it.
        unsubscribe()
        messageListener = onMessageListener

        subscription = pubNub.channel(channel).subscription()
        subscription?.addListener(object : EventListener {
            override fun message(pubnub: PubNub, result: PNMessageResult) {
                super.message(pubnub, result)

                try {
                    // The message must be a JSON string holding the message JSON. Any parse
                    // failure becomes null, and the message is dropped.
                    Gson().fromJson(result.message.asString, VCIDMessage::class.java)
                } catch (e: Exception) {
                    null
                }?.takeIf {
                    // Messages for any other source are ignored.
                    it.matches(source)
                }?.let { message ->
                    authManager.requestAuthToken { token -> showWatermark(message, token) }
                }
            }
        })
        subscription?.subscribe()
    }

    private fun showWatermark(message: VCIDMessage, token: String?) {
        // The claims come from the auth token's subject. After a token that fails to decode, they
        // are blank.
        message.claims = JwtDecoder.getSubject(token)
        // A message with no duration is shown for 5 seconds.
        val duration = message.duration() ?: 5.0
        handler.removeCallbacksAndMessages(null)
        when (message.position()) {
            VCIDMessage.PubNubVcidPosition.SHOW_ROTATING -> {
                // Show the watermark in each position in turn, spread over the message duration
                val slideDuration = duration / WatermarkLabel.Position.entries.size
                var delay = 0.0
                for (item in WatermarkLabel.Position.entries) {
                    handler.postDelayed({
                        messageListener?.onWatermarkLabel(WatermarkLabel(message.text() ?: "", item))
                    }, (delay * 1000).toLong())
                    delay += slideDuration
                }
            }

            else -> {
                val position = when (message.position()) {
                    VCIDMessage.PubNubVcidPosition.SHOW_TOP_LEFT -> WatermarkLabel.Position.TOP_LEFT
                    VCIDMessage.PubNubVcidPosition.SHOW_BOTTOM_RIGHT -> WatermarkLabel.Position.BOTTOM_RIGHT
                    VCIDMessage.PubNubVcidPosition.SHOW_BOTTOM_LEFT -> WatermarkLabel.Position.BOTTOM_LEFT
                    VCIDMessage.PubNubVcidPosition.SHOW_CENTER -> WatermarkLabel.Position.CENTER
                    else -> WatermarkLabel.Position.TOP_RIGHT
                }
                // Unlike the rotating slides, a fixed label is sent at once on the calling thread.
                messageListener?.onWatermarkLabel(WatermarkLabel(message.text() ?: "", position))
            }
        }
        // The clear is posted for the full duration, so it lands after the last slide starts.
        handler.postDelayed({ messageListener?.onWatermarkLabel(null) }, (duration * 1000).toLong())
    }

    /**
     * Also hides any label still on screen.
     */
    override fun unsubscribe() {
        // Does nothing to the subscription when start was never called. The pending clear is
        // dropped with the slides, so the label is hidden now instead.
        handler.removeCallbacksAndMessages(null)
        messageListener?.onWatermarkLabel(null)
        messageListener = null
        subscription?.unsubscribe()
    }

}
