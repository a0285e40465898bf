/*
 * Builds a consent page URL from CMPUrlParams. build fills the domain and id into a base URL and
 * collects query pairs in one list: first the common pairs, then the pairs chosen by
 * params.useCase. It encodes each value, joins the pairs with & and may add a fragment carrying
 * the consent string. The private helpers only append to that shared list, so their call order
 * sets the order of the query parameters.
 */
package net.norrorel.cm_sdk_android_v3

import android.annotation.SuppressLint
import androidx.annotation.Keep
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Used to build a URL based on the [CMPUrlParams].
 */
@Keep
object CMPUrlBuilder {

    /**
     * The first %s takes the domain and the second the id. The query already starts with cdid, so
     * the built pairs are joined on with &.
     */
    private const val URL_V5 = "https://%s/delivery/appsdk/v3/?cdid=%s"

    /**
     * Puts together a URL based on the [params].
     */
    fun build(params: CMPUrlParams): String {
        val baseURL = String.format(URL_V5, params.domain, params.id)
        val builtParams = mutableListOf<Pair<String, String>>()
        appendCommonParams(builtParams, params)
        // CHECK_CONSENT and VERIFY_CONSENT_ON_INITIALIZE add the same pairs, as do both dry-check
        // cases.
        when (params.useCase) {
            UseCase.CHECK_CONSENT, UseCase.VERIFY_CONSENT_ON_INITIALIZE -> {
                appendCheckConsentParams(builtParams, params)
            }
            UseCase.ACCEPT_ALL_CONSENT -> {
                appendAcceptParams(builtParams)
            }
            UseCase.REJECT_ALL_CONSENT -> {
                appendRejectParams(builtParams)
            }
            UseCase.OPEN_CONSENT -> {
                appendOpenConsentParams(builtParams, params)
            }
            UseCase.IMPORT_CONSENT -> {
                appendImportParams(builtParams)
            }
            UseCase.ENABLE_CONSENT_VENDORS -> {
                appendEnableVendorsParams(builtParams, params)
            }
            UseCase.DISABLE_CONSENT_VENDORS -> {
                appendDisableVendorsParams(builtParams, params)
            }
            UseCase.ENABLE_CONSENT_PURPOSES -> {
                appendEnablePurposesParams(builtParams, params)
            }
            UseCase.DISABLE_CONSENT_PURPOSES -> {
                appendDisablePurposesParams(builtParams, params)
            }
            UseCase.PERFORM_DRY_CHECK_CONSENT, UseCase.PERFORM_DRY_CHECK_WITH_CACHE -> {
                appendDryParams(builtParams)
            }
            UseCase.RESET_CONSENT_SETTINGS -> {
                // no extra params needed
            }
        }
        // Keys go in as they are and only values are URL-encoded. The common pairs always include
        // cmpatt, cmpsdk, cmpplatform and cmpdarkmode, so urlEnding is never empty.
        val urlEnding = builtParams.joinToString("&", transform = ::formatPair)
        var url = "$baseURL&$urlEnding"
        // The consent string goes after # rather than into the query, and only when consent is set
        // and noHash is false. Its value is URL-encoded, while zt holds only digits.
        if (params.consent != null && !params.noHash) {
            val timestamp = dateAndRandomNumberAsString()
            val appendix = "#cmpimport=${URLEncoder.encode(params.consent, "UTF-8")}&zt=$timestamp"
            url = "$url$appendix"
        }

        return url
    }

    private fun appendOpenConsentParams(builtParams: MutableList<Pair<String, String>>, params: CMPUrlParams) {
        // Open consent reuses the check-consent pairs, then adds cmpscreen, plus tvsdk=1 on TV.
        appendCheckConsentParams(builtParams, params)

        builtParams.add(Pair("cmpscreen", ""))
        if (params.isTV) {
            builtParams.add(Pair("tvsdk", "1"))
        }
    }

    private fun appendCheckConsentParams(builtParams: MutableList<Pair<String, String>>, params: CMPUrlParams) {
        params.designId?.let { designId ->
            builtParams.add(Pair("usedesign", designId.toInt().toString()))
        }

        if (params.jumpToSettingsPage) {
            builtParams.add(Pair("cmpscreencustom", ""))
        }
    }

