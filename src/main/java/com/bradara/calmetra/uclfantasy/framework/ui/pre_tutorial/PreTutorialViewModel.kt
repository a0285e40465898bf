/*
 * Turns the welcomeOnboard slides of the Store config's tutorial carousel into TutorialItem
 * objects and exposes them as a Flow for the screen to collect. Each heading and sub-heading is
 * translated through the Store. Creation and clearing of the ViewModel are logged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial

import androidx.lifecycle.ViewModel

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.TutorialItem
import com.bradara.calmetra.uclfantasy.framework.Logger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class PreTutorialViewModel
@Inject
constructor(private val store: Store) : ViewModel() {
    private val TAG = "PreTutorialViewModel"

    init {
        Logger.i(": ")
    }

    // This is a cold flow: each collector reruns the block, reads the Store at that moment and
    // gets exactly one list before the flow completes. A null config, tutorialCarousel or
    // welcomeOnboard yields an empty list rather than no emission.
    val tutorialItems: Flow<List<TutorialItem>> = flow {
        // "{BUDGET}" in subHeading1 becomes maxTeamValue, or "100" when constraints or that value
        // are null. imageUri appends the image version, e.g. uri "a.png" and imgVersion 3
        // give "a.png?v=3".
        emit(store.config?.tutorialCarousel?.welcomeOnboard?.map { tutorialSlide ->
                    return@map TutorialItem(title = store.getTranslation(tutorialSlide.heading),
                            subHeading1 = store.getTranslation(tutorialSlide.subHeading1)
                                    .replace(
                                            "{BUDGET}",
                                            store.constraints?.maxTeamValue ?: "100"
                                    ),
                            subHeading2 = store.getTranslation(tutorialSlide.subHeading2),
                            imageUri = tutorialSlide.uri + "?v=" + tutorialSlide.imgVersion,
                            subHeading3 = store.getTranslation(tutorialSlide.subHeading3))
                }
                ?: listOf())
    }

    // The framework calls this once the ViewModel's owner is finished with it for good; here it
    // only adds a log line.
    override fun onCleared() {
        super.onCleared()
        Logger.i("onCleared: ")
    }
}
