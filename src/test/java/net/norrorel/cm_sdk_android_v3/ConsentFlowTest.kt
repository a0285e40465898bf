/*
 * Sends one consent message through WebViewManager. It checks that the consent reaches the
 * delegate, the stored preferences and CMPManager's vendor lookups. It then checks the query and
 * fragment that CMPUrlBuilder builds for two use cases.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The consent that the page sends is kept, and the app reads its vendors' status from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentFlowTest {

    @Test
    fun consentFromThePageIsStoredAndAnswersVendorStatus() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = CMPUserPreferencesServiceImpl(app)
        val received = mutableListOf<String>()
        // Dispatchers.Unconfined starts launched work on the calling thread, so the asserts can
        // follow handleConsentMessage directly.
        val manager = WebViewManager(preferences, CoroutineScope(Dispatchers.Unconfined))
        manager.delegate = object : WebViewManagerDelegate {
            override val onClickLinkCallback: OnClickLinkCallback? = null
            override fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any?>) {
                received += consent
            }
            override fun didReceiveOpenMessage() = Unit
            override fun didReceiveError(error: String) = Unit
        }
        val cmp = CMPManager.getInstance(app, UrlConfig("id", "cdn.example", "EN", "App"), ConsentLayerUIConfig(), null)
        // Before any message, no choice exists for s26.
        assertEquals(ConsentStatus.CHOICE_DOESNT_EXIST, cmp.getStatusForVendor("s26"))

        manager.handleConsentMessage("""{"cmpString":"CONSENT-1","vendorConsents":{"s26":true}}""")

        assertEquals(listOf("CONSENT-1"), received)
        // The second element of getConsentData is the cmpString.
        assertEquals("CONSENT-1", preferences.getConsentData().second)
        // Vendor ids match regardless of case: S26 finds the s26 granted in the message.
        assertEquals(ConsentStatus.GRANTED, cmp.getStatusForVendor("S26"))
        // Once a consent exists, a vendor it does not name counts as denied rather than
        // CHOICE_DOESNT_EXIST.
        assertEquals(ConsentStatus.DENIED, cmp.getStatusForVendor("s99"))
    }

    @Test
    fun urlCarriesTheUseCaseAndTheStoredConsent() {
        val reject = CMPUrlBuilder.build(
            CMPUrlParams(id = "abc", domain = "cdn.example", useCase = UseCase.REJECT_ALL_CONSENT, language = "EN", consent = "A B")
        )
        assertTrue(reject.startsWith("https://cdn.example/delivery/appsdk/v3/?cdid=abc&"))
        // REJECT_ALL_CONSENT adds an empty cmpautoreject parameter.
        assertTrue(reject.contains("&cmplang=EN&") && reject.contains("&cmpautoreject=&cmpscreen="))
        // The stored consent goes into the fragment as cmpimport, with its space form-encoded as
        // +.
        assertTrue(reject.contains("#cmpimport=A+B&zt="))

        val noVendors = CMPUrlBuilder.build(
            CMPUrlParams(id = "abc", domain = "cdn.example", useCase = UseCase.ENABLE_CONSENT_VENDORS, noHash = true, consent = "A")
        )
        // noHash leaves out the fragment, and these params give no cmpsetvendors.
        assertFalse(noVendors.contains("cmpsetvendors") || noVendors.contains("#"))
    }
}
