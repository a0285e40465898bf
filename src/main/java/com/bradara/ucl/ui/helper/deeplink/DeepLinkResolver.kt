package com.bradara.ucl.ui.helper.deeplink

import android.content.Context
import android.content.Intent
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.theme.DistributionHelper
import com.bradara.ucl.BuildConfig
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.SerializationException
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@Singleton
class DeepLinkResolver @Inject constructor(
    val appLinker: AppLinker,
    @ApplicationContext val context: Context,
    val gdprOpener: GDPROpener,
    val navigator: Navigator,
    val distributionHelper: DistributionHelper,
    val themeProvider: ThemeProvider,
    val rsRepository: RSRepository,
    val onboardingPreferences: OnboardingPreferences,
    val appPreferences: AppPreferences
) {

    fun showDeepLinkError() {
        val data = SnackbarData(ComposeStringBuilder(context.getString(R.string.deeplink_not_working_error_message)))
        navigator.showSnackbar(data)
    }

    /**
     * Opens a deep link given as link content (the keys the app links read); a link whose
     * feature is off shows the deep link error. True when some app link took it.
     */
    fun openDeepLink(content: Map<String, String>, context: Context): Boolean =
        appLinker.handleLink(context, content, null, false, null, null) { showDeepLinkError() }

    /**
     * An intent without deep link data (a launcher start, for example) is left alone.
     */
    fun isIgnored(intent: Intent): Boolean = !hasDeepLinkData(intent)

    /**
     * Hands the intent's link to the app links: its string extras (a push link's keys) and, for
     * a universal link, its URI under [AppLink.URL]. The referrer is passed on as the caller's
     * tracking name. A link whose feature is off shows the deep link error.
     */
    fun resolve(intent: Intent, activity: Context, referrer: String?): Boolean {
        val content = linkContent(intent)
        if (content.isEmpty()) return false
        return appLinker.handleLink(activity, content, null, false, referrer, null) { showDeepLinkError() }
    }

    /**
     * The competition a push or link intent starts in: its competitionId extra, with the
     * competitionSlug extra when there is one. Null when the intent names no competition.
     */
    fun getStartCompetition(intent: Intent): Pair<String, String?>? {
        val content = linkContent(intent)
        val competitionId = content["competitionId"]?.takeIf { it.isNotEmpty() } ?: return null
        return competitionId to content["competitionSlug"]
    }

    private fun linkContent(intent: Intent): Map<String, String> {
        val content = mutableMapOf<String, String>()
        intent.extras?.let { extras ->
            extras.keySet().forEach { key -> extras.getString(key)?.let { content[key] = it } }
        }
        intent.data?.toString()?.let { content[AppLink.URL] = it }
        return content
    }

    companion object {

        /**
         * Checks whether the given intent carries a deep link
         *
         * @param intent The Intent which may contain deep link info
         * @return True if a deep link has been found
         */
        fun hasDeepLinkData(intent: Intent): Boolean {
            // A null URI or host, or an empty host, counts as no match. Hosts are compared to
            // BuildConfig.deepLinkHosts ignoring case, so "EXAMPLE.org" matches "example.org".
            val isMatchingHost = intent.data?.host?.let { host ->
                host.isNotEmpty() && BuildConfig.deepLinkHosts.any { it.equals(host, ignoreCase = true) }
            } ?: false

            // a deep link may also be passed as 'url' in the extras
            val hasDeepLinkBundle = intent.extras?.getString("url")?.isNotEmpty() ?: false

            // Either source alone is enough to treat the intent as a deep link.
            return isMatchingHost || hasDeepLinkBundle
        }

        /**
         * Extracts userdata from the given json data
         *
         * @param data The input json data
         * @return the data of the key userdata
         */
        fun extractUserData(data: String?): String? {
            fun String.extractData(key: String): String? {
                return try {
                    val jsonObject = JSONObject(this)
                    // getString also throws JSONException when the key is absent or null, so a
                    // missing "userdata" ends up as null here as well.
                    jsonObject.getString(key)
                } catch (e: JSONException) {
                    Timber.e(e, "input could not be parsed to JSONObject")
                    null
                }
            }

            // Null or empty input is returned unchanged. If parsing fails or "userdata" is
            // missing, the original string is returned, so plain non-JSON data passes through.
            return data?.takeIf { !Validator.isEmpty(it) }?.extractData("userdata") ?: data
        }

        /**
         * Create a DeepLink object from String data.
         *
         * @param data The input String data
         * @return DeepLink object or null if data could not be parsed to DeepLink
         */
        fun parseDeepLink(data: String?): DeepLink? {
            // Null or empty input yields null without trying to decode.
            return if (!Validator.isEmpty(data)) {
                try {
                    data?.let { JsonSerializer.json.decodeFromString(DeepLink.serializer(), it) }
                } catch (e: SerializationException) {
                    Timber.w(e, "json format does not match DeepLink.class")
                    null
                } catch (e: IllegalArgumentException) {
                    Timber.w(e, "json format does not match DeepLink.class")
                    null
                }
            } else null
        }
    }
}
