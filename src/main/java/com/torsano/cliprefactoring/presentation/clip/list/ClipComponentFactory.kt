/*
 * Builds a clip feed subcomponent on demand, as a function from a component scope to an untyped
 * object. The constructor captures every per-screen argument, and invoke passes them, together
 * with the parent component, into a new subcomponent instance.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.di.ClipFeedSubcomponentImpl
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.search.SearchInput

class ClipComponentFactory(private val clipId: String,
                                  private val clipKey: ClipKey,
                                  private val feedModel: ClipFeedModel,
                                  private val searchModel: SearchInput?,
                                  private val theme: UiTheme.Theme,
                                   private val isFavorite: Boolean,
                                  private val reason: OpenedReason,
                                  private val presentationModel: ClipScreenState

): (ComponentScope) -> Any {
    override fun invoke(scope: ComponentScope): Any {

        // The parent is looked up on each call rather than captured, so each build uses whatever
        // component the holder returns at that moment.
        val parentImpl = StorytellerComponentHolder.getComponent().self
        return ClipFeedSubcomponentImpl(
            clipFeedSubcomponentDependencies = parentImpl,
            clipId = clipId,
            clipKey = clipKey,
            feedModel = feedModel,
            searchModel = searchModel,
            theme = theme,
            isFavorite = isFavorite,
            reason = reason,
            presentationModel = presentationModel
        )
    }
}
