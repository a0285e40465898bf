package com.bradara.ucl.helper

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.bradara.feature.core.configuration.BuildVariantProvider
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * Holds the application context, remote settings, competition fallbacks and build variant as
 * private constructor dependencies.
 */
class StorytellerInitializer @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val rsRepository: RSRepository,
    private val competitionFallbacks: ICompetitionFallbacks,
    private val buildVariantProvider: BuildVariantProvider
) {
}
