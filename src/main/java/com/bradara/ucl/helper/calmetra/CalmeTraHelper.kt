/*
 * Builds a one-entry map under the key "regCampaign". Its value joins a fixed Android prefix, the
 * lowercased competition code and the constant's login location identifier, and the competition
 * code is left out for APP_SETTINGS.
 */
package com.bradara.ucl.helper.calmetra

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.RegCampaignConstants
import java.util.Collections

object CalmeTraHelper {

    @JvmStatic
    fun buildRegCampaignMap(
        regCampaignConstants: RegCampaignConstants,
        competition: Competition,
    ): Map<String, String> =
        regCampaignConstants.loginLocationIdentifier
            .let { loginLocationIdentifier ->
                val s =  if (regCampaignConstants == RegCampaignConstants.APP_SETTINGS) {
                    "NTC_APP_ANDROID-$loginLocationIdentifier"
                } else {
                    // A null code becomes empty. Code "UCL" with identifier "_home" gives
                    // "NTC_APP_ANDROID-ucl_home", and a null code gives "NTC_APP_ANDROID-_home".
                    val competitionCode = competition.competitionCode.orEmpty().lowercase()
                    "NTC_APP_ANDROID-$competitionCode$loginLocationIdentifier"
                }
                s
            }
            ?.let { regCampaign ->
                Collections.singletonMap("regCampaign", regCampaign)
            } ?: emptyMap()
}
