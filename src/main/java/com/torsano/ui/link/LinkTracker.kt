package com.torsano.ui.link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/** Makes LinkActivity's view model; the SDK graph hands it out as StorytellerComponent.linkFactory. */
internal class LinkTracker @Inject constructor() : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LinkViewModel() as T
}
