package com.bradara.ucl.ui.standings

import android.content.Context
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * Only holds the context and providers; this class declares no members.
 */
class AllStandingsDataBuilder(
    private val context: Context,
    private val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val adBannerProvider: AdBannerProvider,
)
