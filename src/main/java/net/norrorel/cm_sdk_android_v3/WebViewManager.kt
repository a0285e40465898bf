/*
 * Hosts a consent page in a WebView and turns its JavaScript callbacks into completion results,
 * delegate calls and stored consent. loadConsentURL records the use case and completion handler,
 * then loads the page. At page start an import value may be injected. At page finish the bridge
 * functions are installed and window.initCMP is called. The page answers through
 * AndroidSDK.postMessage with "consent", "open" or "error", handled on the main dispatcher.
 * completionHandler and currentUseCase are shared state that each path clears once it resolves.
 * createWebView must run before loadConsentURL, since every WebView call is skipped while webView
 * is null.
 */
package net.norrorel.cm_sdk_android_v3

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

@Keep
/**
 * A manager class responsible for handling the WebView operations related to the Consent Management Platform.
 *
 * @property delegate An optional delegate to receive callbacks about the consent flow.
 * @property jsonConfig Optional JSON configuration passed to window.initCMP.
 */
class WebViewManager(
    private val userPreferences: CMPUserPreferencesService,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val jsonConfig: String? = "{}"
) {


    /**
     * Receives error, open and consent notifications, and decides whether a clicked link is
     * handled outside the WebView.
     */
    var delegate: WebViewManagerDelegate? = null
    private var webView: WebView? = null
    /**
     * Set by loadConsentURL and invoked at most once. It is cleared by executeCompletion,
     * handleConsentReceived or cancelOperations.
     */
    private var completionHandler: ((Result<Boolean>) -> Unit)? = null
    /**
     * Chooses how "open" and "consent" messages resolve the pending completion. It is null once a
     * result has been delivered.
     */
    private var currentUseCase: UseCase? = null
    private var currentUrl: String? = null
    private var pendingConsentValue: String? = null
    private var pendingNoHash: Boolean = false
    /**
     * When null, failed injections are neither retried nor reported. It is reset after every
     * bridge message and every injection that returns "null".
     */
    internal var retryManager: RetryManager? = null
    /**
     * Lenient parsing accepts looser JSON from the page, such as unquoted strings.
     */
    private val json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    /**
     * Recursively turns a JSON tree into plain Kotlin values, with JsonNull becoming null.
     */
    private fun convertElement(element: JsonElement): Any? {
        return when (element) {
            is JsonPrimitive -> convertPrimitive(element)
            is JsonObject -> convertJsonObjectToMap(element)
            is JsonArray -> element.map { convertElement(it) }
            JsonNull -> null
        }
    }

    private fun convertJsonObjectToMap(jsonObject: JsonObject): Map<String, Any?> {
        return buildMap {
            for ((key, value) in jsonObject) {
                val converted = when (value) {
                    is JsonPrimitive -> convertPrimitive(value)
                    is JsonObject -> convertJsonObjectToMap(value)
                    is JsonArray -> value.map { convertElement(it) }
                    JsonNull -> null
                }
                // A null member is stored as the JsonNull object rather than as Kotlin null. For
                // example, {"a":null,"b":[null]} gives a=JsonNull but b=[null].
                put(key, converted ?: JsonNull)
            }
        }
    }

    /**
     * Branch order decides the type. 5 gives Int, 3000000000 overflows Int and gives Long, 1.5
     * gives Double, and true fails all numeric parses and gives Boolean.
     */
    private fun convertPrimitive(primitive: JsonPrimitive): Any? {
        return when {
            primitive.isString -> primitive.content
            primitive.intOrNull != null -> primitive.int
            primitive.longOrNull != null -> primitive.long
            primitive.doubleOrNull != null -> primitive.double
            primitive.booleanOrNull != null -> primitive.boolean
            else -> primitive.content
        }
    }


    /**
     * The JavaScript interface for the WebView, responsible for handling different message types from the web content.
     */
    inner class JavaScriptInterface {
        /**
         * JavaScript-interface methods run on a WebView background thread. The work is moved to
         * Main so the delegate, the completion and the WebView are touched on the UI thread.
         */
        @JavascriptInterface
        fun postMessage(type: String, message: String) {
            coroutineScope.launch(Dispatchers.Main) {
                when (type) {
                    "consent" -> handleConsentMessage(message)
                    "open" -> handleOpenMessage()
                    "error" -> {
                        // The message is the JSON text built by the injected window.onerror and is
                        // passed on unparsed.
                        delegate?.didReceiveError(message)
                        executeCompletion(Result.failure(Exception(message)))
                    }
                    else -> Log.w("WebViewManager", "Unknown message type: $type")
                }
                // Runs after every message type, including unknown ones.
                retryManager?.reset()
            }
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * The bridge functions are defined before initCMP is called, so the CMP can find the
             * cmpToSDK_ callbacks. Both injections repeat on every finished page load, including
             * reloads.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                injectJavaScript()
                injectInitCMP()
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Only the IMPORT_CONSENT flow with a value sets window.cmp_importconsent, and it
                // does so at page start, ahead of the onPageFinished injections.
                if (currentUseCase == UseCase.IMPORT_CONSENT && pendingConsentValue != null) {
                    injectConsentVariableEarly(pendingConsentValue!!)
                }
            }
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Log.e("WebViewManager", "Error loading page: ${error?.description}")
                // The completion is not resolved here. This overload also fires for failing
                // subresources, not only the main page.
                delegate?.didReceiveError("Error loading page: ${error?.description}")
            }

            /**
             * Returning true cancels the WebView's own navigation. That happens only when the
             * delegate's onClickLinkCallback returns true; a missing delegate or callback lets the
             * WebView load the URL itself.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false

                return try {
                    (delegate?.onClickLinkCallback?.onClickLink(url) == true)
                } catch (e: Exception) {
                    delegate?.didReceiveError("Error handling URL: ${e.message}")
                    false
                }
            }
        }
    }

    /**
     * jsonConfig is pasted in as a raw JavaScript expression, so a null config becomes
     * initCMP(null). When initCMP is missing, the guard yields undefined, which is reported as
     * "null".
     */
    private fun injectInitCMP() {
        val script = "window.initCMP && window.initCMP($jsonConfig);"
        // If initCMP returns any value other than undefined or null, the result is not "null" and
        // a retry is requested.
        webView?.evaluateJavascript(script) { result ->
            // A "null" result means the script ran without returning anything
            if (result == "null") {
                retryManager?.reset()
            } else {
                // Only a retry that reports failure ends the operation, by delivering the error
                // through handleFailure.
                retryManager?.retry { success ->
                    if (!success) handleFailure(Exception("Failed to inject Iubenda JavaScript"))
                }
            }
        }
    }

    private fun injectJavaScript() {
        // The wrapper function returns undefined, so a run that does not throw reports "null".
        // sendStatus copies the consent string onto the object as cmpString before posting it,
        // which handleConsentMessage relies on.
        val script = """
            (function() {
                window.cmpToSDK_sendStatus = function(consent, jsonObject) {
                    jsonObject.cmpString = consent;
                    AndroidSDK.postMessage('consent', JSON.stringify(jsonObject));
                };
                window.cmpToSDK_showConsentLayer = function() {
                    AndroidSDK.postMessage('open', 'true');
                };
                window.onerror = function(message, source, lineno, colno, error) {
                    AndroidSDK.postMessage('error', JSON.stringify({
                        message: message,
                        source: source,
                        lineno: lineno,
                        colno: colno,
                        error: error ? error.toString() : null
                    }));
                };
            })();
        """

        webView?.evaluateJavascript(script) { result ->
            // A "null" result means the script ran without returning anything
            if (result == "null") {
                retryManager?.reset()
            } else {
                retryManager?.retry { success ->
                    if (!success) handleFailure(Exception("Failed to inject JavaScript"))
                }
            }
        }
    }

    private fun injectConsentVariableEarly(consentValue: String) {
        // Escape the value so it cannot break out of the single-quoted JavaScript string
        val escapedValue = consentValue.replace("\\", "\\\\").replace("'", "\\'")
        val script = "window.cmp_importconsent = '$escapedValue';"
        // The result is ignored, so this injection is never retried.
        webView?.evaluateJavascript(script, null)
    }

    /**
     * Resolves the pending operation when the page asks to show the consent layer. The check use
     * cases complete with true and skip the delegate. VERIFY_CONSENT_ON_INITIALIZE completes with
     * true and notifies. Any other case, including a null use case, completes with false and
     * notifies. Because executeCompletion launches a coroutine, the delegate call runs before the
     * handler does.
     */
    internal fun handleOpenMessage() {
        try {
            when (currentUseCase) {
                UseCase.CHECK_CONSENT,
                UseCase.PERFORM_DRY_CHECK_CONSENT -> {
                    executeCompletion(Result.success(true))
                }
                UseCase.VERIFY_CONSENT_ON_INITIALIZE ->  {
                    executeCompletion(Result.success(true))
                    delegate?.didReceiveOpenMessage()
                }
                else -> {
                    executeCompletion(Result.success(false))
                    delegate?.didReceiveOpenMessage()
                }

            }
        } catch (e: Throwable) {
            Log.e("WebViewManager", "Consent message processing failed", e)
            delegate?.didReceiveError("Consent processing error: ${e.message}")
        }
    }

      /**
       * Unlike convertPrimitive, this has no Long branch, so 3000000000 becomes the Double 3.0E9.
       * Booleans are tested before doubles, and JsonNull becomes an empty string.
       */
      private fun toAny(element: JsonElement): Any? {
        return when (element) {
            is JsonObject -> element.toMap()
            is JsonArray -> element.map { toAny(it) }
            is JsonPrimitive -> when {
                element.isString -> element.content
                element.intOrNull != null -> element.int
                element.booleanOrNull != null -> element.boolean
                element.doubleOrNull != null -> element.double
                else -> element.content
            }
            JsonNull -> ""
        }
      }

    /**
     * Builds the map handed to didReceiveConsentMessage.
     */
    private fun JsonObject.toMap(): Map<String, Any?> {
        return entries.associate { (k, v) ->
            k to toAny(v)
        }
    }

    /**
     * Processes the consent message received from JavaScript.
     * Extracts the cmpString and either completes a dry check or stores the received consent.
     *
     * @param message The JSON string received from the WebView
     */
    internal fun handleConsentMessage(message: String) {
        try {
            // A non-object message throws here and is caught below.
            val outerJson = json.parseToJsonElement(message).jsonObject

            // A missing cmpString or a JSON null throws. A numeric value is accepted as its text.
            val cmpString = (outerJson["cmpString"] as? JsonPrimitive)?.contentOrNull
                ?: throw IllegalArgumentException("Invalid consent format")

            // A dry check completes with false without saving consent or notifying the delegate.
            if (currentUseCase == UseCase.PERFORM_DRY_CHECK_CONSENT) {
                executeCompletion(Result.success(false))
            } else {
                handleConsentReceived(cmpString, outerJson)
            }
        } catch (e: Throwable) {
            // Parse failures reach only the delegate; the pending completion stays unresolved.
            Log.e("WebViewManager", "Consent message processing failed", e)
            delegate?.didReceiveError("Consent processing error: ${e.message}")
        }
    }


    private fun handleConsentReceived(cmpString: String, outerJson: JsonObject) {
        try {
            // Re-encoding the parsed object stores strict JSON even when the page sent lenient
            // JSON. The stored object includes cmpString.
            val jsonObject = json.encodeToString(JsonObject.serializer(), outerJson)
            userPreferences.saveConsentData(jsonObject, cmpString)
            delegate?.didReceiveConsentMessage(cmpString, outerJson.toMap())
            // The handler is cleared before it runs, but unlike executeCompletion this leaves
            // currentUseCase set.
            val completion = completionHandler
            completionHandler = null
            // Runs synchronously, unlike executeCompletion.
            completion?.invoke(Result.success(false))

        } catch (e: Exception) {
            // If saving or the delegate throws, the handler has not yet been cleared, so it stays
            // pending.
            delegate?.didReceiveError("Error handling consent: ${e.message}")

        }
    }

    /**
     * The error is reported to the delegate first, then the pending completion fails.
     */
    private fun handleFailure(error: Exception) {
        coroutineScope.launch(Dispatchers.Main) {
            delegate?.didReceiveError(error.message ?: "Unknown error occurred")
            executeCompletion(Result.failure(error))
        }
    }

    /**
     * The handler is read when the coroutine runs, not when this is called. With no handler set,
     * the call only clears currentUseCase.
     */
    internal fun executeCompletion(result: Result<Boolean>) {
        coroutineScope.launch(Dispatchers.Main) {
            completionHandler?.invoke(result)
            completionHandler = null
            currentUseCase = null
        }
    }

    /**
     * Cancels any ongoing operations and resets the pending completion state.
     */
    fun cancelOperations() {
        // The dropped handler is never invoked, so the caller receives no result.
        try {
            webView?.stopLoading()
            completionHandler = null
            currentUseCase = null
            retryManager?.reset()
        } catch (e: Exception) {
            // State is still cleared if stopLoading throws.
            Log.e("CMPWebViewManager", "Error cancelling operations", e)
            completionHandler = null
            currentUseCase = null
        }
    }

    /**
     * Creates and returns a WebView instance if the activity reference is valid.
     *
     * @param activityRef A WeakReference to the current Activity.
     * @return The WebView instance or null if the activity reference is invalid.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(activityRef: WeakReference<Activity>): WebView? {
        val context = activityRef.get()
        if (context == null) {
            Log.e("CMPWebViewManager", "Activity reference is null, cannot create WebView")
            return null
        }
        // A WebView still attached to a window is reused. Otherwise a new one replaces the
        // reference, with a fresh interface and client.
        if (webView?.isAttachedToWindow != true) {
            webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The name must match the AndroidSDK object used by the injected script.
                addJavascriptInterface(JavaScriptInterface(), "AndroidSDK")
                webViewClient = createWebViewClient()
            }
        }
        return webView
    }

    /**
     * Whether no WebView instance is currently held.
     */
    val isWebViewDestroyed: Boolean
        get() = webView == null

    /**
     * Loads the consent URL in the WebView.
     *
     * @param url The consent URL to load.
     * @param useCase The use case for the consent operation.
     * @param completion A callback to receive the result of the operation.
     */
    fun loadConsentURL(
        url: String,
        useCase: UseCase,
        pendingConsentValue: String? = null,
        pendingNoHash: Boolean = false,
        completion: (Result<Boolean>) -> Unit
    ) {
        // State is set before loadUrl so callbacks from this load see the new use case. Any
        // earlier handler is overwritten without being invoked.
        try {
            currentUrl = url
            currentUseCase = useCase
            completionHandler = completion
            this.pendingConsentValue = pendingConsentValue
            this.pendingNoHash = pendingNoHash
            // With no WebView, nothing loads and the completion stays pending.
            webView?.loadUrl(url)
        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Error loading consent URL", e)
            delegate?.didReceiveError("Failed to load URL: ${e.message}")
            // The completion is called directly here and also remains stored in completionHandler.
            completion(Result.failure(e))
        }
    }

    /**
     * Reloads the current URL of the WebView.
     *
     * @param completion A callback to receive the result of the retry operation.
     */
    fun performRetry(completion: (Boolean) -> Unit) {
        try {
            // With no WebView, completion is never called. Inside the coroutine, true means the
            // reload was issued, and a WebView with no current URL gives false.
            webView?.let {
                coroutineScope.launch(Dispatchers.Main) {
                    it.url?.let { url ->
                        it.loadUrl(url)
                        completion(true)
                    } ?: completion(false)
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while launching are caught; failures inside the coroutine are
            // not.
            Log.e("CMPWebViewManager", "Retry failed", e)
            completion(false)
        }
    }
}
