package com.bradara.ucl.helper

import android.content.Context
import com.bradara.feature.core.configuration.BuildVariantProvider
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * Holds the application context, remote settings, competition fallbacks and build variant as
 * private constructor dependencies.
 */
class StorytellerInitializer(
    private val applicationContext: Context,
    private val rsRepository: RSRepository,
    private val competitionFallbacks: ICompetitionFallbacks,
    private val buildVariantProvider: BuildVariantProvider
) {
}
