/*
 * Decides where links tapped inside the consent layer lead. Privacy-policy and terms links on one
 * fixed domain open as in-app articles, using a tag read from the remote-settings GDPR content for
 * the selected competition. Any other URL is handed to an external viewer through the Navigator.
 * Both paths return true.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject
import javax.inject.Singleton
import net.norrorel.cm_sdk_android_v3.OnClickLinkCallback

@Singleton
@Suppress("MagicNumber")
class ConsentManagerOnLinkClickCallback @Inject constructor(
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    private val articleDetailOpener: ArticleDetailOpener,
    private val navigator: Navigator
) : OnClickLinkCallback {
    override fun onClickLink(url: String): Boolean {
        val competitionId = competitionSwitcher.selectedCompetition.competitionId
        // Matches http or https, any number of subdomains, one of the two page paths and an
        // optional trailing slash, and nothing else. A query string or an extra path segment makes
        // the link fall through to the external viewer.
        val termsConditionsRegex =
            "^https?://(?:[\\w-]+\\.)*footballportal\\.example/(privacypolicy|termsconditions)/?$".toRegex()
        if (termsConditionsRegex.matches(url)) {
            // Missing GDPR content or a null tag becomes an empty string rather than null, so an
            // article is still opened with an empty tag. A null competition id is looked up as an
            // empty string.
            val tag = if (url.contains("termsconditions")) {
                rsRepository.getContent(
                    CoreContent.Type.GDPR,
                    competitionId.orEmpty()
                )?.termsAndConditionsTag ?: ""
            } else if (url.contains("privacypolicy")) {
                rsRepository.getContent(
                    CoreContent.Type.GDPR,
                    competitionId.orEmpty()
                )?.privacyPolicyTag ?: ""
            } else {
                null
            }
            tag?.let {
                // Opens in a new stack with the header and banner shown, and with no publication
                // date, bottom bar or sharing icon.
                ArticleDetailParams.Builder().apply {
                    this.tag = it
                    displayPublicationDate = false
                    showHeader = true
                    hideBanner = false
                    displayBottomBar = false
                    showSharingIcon = false
                    this.competitionId = competitionId
                }.build().also {
                    articleDetailOpener.openInNewStack(it)
                }
            }
            return true
        }

        // Any other link opens outside the app, from the current activity.
        navigator.navigateWithCallback { (it as? Context)?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        return true
    }

    companion object
}
