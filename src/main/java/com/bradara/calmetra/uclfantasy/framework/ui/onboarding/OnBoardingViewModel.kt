/*
 * Builds the onboarding tutorial carousel from the Android tutorial entries in the store's config.
 * Each heading and first subheading is translated, and the {BUDGET} placeholder is replaced with
 * the maximum team value. The whole list is emitted once for each collector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.onboarding

import androidx.lifecycle.ViewModel
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.OnBoardingItem
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    val db: FantasyDatabase,
    val preferenceManager: PreferenceManager,
    val store: Store,

) :
    ViewModel() {

    private val TAG: String = "OnBoardingViewModel"

    init {
        Logger.i(": ")
    }


    /**
     * This is a cold flow, so the mapping runs again for every collector and reads the store's
     * state at collection time rather than at construction.
     */
    val tutorialItems: Flow<List<OnBoardingItem>> = flow {

        // If the config or any step of the chain is null, an empty list is emitted. The
        // placeholder match is case-sensitive, and the budget falls back to "100" when the
        // constraints or maxTeamValue are null.
        val items =
            store.config?.tutorialCarousel?.android?.map { android ->

                OnBoardingItem(
                    title = store.getTranslation(android.heading),
                    desc = store.getTranslation(android.subHeading1).replace(
                        "{BUDGET}",
                        store.constraints?.maxTeamValue ?: "100",
                        false
                    ),
                    imageUri = android.uri,
                )
            } ?: emptyList()

        emit(items)

    }

    override fun onCleared() {
        super.onCleared()
        Logger.i("onCleared: ")
    }

}
