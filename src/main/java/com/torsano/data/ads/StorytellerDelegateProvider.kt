package com.torsano.data.ads

import com.torsano.Storyteller
import com.torsano.ui.list.StorytellerDelegate
import javax.inject.Inject

/**
 * The delegate that the integrating app set on Storyteller, read when it is needed, so a delegate
 * set later is seen too.
 */
class StorytellerDelegateProvider @Inject constructor() : () -> StorytellerDelegate? {
    override fun invoke(): StorytellerDelegate? = Storyteller.storytellerDelegate
}
