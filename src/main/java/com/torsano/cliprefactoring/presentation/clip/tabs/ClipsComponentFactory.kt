/*
 * Builds a clip search subcomponent from fixed constructor values. It picks the theme passed in
 * first, and otherwise resolves one from the embedded clips state. The app component comes from
 * the shared component holder.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.content.Context
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.di.ClipSearchSubcomponentImpl
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.search.SearchInput

/**
 * Factory for creating a ClipSearchSubcomponentImpl with theme and config.
 */
class ClipsComponentFactory(
    private val theme: UiTheme.Theme?,
    private val config: StorytellerEmbeddedClipsState?,
    private val context: Context,
    private val feedId: String,
    private val clipKey: ClipKey,
    private val searchInput: SearchInput?,
    private val displayPill: Boolean,
    private val clipType: ClipScreenState
) : (ComponentScope) -> ClipSearchSubcomponentImpl {

    override fun invoke(scope: ComponentScope): ClipSearchSubcomponentImpl {
        // An explicit theme wins. Otherwise the clips theme from config is resolved with the AUTO
        // list style. If config or its clips theme is null, the subcomponent gets a null theme.
        val scopedTheme = theme ?: config?.clipsTheme
            ?.resolveTheme(context, StorytellerListViewStyle.AUTO)
        // The app component is looked up in the holder on each call rather than passed in.
        val appComponent = StorytellerComponentHolder.getComponent().appComponent
        // Only the extras of the clip screen state are handed on, not the whole state.
        return ClipSearchSubcomponentImpl(
            appComponent,
            feedId,
            clipKey,
            searchInput,
            scopedTheme,
            displayPill,
            clipType.extras
        )
    }
}
