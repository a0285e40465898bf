package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import net.norrorel.cm_sdk_android_v3.threading.MainThreadManager
import net.norrorel.cm_sdk_android_v3.threading.ThreadingManager

/**
 * The consent SDK's entry point. It loads the consent page for the configured CMP in a WebView,
 * shows the consent layer (ConsentLayerDialog) when the page asks for it, keeps the consent that
 * the page sends on the device and tells the delegate.
 *
 * The app binds it to its activity (setActivity, which checks the stored consent) and forwards
 * the activity's pause, resume and destroy.
 */
@Keep
class CMPManager private constructor(
    context: Context,
    private val urlConfig: UrlConfig,
    private val uiConfig: ConsentLayerUIConfig,
    private var delegate: CMPManagerDelegate?,
    private val threadingManager: ThreadingManager,
) : WebViewManagerDelegate {

    private val appContext: Context = context.applicationContext ?: context
    private val userPreferences: CMPUserPreferencesService = CMPUserPreferencesServiceImpl(appContext)
    private val webViewManager = WebViewManager(userPreferences, threadingManager.coroutineScope)
    private var activityRef: WeakReference<Activity>? = null
    private var webView: WebView? = null
    private var consentLayer: ConsentLayerDialog? = null
    private var paused = false

    /** The page asked for the layer while the app was paused: it is shown on resume. */
    private var layerPending = false

    override var onClickLinkCallback: OnClickLinkCallback? = null
        private set

    init {
        webViewManager.delegate = this
        webViewManager.retryManager = RetryManager(threadingManager, webViewManager::performRetry)
    }

    fun setOnClickLinkCallback(callback: OnClickLinkCallback?) {
        onClickLinkCallback = callback
    }

    /**
     * Binds the manager to the activity that shows the consent layer and checks the stored
     * consent; the page asks for the layer when a choice is needed.
     */
    fun setActivity(activity: Activity) {
        dismissLayer()
        activityRef = WeakReference(activity)
        load(UseCase.VERIFY_CONSENT_ON_INITIALIZE) {}
    }

    /** Opens the consent layer on its settings page. */
    fun openConsentLayer(completion: (Result<Boolean>) -> Unit = {}) {
        load(UseCase.OPEN_CONSENT, completion)
    }

    /** The stored status for a vendor: CHOICE_DOESNT_EXIST until the user has chosen. */
    fun getStatusForVendor(id: String): ConsentStatus =
        storedConsent()?.getStatusForVendor(id) ?: ConsentStatus.CHOICE_DOESNT_EXIST

    /** The stored status for a purpose: CHOICE_DOESNT_EXIST until the user has chosen. */
    fun getStatusForPurpose(id: String): ConsentStatus =
        storedConsent()?.getStatusForPurpose(id) ?: ConsentStatus.CHOICE_DOESNT_EXIST

    fun onApplicationPause() {
        paused = true
    }

    fun onApplicationResume() {
        paused = false
        if (layerPending) {
            layerPending = false
            showConsentLayer()
        }
    }

    fun onActivityDestroyed() {
        dismissLayer()
        layerPending = false
        webViewManager.cancelOperations()
        webView = null
        activityRef = null
    }

    override fun didReceiveOpenMessage() {
        threadingManager.runOnMainThread {
            if (paused) layerPending = true else showConsentLayer()
        }
    }

    override fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any?>) {
        threadingManager.runOnMainThread {
            layerPending = false
            // The layer's close is told before the consent, so the consent is the delegate's last word.
            if (dismissLayer()) delegate?.didCloseConsentLayer()
            delegate?.didReceiveConsent(consent, jsonObject)
        }
    }

    override fun didReceiveError(error: String) {
        delegate?.didReceiveError(error)
    }

    private fun storedConsent(): CMPConsentModel? =
        userPreferences.getConsentData().first?.let { CMPConsentModel.fromJson(it) }

    private fun load(useCase: UseCase, completion: (Result<Boolean>) -> Unit) {
        val ref = activityRef
        val view = ref?.let { webViewManager.createWebView(it) }
        if (view == null) {
            completion(Result.failure(IllegalStateException("No activity to show the consent layer in")))
            return
        }
        webView = view
        val params = CMPUrlParams(
            id = urlConfig.id,
            domain = urlConfig.domain,
            useCase = useCase,
            language = urlConfig.language,
            appName = urlConfig.appName,
            bundleID = appContext.packageName,
            darkMode = uiConfig.darkMode,
            consent = userPreferences.getConsentData().second,
        )
        webViewManager.loadConsentURL(CMPUrlBuilder.build(params), useCase, completion = completion)
    }

    private fun showConsentLayer() {
        val activity = activityRef?.get() ?: return
        val view = webView ?: return
        dismissLayer()
        val layer = ConsentLayerDialog(
            activity,
            uiConfig,
            WebViewContainer(view),
            webViewManager,
            DefaultDialogFactory(uiConfig.dialogThemeResId),
        )
        layer.show()
        if (layer.isShowing()) {
            consentLayer = layer
            delegate?.didShowConsentLayer()
        }
    }

    /** Closes the layer; true when it was showing. */
    private fun dismissLayer(): Boolean {
        val layer = consentLayer ?: return false
        val wasShowing = layer.isShowing()
        layer.dismiss()
        consentLayer = null
        return wasShowing
    }

    companion object {
        /** Sent to the consent page as the SDK's version. */
        const val SDK_VERSION = "3.0.0"

        @Volatile
        private var instance: CMPManager? = null

        /**
         * The one manager of the app, made on the first call; a later call hands on its delegate
         * to it.
         */
        @JvmStatic
        fun getInstance(
            context: Context,
            urlConfig: UrlConfig,
            uiConfig: ConsentLayerUIConfig,
            delegate: CMPManagerDelegate?,
        ): CMPManager = synchronized(this) {
            instance?.also { it.delegate = delegate }
                ?: CMPManager(context, urlConfig, uiConfig, delegate, MainThreadManager()).also { instance = it }
        }
    }
}
