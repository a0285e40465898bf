package com.torsano.ui.link

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The web page screen's state, kept across configuration changes. WebClientImpl sets [state] as
 * pages load; [exitAction] set to EXIT closes the screen (LinkActivity's exit observer finishes it).
 */
internal class LinkViewModel : ViewModel() {
    val state = MutableLiveData<LinkState>()
    val exitAction = MutableLiveData<LinkAction>()
}

/** Loading while a page loads (the progress bar shows), Loaded once it has finished. */
internal sealed interface LinkState {
    object Loading : LinkState
    object Loaded : LinkState
}

internal enum class LinkAction {
    EXIT,
}
