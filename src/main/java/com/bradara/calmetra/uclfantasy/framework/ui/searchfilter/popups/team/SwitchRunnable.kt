/*
 * Runs deferred, unrelated actions behind one Runnable. The constructor captures a numeric
 * selector and three untyped arguments. Later, run() casts those arguments to the types its branch
 * expects and forwards them to an activity, dispatcher, renderer, SDK service or sender. Whoever
 * creates an instance must pair each selector with arguments of the right types, in the right
 * order. A wrong type, or a null where a non-null type is expected, only fails as an exception
 * when run() executes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import android.os.Bundle
import androidx.biometric.BiometricPrompt
import com.alletec.doris.common.ad.pal.PalSdkData
import com.alletec.doris.common.ad.pal.PalSdkServiceImpl
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.sdk.playback.EmitterTokenCallback
import com.google.ads.interactivemedia.pal.NonceRequest
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.internal.network.NetworkClient
import com.pushwoosh.sender.PushwooshStringSender
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.calmetra.gotw.GotwGameIds
import com.bradara.calmetra.potw.PotwGameIds
import com.bradara.calmetra.totw.TotwGameIds
import com.bradara.ucl.di.startup.initializer.DispatchAdapter
import com.bradara.ucl.ui.MainActivity
import com.galrefen.sdk.android.vcid.PubNubManagerImpl
import com.galrefen.sdk.android.vcid.VCIDMessage
import es.lorretec.media3.common.Format
import es.lorretec.media3.exoplayer.DecoderReuseEvaluation
import es.lorretec.media3.exoplayer.audio.AudioRendererEventListener
import es.lorretec.media3.exoplayer.drm.DrmSessionEventListener
import es.lorretec.media3.exoplayer.source.MediaLoadData
import es.lorretec.media3.exoplayer.source.MediaSourceEventListener
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.concurrent.CountDownLatch
import org.forgerock.android.auth.biometric.BiometricAuth
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

/**
 * Runs one of several deferred actions, chosen by [selector], on the three captured arguments.
 */
