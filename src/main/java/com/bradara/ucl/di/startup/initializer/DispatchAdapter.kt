/*
 * Routes callbacks from several libraries (deep links, Firebase components, analytics listener
 * events, push results, nonce and annotation loading, watermark tokens) through one adapter class
 * that holds two captured arguments. Each callback casts `first` and `second` to the types it
 * expects and forwards them, together with the callback's own arguments, to a static or member
 * call. `kind` is read only by the single-argument `invoke` and by `process`, where it picks the
 * target call. Building an adapter with argument types that do not match the callback that gets
 * triggered fails with a ClassCastException at call time.
 */
package com.bradara.ucl.di.startup.initializer

import app.compose.dispatch.l

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.telrorix.shield.downloads.dash.ListenableManifestParser
import com.alletec.doris.common.ad.pal.PalSdkData
import com.alletec.doris.common.ad.pal.PalSdkServiceImpl
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.sdk.annotation.VttAnnotation
import com.alletec.doris.sdk.annotation.VttAnnotationParserImpl
import com.alletec.doris.sdk.annotation.VttAnnotationSource
import com.alletec.doris.sdk.playback.AuthManager
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.pushwoosh.e0.e
import com.pushwoosh.e0.f
import com.pushwoosh.e0.i
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.internal.utils.LockScreenReceiver
import com.pushwoosh.n0.s
import com.pushwoosh.o.c_2
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.drawer.DebugMenuItems
import com.galrefen.sdk.android.utils.JwtDecoder
import com.galrefen.sdk.android.vcid.PubNubManagerImpl
import com.galrefen.sdk.android.vcid.VCIDMessage

import es.lorretec.media3.common.AudioAttributes
import es.lorretec.media3.common.DeviceInfo
import es.lorretec.media3.common.FlagSet
import es.lorretec.media3.common.Metadata
import es.lorretec.media3.common.PlaybackParameters
import es.lorretec.media3.common.Player
import es.lorretec.media3.common.TrackGroup
import es.lorretec.media3.common.TrackSelectionParameters
import es.lorretec.media3.common.Tracks
import es.lorretec.media3.common.VideoSize
import es.lorretec.media3.common.text.CueGroup
import es.lorretec.media3.common.util.ListenerSet
import es.lorretec.media3.exoplayer.analytics.AnalyticsListener
import es.lorretec.media3.exoplayer.analytics.DefaultAnalyticsCollector
import es.lorretec.media3.exoplayer.trackselection.DefaultTrackSelector

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import timber.log.Timber

