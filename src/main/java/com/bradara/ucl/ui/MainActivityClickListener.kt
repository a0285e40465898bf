/*
 * Click listener for the main activity whose kind picks the behavior: kind 0 goes home, and any
 * other kind opens the expanded audio view.
 */
package com.bradara.ucl.ui

import android.view.View
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.podcast.presentation.AudioStreamEventTracker

class MainActivityClickListener(
    private val activity: MainActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.goHome()
            else -> {
                // The click is tracked only when the current audio show has a title; the expanded
                // view opens either way.
                val title = activity.audioShowViewModel.audioShowData.value?.title
                title?.let {
                    GlobalTrackerHelper.Click.track(
                        AudioStreamEventTracker.buildAudioBarTracking("Audio bar - Open expanded view", it)
                    )
                }
                activity.audioStateFlag.value = true
            }
        }
    }
}
