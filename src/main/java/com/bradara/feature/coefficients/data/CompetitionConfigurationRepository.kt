package com.bradara.feature.coefficients.data

import android.content.Context
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.coefficients.CoefficientsContent
import com.bradara.feature.core.utils.FileHelper
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * The coefficients screen's configuration (current season, the pages of each tab, the season
 * ranges, the dividers), read from the settings file the app ships (res/raw/coefficients_content).
 * Null when the file can't be read.
 */
class CompetitionConfigurationRepository @Inject constructor(@ApplicationContext private val context: Context) {

    fun getCoefficientsContent(): CoefficientsContent? = try {
        FileHelper.readRawResourceAsString(R.raw.coefficients_content, context)?.let {
            Moshi.Builder().build().adapter(CoefficientsContent::class.java).fromJson(it)
        }
    } catch (ex: Exception) {
        Timber.d(ex)
        null
    }
}
