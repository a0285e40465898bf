package com.bradara.theme

import android.content.Context
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.data.Distribution
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the remote-settings distribution of this app (the entry keyed by its package name).
 */
@Singleton
class DistributionHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rsRepository: RSRepository,
) {

    var selectedDistribution: Distribution? = null
        private set

    /**
     * Reads the distribution from the cached settings; null while the settings hold none for
     * this package.
     */
    fun setSelectedDistribution() {
        selectedDistribution = rsRepository.getDistribution(context)
    }
}
