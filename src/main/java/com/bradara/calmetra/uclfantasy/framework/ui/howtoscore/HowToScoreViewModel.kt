/*
 * Computes the scoring-rules sections once at construction, copying each config item with its
 * translated text. Each section is null when config or that section is missing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore

import androidx.lifecycle.ViewModel

import com.bradara.calmetra.uclfantasy.business.Store

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class HowToScoreViewModel @Inject constructor(
    val store: Store
) : ViewModel() {
    private val howToScore = store.config?.howToScore
    val section1 = howToScore?.section1?.map {
        it.copy(translation = store.getTranslation(it.transKey))
    }
    val section2 = howToScore?.section2?.map {
        it.copy(
            pointsText = "%s %s".format(
                it.pts,
                store.getTranslation(it.pointsTrans) { it.ptFallback }
            ),
            transLabel = store.getTranslation(it.transKey)
        )
    }

}
