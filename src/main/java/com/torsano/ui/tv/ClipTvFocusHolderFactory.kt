package com.torsano.ui.tv

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.TvSubcomponentImpl

class ClipTvFocusHolderFactory(
    private val feedTitle: String,
    private val feedName: String,
    private val clipKey: ClipKey) : (ComponentScope) -> TvSubcomponentImpl {
    /**
     * Every call creates a new TvSubcomponentImpl from the global component and this feed's title,
     * name and key.
     */
    override fun invoke(scope: ComponentScope): TvSubcomponentImpl {
        return TvSubcomponentImpl(
            StorytellerComponentHolder.getComponent().self,
            feedTitle,
            feedName,
            clipKey
        )
    }
}