class DispatchAdapter(val kind: Int, val first: Any?, val second: Any?) : DeepLinkListener,
    ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.VideoTrackInfo>, Callback<Any, PushwooshException>,
    SingleOnSubscribe<List<VttAnnotation>>,
    ListenableManifestParser.Callback, AuthManager.AuthTokenCallback, ComponentFactory<Any?>,
    ObservableOnSubscribe<String>, OnSuccessListener<NonceManager>, OnCompleteListener<Any?>, e {

    /**
     * Forwards the value to `first` as `f`, passing `second` as `i` as the first argument.
     */
    override fun a(value: String?) {
        with(first as f) { a(second as i, value) }
    }

    /**
     * Decodes the token into the message's claims before showing anything. The watermark is then
     * either cycled through every position or shown in one fixed spot, and it is cleared by a
     * posted null after the message's duration.
     */
    override fun onToken(token: String?) {
        val message = first as VCIDMessage
        val manager = second as PubNubManagerImpl
        message.claims = JwtDecoder.decode(token)
        // Fallback display time in seconds, used whenever `message.duration()` returns null.
        val duration = 5.0
        when (message.position()) {
            VCIDMessage.PubNubVcidPosition.SHOW_ROTATING -> {
                // Show the watermark in each position in turn, spread over the message duration
                val slideDuration = (message.duration() ?: duration).div(WatermarkLabel.Position.entries.size)
                // Start offset in seconds for the next slide. For example, a 10 s duration split
                // over 5 positions gives slides at 0, 2, 4, 6 and 8 s.
                var delay = 0.toDouble()

                for (item in WatermarkLabel.Position.entries.toMutableList()) {
                    // Every slide is posted to the main looper, so listener calls run on the main
                    // thread even when the token arrives on another thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        manager.watermarkListener?.onWatermark(WatermarkLabel(message.text() ?: "", item))
                    }, (delay * 1000).toLong())

                    delay += slideDuration
                }

                // The clear is posted at the full duration, which is when the last slide's share
                // of time ends, so the final position stays visible for one slide length.
                Handler(Looper.getMainLooper()).postDelayed({ manager.watermarkListener?.onWatermark(null) }, ((message.duration() ?: duration) * 1000).toLong())
            }

            else -> {
                // Fixed positions map one to one. Any other value, including SHOW_ROTATING being
                // impossible here, falls back to TOP_RIGHT.
                val label = WatermarkLabel(message.text() ?: "", when (message.position()) {
                    VCIDMessage.PubNubVcidPosition.SHOW_TOP_RIGHT -> WatermarkLabel.Position.TOP_RIGHT
                    VCIDMessage.PubNubVcidPosition.SHOW_TOP_LEFT -> WatermarkLabel.Position.TOP_LEFT
                    VCIDMessage.PubNubVcidPosition.SHOW_BOTTOM_RIGHT -> WatermarkLabel.Position.BOTTOM_RIGHT
                    VCIDMessage.PubNubVcidPosition.SHOW_BOTTOM_LEFT -> WatermarkLabel.Position.BOTTOM_LEFT
                    VCIDMessage.PubNubVcidPosition.SHOW_CENTER -> WatermarkLabel.Position.CENTER
                    else -> WatermarkLabel.Position.TOP_RIGHT
                })

                // Unlike the rotating case, the label is delivered at once on the calling thread
                // rather than posted to the main looper.
                manager.watermarkListener?.onWatermark(label)

                Handler(Looper.getMainLooper()).postDelayed({ manager.watermarkListener?.onWatermark(null) }, ((message.duration() ?: duration) * 1000).toLong())
            }
        }
    }

    /**
     * Builds video track info by delegating to the selector's static helper with the captured
     * Parameters and IntArray.
     */
    override fun create(bestSupportType: Int, group: TrackGroup, support: IntArray): List<DefaultTrackSelector.VideoTrackInfo> {
        return DefaultTrackSelector.c(first as DefaultTrackSelector.Parameters, second as IntArray, bestSupportType, group, support)
    }

    /**
     * Wraps a Firebase component's factory in a systrace section named by `first`. The `finally`
     * ends the section even if the factory throws, so begin and end calls stay balanced on this
     * thread.
     */
    override fun create(container: ComponentContainer): Any? {
        val name = first as String
        val component = second as Component<*>
        return try {
            Trace.beginSection(name)
            component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Iteration-finished event that hands the collector, the player, the listener and the
     * accumulated flags to the collector's static helper.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.J(first as DefaultAnalyticsCollector, second as Player, listener as AnalyticsListener, flags)
    }

    override fun invoke(listener: Any) {
        // `kind` picks which event payload `second` holds. Any value not listed, 4 among them,
        // goes to the last branch and must carry AudioAttributes.
        when (kind) {
            1 -> DefaultAnalyticsCollector.h0(first as AnalyticsListener.EventTime, second as DeviceInfo, listener as AnalyticsListener)
            2 -> DefaultAnalyticsCollector.l0(first as AnalyticsListener.EventTime, second as PlaybackParameters, listener as AnalyticsListener)
            3 -> DefaultAnalyticsCollector.j0(first as AnalyticsListener.EventTime, second as CueGroup, listener as AnalyticsListener)
            5 -> DefaultAnalyticsCollector.d0(first as AnalyticsListener.EventTime, second as Player.Commands, listener as AnalyticsListener)
            6 -> DefaultAnalyticsCollector.h(first as AnalyticsListener.EventTime, second as List<*>, listener as AnalyticsListener)
            7 -> DefaultAnalyticsCollector.t0(first as AnalyticsListener.EventTime, second as VideoSize, listener as AnalyticsListener)
            8 -> DefaultAnalyticsCollector.y(first as AnalyticsListener.EventTime, second as TrackSelectionParameters, listener as AnalyticsListener)
            9 -> DefaultAnalyticsCollector.e(first as AnalyticsListener.EventTime, second as Metadata, listener as AnalyticsListener)
            10 -> DefaultAnalyticsCollector.S(first as AnalyticsListener.EventTime, second as Tracks, listener as AnalyticsListener)
            else -> DefaultAnalyticsCollector.N(first as AnalyticsListener.EventTime, second as AudioAttributes, listener as AnalyticsListener)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val navigator = first as Navigator
        val debugMenuItems = second as DebugMenuItems
        // `isSuccessful` is checked first, so `task.result` is only read on a successful task. On
        // Play Services, reading the result of a failed task throws.
        if (task.isSuccessful && task.result != null) {
            navigator.navigate(q6.a_2(3, debugMenuItems, task))
        } else {
            navigator.navigate(ta.a_2(16))
        }
    }

    /**
     * Only a FOUND status with a non-empty deep link value leads to navigation. ERROR is only
     * logged, and every other status is ignored.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val appsFlyerInitializer = first as AppsFlyerInitializer
        val context = second as Context

        Timber.a("AppsFlyer deeplink result received with Status(${deepLinkResult.status}).")

        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                val rawDeepLink = deepLinkResult.deepLink.deepLinkValue
                if (rawDeepLink?.isNotEmpty() == true) {
                    // The intent carries the link both as its data Uri and as the "url" extra,
                    // with "is_appflyer_event" set to true.
                    val intent = Intent()
                    intent.data = Uri.parse(rawDeepLink) ?: Uri.EMPTY

                    val bundle = Bundle()
                    bundle.putBoolean("is_appflyer_event", true)
                    bundle.putString("url", rawDeepLink)

                    Timber.a("AppsFlyer deeplink result received with URL($rawDeepLink).")

                    intent.putExtras(bundle)

                    // The resolver is fetched lazily through `get()` at callback time, and the
                    // intent is dispatched through its dispatcher with the context.
                    val deepLinkResolver = appsFlyerInitializer.deepLinkResolver.get()
                    deepLinkResolver.dispatcher.dispatch(l(7, deepLinkResolver, intent, context, null))
                }
            }

            DeepLinkResult.Status.ERROR -> {
                Timber.a("AppsFlyer deeplink result: ERROR: ${deepLinkResult.error.name}")
            }

            else -> {
                /** no-op */
            }
        }
    }

    override fun onSuccess(nonceManager: NonceManager) {
        val service = first as PalSdkServiceImpl
        val emitter = second as ObservableEmitter<String>
        // The manager is stored on the service before the nonce is emitted, so subscribers
        // reacting to the emission can already use it.
        service.nonceManager = nonceManager

        // Emits exactly one nonce and then completes the stream.
        emitter.onNext(nonceManager.nonce)
        emitter.onComplete()
    }

    /**
     * `kind` selects the receiver of the push result: 13 goes to the lock screen receiver with a
     * Context, 16 and 17 have their own targets, and any other value uses the last branch with a
     * String.
     */
    override fun process(result: Result<Any, PushwooshException>) {
        when (kind) {
            13 -> LockScreenReceiver.a(first as LockScreenReceiver, second as Context, result)
            16 -> (first as s).a(second as List<*>, result)
            17 -> (first as c_2).a(second as String, result)
            else -> (first as com.pushwoosh.e.e).a(second as String, result)
        }
    }

    /**
     * Loads and merges annotations into a Single. An empty base URL or a null fetch yields an
     * empty list instead of an error, and any exception thrown inside the try becomes `onError`.
     */
    override fun subscribe(emitter: SingleEmitter<List<VttAnnotation>>) {
        val source = first as VttAnnotationSource
        val text = source.url
        val parser = second as VttAnnotationParserImpl
        try {
            val annotationsUrl = source.extendedUrl
            if (text.isNullOrEmpty()) {
                emitter.onSuccess(emptyList())
                return
            }

            val rawAnnotations = parser.fetcher.fetch(text)
            if (rawAnnotations == null) {
                emitter.onSuccess(emptyList())
                return
            }

            val rawMap = VttAnnotationParserImpl.parse(rawAnnotations)
            // The extended source is optional. An empty URL or a null fetch leaves the map null,
            // so only base annotations are used.
            val rawExtendedAnnotationsMap = if (!annotationsUrl.isNullOrEmpty()) {
                val rawExtendedAnnotations = parser.fetcher.fetch(annotationsUrl)
                if (rawExtendedAnnotations != null) {
                    VttAnnotationParserImpl.parse(rawExtendedAnnotations)
                } else {
                    null
                }
            } else null

            // Entries are matched by key, and keys present only in the extended map are dropped.
            // For example, base {0: (t1, "Goal")} and extended {0: (t2, "Info")} give
            // VttAnnotation(t2, "Goal", "Info"). Without an extended entry, the result is (t1,
            // "Goal", "").
            val parsedAnnotations = rawMap.map { (i, rawAnnotation) ->
                val rawExtendedAnnotation = rawExtendedAnnotationsMap?.get(i)
                VttAnnotation(
                    rawExtendedAnnotation?.time ?: rawAnnotation.time,
                    rawAnnotation.text,
                    rawExtendedAnnotation?.text.orEmpty(),
                )
            }

            emitter.onSuccess(parsedAnnotations)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Emission does not happen here. The work, together with the emitter, is posted to the
     * service's handler, so it runs on that handler's thread and emits from there.
     */
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val service = first as PalSdkServiceImpl
        val sdkData = second as PalSdkData
        service.handler.post(com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.e(10, service, sdkData, emitter))
    }
}
