package com.torsano.domain.ads.entities

/**
 * What the story or clip player tells an ad view to do or reports to it.
 */
sealed class StorytellerPlayerAction {
    /** Nothing has happened yet. */
    object IDLE : StorytellerPlayerAction()

    object Play : StorytellerPlayerAction()

    data class Pause(val isPaused: Boolean = true) : StorytellerPlayerAction()

    /** The player moved to another page or clip; id names the one now current. */
    data class Changed(val id: String) : StorytellerPlayerAction()

    /** A swipe between stories or clips is under way. */
    object Transition : StorytellerPlayerAction()

    /** The ad's page finished; storyId names its story when known. */
    data class Finished(val storyId: String? = null) : StorytellerPlayerAction()

    data class Restart(val storyId: String? = null) : StorytellerPlayerAction()

    data class MuteStateChanged(val isMuted: Boolean) : StorytellerPlayerAction()

    data class MuteButtonEnabled(val isVisible: Boolean) : StorytellerPlayerAction()

    object HideCTA : StorytellerPlayerAction()

    object Destroyed : StorytellerPlayerAction()
}