    private fun appendCommonParams(builtParams: MutableList<Pair<String, String>>, params: CMPUrlParams) {
        // Spaces in the app name become hyphens, so My App is sent as My-App.
        params.appName?.let { appname ->
            builtParams.add(Pair("appname", appname.replace(" ", "-")))
        }
        params.language?.let { lang ->
            builtParams.add(Pair("cmplang", lang))
        }
        params.bundleID?.let { id ->
            builtParams.add(Pair("appid", id))
        }
        params.idfa?.let { idfa ->
            builtParams.add(Pair("idfa", idfa))
        }

        builtParams.add(Pair("cmpatt", params.attStatus.toString()))
        if (params.isDebugMode) {
            builtParams.add(Pair("cmpdebug", ""))
        }
        builtParams.add(Pair("cmpsdk", params.sdkVersion))
        builtParams.add(Pair("cmpplatform", params.platform))
        builtParams.add(Pair("cmpdarkmode", if (params.darkMode) "1" else "0"))
    }

    private fun appendAcceptParams(builtParams: MutableList<Pair<String, String>>) {
        builtParams.add(Pair("cmpautoaccept", "1"))
        builtParams.add(Pair("cmpscreen", ""))
    }

    private fun appendRejectParams(builtParams: MutableList<Pair<String, String>>) {
        builtParams.add(Pair("cmpautoreject", ""))
        builtParams.add(Pair("cmpscreen", ""))
    }

    private fun appendEnablePurposesParams(builtParams: MutableList<Pair<String, String>>, params: CMPUrlParams) {
        // Purposes are joined with underscores, so a and b become a_b. An empty list still adds
        // cmpsetpurposes with an empty value instead of skipping the pair.
        val purposesString = params.addPurposes.joinToString("_")
        builtParams.add(Pair("cmpsetpurposes", purposesString))
        if (!params.updateVendors) {
            builtParams.add(Pair("cmpdontfixpurposes", ""))
        }
        builtParams.add(Pair("cmpautoaccept", "1"))
        builtParams.add(Pair("cmpscreen", ""))
    }

    private fun appendDisablePurposesParams(builtParams: MutableList<Pair<String, String>>, params: CMPUrlParams) {
        val purposesString = params.addPurposes.joinToString("_")
        builtParams.add(Pair("cmpsetpurposes", purposesString))
        if (!params.updateVendors) {
            builtParams.add(Pair("cmpdontfixpurposes", ""))
        }
        builtParams.add(Pair("cmpautoreject", ""))
        builtParams.add(Pair("cmpscreen", ""))
    }

    private fun appendEnableVendorsParams(builtParams: MutableList<Pair<String, String>>, params: CMPUrlParams) {
        // Unlike the purpose helpers, an empty vendor list adds nothing at all, not even
        // cmpautoaccept or cmpscreen.
        if (params.addVendors.isEmpty()) return

        val vendorsString = params.addVendors.joinToString("_")
        builtParams.add(Pair("cmpsetvendors", vendorsString))
        builtParams.add(Pair("cmpautoaccept", "1"))
        builtParams.add(Pair("cmpscreen", ""))
    }

    private fun appendDisableVendorsParams(builtParams: MutableList<Pair<String, String>>, params: CMPUrlParams) {
        // Same empty-list rule as enabling, so only the common pairs reach the URL.
        if (params.addVendors.isEmpty()) return

        val vendorsString = params.addVendors.joinToString("_")
        builtParams.add(Pair("cmpsetvendors", vendorsString))
        builtParams.add(Pair("cmpautoreject", ""))
        builtParams.add(Pair("cmpscreen", ""))
    }

    private fun appendDryParams(builtParams: MutableList<Pair<String, String>>) {
        builtParams.add(Pair("cmpskipcookies", "1"))
    }

    private fun appendImportParams(builtParams: MutableList<Pair<String, String>>) {
        // Import adds the same cmpskipcookies=1 pair as the dry checks.
        builtParams.add(Pair("cmpskipcookies", "1"))
    }

    private fun formatPair(pair: Pair<String, String>): String {
        // URLEncoder uses form encoding, so a space in a value becomes + and an empty value leaves
        // just key=.
        return "${pair.first}=${URLEncoder.encode(pair.second, "UTF-8")}"
    }

    @SuppressLint("DefaultLocale")
    private fun dateAndRandomNumberAsString(): String {
        // Day, month, four-digit year, hours, minutes and seconds give 14 digits in the default
        // time zone. The random part is padded to four digits, so 7 becomes 0007 and the result
        // always has 18 digits.
        val dateString = SimpleDateFormat("ddMMyyyyHHmmss", Locale.US).format(Date())
        val randomNumber = (0..9999).random()
        return String.format("%s%04d", dateString, randomNumber)
    }
}
