/*
 * Hosts one ad view that stays transparent until a banner loads, and builds its targeted request
 * from the first model passed to bind. The load is posted 200 ms after bind or after attaching to
 * a window, and detaching cancels any pending load. On success the banner fades in; on failure it
 * is hidden and the shared loading flag is set to false. Two-finger drags are taken from the
 * children, and holding one for three seconds opens the ads debug menu.
 */
package com.bradara.feature.core.ads.views

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.bradara.android.core.component.ui.compose.findActivity
import com.bradara.feature.core.ads.models.IAdBannerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("CanBeVal")
internal class AdBannerView(context: Context) : FrameLayout(context) {

    companion object {
        private const val AD_BANNER_ALPHA_DURATION = 150L
        private const val AD_BANNER_SHOW_DELAY_MILLIS = 200L
        /**
         * A two-finger drag must keep sending move events without any other event in between for
         * this long before the debug menu opens.
         */
        private const val DEBUG_MENU_DELAY_MILLIS = 3000L
    }

    /**
     * Never reset, so the debug menu opens at most once for each view instance.
     */
    private var debugMenuOpened = false

    fun bind(viewModel: IAdBannerModel, loadingState: MutableState<Boolean>?) {
        // Only the first model is bound; later calls just schedule the load again.
        if (model == null && adView != null) {
            model = viewModel
            this.loadingState = loadingState
            setAdSize(viewModel.appAdSize.adSize)
            adView?.setAdSizes(viewModel.appAdSize.adSize)
            adView?.adUnitId = viewModel.adUnitId
            // The correlator pads the current milliseconds to 16 characters with '1', so
            // "1234567890123" becomes "1234567890123111".
            adRequest = AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundleOf("correlator" to System.currentTimeMillis().toString().padEnd(16, '1')))
                .addParams(
                    viewModel.targetingPos,
                    viewModel.sponsor,
                    viewModel.competitionCode,
                    viewModel.context,
                )
                .build()
        }
        // When the view is not yet attached, onAttachedToWindow posts the load instead.
        if (isAttachedToWindow) {
            postDelayed(showAdRunnable, AD_BANNER_SHOW_DELAY_MILLIS)
        }
    }

    private var model: IAdBannerModel? = null
    private var loadingState: MutableState<Boolean>? = null
    var adView: AdManagerAdView? = null
    /**
     * Stays false after a failed load, so the next attach tries again; once true, later posts skip
     * loading.
     */
    private var adLoaded = false
    private var adRequest: AdManagerAdRequest? = null

    private var debugMenuJob: Job? = null

    /**
     * Reads adRequest when it runs, so a post made before bind does nothing.
     */
    private val showAdRunnable = Runnable {
        val request = adRequest
        if (!adLoaded && request != null) {
            adView?.loadAd(request)
        }
    }

    /**
     * The position key is always added, while the other keys are added only when their value is
     * non-empty.
     */
    private fun AdManagerAdRequest.Builder.addParams(
        position: String,
        sponsor: String?,
        competitionCode: String?,
        contextName: String?,
    ): AdManagerAdRequest.Builder = addCustomTargeting("pos", position).apply {
        if (!sponsor.isNullOrEmpty()) {
            addCustomTargeting("sponsor", sponsor)
        }
        if (!competitionCode.isNullOrEmpty()) {
            addCustomTargeting("competition", competitionCode)
        }
        if (!contextName.isNullOrEmpty()) {
            addCustomTargeting("context", contextName)
        }
    }

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The child is centred horizontally; its height is later replaced by setAdSize during
        // bind.
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL
        )

        adView = AdManagerAdView(context.applicationContext).apply {
            this.layoutParams = layoutParams
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.d("Error loading ad banner: ${adError.code} ${adError.domain} ${adError.cause} ${adError.message} ${adError.responseInfo}")
                    // Inside the listener, visibility and animate refer to the ad view, not this
                    // frame.
                    visibility = View.GONE
                    loadingState?.value = false
                    super.onAdFailedToLoad(adError)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.d("Ad banner successfully loaded.")
                    adLoaded = true
                    animate()
                        .alpha(1f)
                        .setDuration(AD_BANNER_ALPHA_DURATION)
                        .start()
                }

            }
            // Starts fully transparent so the banner appears only through the fade in onAdLoaded.
            alpha = 0f
        }
        addView(adView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach posts a new load, but the runnable skips the load once an ad has loaded.
        postDelayed(showAdRunnable, AD_BANNER_SHOW_DELAY_MILLIS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(showAdRunnable)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Taking two-finger moves here keeps them from the ad view and sends them to onTouchEvent.
        return if (ev?.action == MotionEvent.ACTION_MOVE && ev.pointerCount == 2) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    // A two-finger drag held long enough opens the ads debug menu once.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Without a bound model or a reachable activity, touches get default handling and the
        // debug menu cannot open.
        val adUnitId = model?.adUnitId ?: return super.onTouchEvent(event)
        val activity = context.findActivity() ?: return super.onTouchEvent(event)

        fun tryOpenDebugMenu() {
            // Only one timer runs at a time, so repeated move events do not restart the
            // three-second wait.
            if (debugMenuJob == null) {
                // The job is not tied to the view's lifecycle and stops only when the else branch
                // cancels it.
                debugMenuJob = CoroutineScope(Dispatchers.Default).launch {
                    delay(DEBUG_MENU_DELAY_MILLIS)
                    withContext(Dispatchers.Main) {
                        MobileAds.openDebugMenu(activity, adUnitId)
                        debugMenuOpened = true
                    }
                }
            }
        }
        // Any other event, such as a finger lifting, cancels the pending timer; after the menu has
        // opened, two-finger moves also fall through to default handling.
        return if (event?.action == MotionEvent.ACTION_MOVE && event.pointerCount == 2 && !debugMenuOpened) {
            tryOpenDebugMenu()
            true
        } else {
            debugMenuJob?.cancel()
            debugMenuJob = null
            super.onTouchEvent(event)
        }
    }

    fun setAdSize(adSize: AdSize) {
        // Only the height follows the ad size, and the width stays MATCH_PARENT.
        adView?.layoutParams?.height = adSize.getHeightInPixels(context)
    }

    interface Lifecycle
}