class SwitchRunnable(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Runnable {
    /**
     * Nothing is returned. Each branch works by side effect on whatever thread runs this Runnable.
     */
    override fun run() {
        // Selectors 0 to 11 each have their own branch. Any other value, including a negative one,
        // falls to the biometric branch at the end.
        when (selector) {
            // The arguments are passed on in capture order as the team states, the string list and
            // the dialog, with no checks here.
            0 -> {
                TeamFilterBottomSheetDialog.notifyIfTeamsChanged(
                    first as List<TeamState>,
                    second as ArrayList<String>,
                    third as TeamFilterBottomSheetDialog
                )
            }
            1 -> {
                val self = first as MainActivity
                val gameId = second as String
                // Only the options are cast to a nullable type, so callers may pass none. The
                // whole branch is skipped while the activity is finishing, so a late run does
                // nothing.
                val options = third as Bundle?
                if (!self.isFinishing) {
                    val content: Content? = self.settingsHelperV2.getContent(CoreContent.Type.FANTASY, null)
                    // A game matching the fantasy content's gameId is shown in-app as a tab. A
                    // null content never matches, because gameId itself is non-null.
                    if (gameId == content?.gameId) {
                        self.navigateToContent(CoreContent.Type.FANTASY, tabNavigation = true, showHomeAsRoot = false)
                    } else {
                        // With null options or no competitionId entry, isPotwGame ends up false.
                        val competitionId = options?.getString("competitionId", null)
                        // This is true when gameId equals the id that any of the three helpers
                        // returns for this competition. For example, competitionId "c1" with
                        // gameId equal to TotwGameIds.forCompetition("c1") gives true.
                        val isPotwGame = competitionId?.let {
                            gameId == PotwGameIds.forCompetition(it) || gameId == GotwGameIds.forCompetition(it) || gameId == TotwGameIds.forCompetition(it)
                        } ?: false
                        self.gameOpener.openGamingHost(gameId, options, isPotwGame)
                    }
                }
            }
            // The callback and result are handed to the client's handle method unchanged.
            2 -> {
                val self = first as NetworkClient;
                val callback = second as Callback<*, *>;
                val myResult = third as Result<*, *>
                self.handle(callback, myResult)
            }
            // Branches 3 to 5 pass the dispatcher itself as the first argument of a static helper,
            // followed by the event's listener or data.
            3 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher;
                val format = second as Format;
                val evaluation = third as DecoderReuseEvaluation
                AudioRendererEventListener.EventDispatcher.dispatchInputFormatChanged(dispatcher, format, evaluation)
            }
            4 -> {
                val dispatcher = first as DrmSessionEventListener.EventDispatcher;
                val listener = second as DrmSessionEventListener;
                val error = third as Exception
                DrmSessionEventListener.EventDispatcher.dispatchDrmError(dispatcher, listener, error)
            }
            5 -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher;
                val listener = second as MediaSourceEventListener;
                val mediaLoadData = third as MediaLoadData
                MediaSourceEventListener.EventDispatcher.dispatchMediaLoadData(dispatcher, listener, mediaLoadData)
            }
            // Branches 6 and 7 differ only in whether a frame listener or a render listener is
            // handed over with the latch.
            6 -> {
                val renderer = first as EglRenderer;
                val latch = second as CountDownLatch;
                val listener = third as EglRenderer.FrameListener
                EglRenderer.handleFrameListener(renderer, latch, listener)
            }
            7 -> {
                val renderer = first as EglRenderer;
                val latch = second as CountDownLatch;
                val listener = third as EglRenderer.RenderListener
                EglRenderer.handleRenderListener(renderer, latch, listener)
            }
            8 -> {
                val renderer = first as VideoFileRenderer;
                val buffer = second as VideoFrame.I420Buffer;
                val frame = third as VideoFrame
                VideoFileRenderer.handleI420Frame(renderer, buffer, frame)
            }
            9 -> {
                val self = first as VCIDMessage;
                val position = second as WatermarkLabel.Position;
                val pubNub = third as PubNubManagerImpl
                // A null message text becomes an empty label rather than stopping the branch. If
                // no message listener is set, the label is built and then dropped.
                val label = WatermarkLabel(self.text() ?: "", position)
                pubNub.messageListener?.onWatermarkLabel(label)
            }
            10 -> {
                val self = first as PalSdkServiceImpl;
                val palSdkData = second as PalSdkData;
                val emitter = third as ObservableEmitter<*>
                // The previous nonce manager is cleared before a new one is requested. The field
                // therefore stays null until something else sets it.
                self.nonceManager = null
                val supportedApiFrameworks: MutableSet<Int> = HashSet()
                val iFrameworks = palSdkData.supportedApiFrameworks
                val w = palSdkData.videoPlayerWidth
                // A null or empty framework list counts as zero. In that case the single value 2
                // is used in place of the list.
                val iFrameworksCount = iFrameworks?.size ?: 0
                if (iFrameworksCount > 0) {
                    for (framework in iFrameworks!!) {
                        supportedApiFrameworks.add(framework)
                    }
                } else {
                    supportedApiFrameworks.add(2)
                }
                val nonceRequestBuilder = NonceRequest.builder()
                    .descriptionURL(palSdkData.descriptionUrl)
                    .iconsSupported(palSdkData.iconsSupported)
                    .omidPartnerName(palSdkData.omidPartnerName)
                    .omidPartnerVersion(palSdkData.omidPartnerVersion)
                    .playerType(palSdkData.playerType)
                    .playerVersion(palSdkData.playerVersion)
                    .ppid(palSdkData.ppid)
                    .sessionId(palSdkData.sessionId)
                    .supportedApiFrameworks(supportedApiFrameworks)
                    .willAdAutoPlay(true)
                    .willAdPlayMuted(false)
                    .continuousPlayback(palSdkData.continuousPlayback)
                // The player size is set only when both sides are positive. For example, width 640
                // with height 0 leaves both unset on the request.
                val h = palSdkData.videoPlayerHeight
                if (h > 0 && w > 0) {
                    nonceRequestBuilder.videoPlayerHeight(h).videoPlayerWidth(w)
                }
                // The emitter is handed to both outcomes. Success goes through DispatchAdapter
                // with selector 21 and this service, and failure goes through EmitterTokenCallback
                // with 3, so this branch itself emits nothing.
                self.nonceLoader.loadNonceManager(nonceRequestBuilder.build())
                    .addOnSuccessListener(DispatchAdapter(21, self, emitter))
                    .addOnFailureListener(EmitterTokenCallback(emitter, 3))
            }
            // The two strings are sent in capture order.
            11 -> {
                val sender = first as PushwooshStringSender;
                val firstValue = second as String;
                val secondValue = third as String
                sender.send(firstValue, secondValue)
            }
            else -> {
                // This branch is reached for selector 12 and for every other value outside 0 to
                // 11.
                val cryptoObject = first as BiometricPrompt.CryptoObject;
                val prompt = second as BiometricPrompt;
                val promptInfo = third as BiometricPrompt.PromptInfo
                BiometricAuth.authenticateWithCryptoObject(cryptoObject, prompt, promptInfo)
            }
        }
    }
}
