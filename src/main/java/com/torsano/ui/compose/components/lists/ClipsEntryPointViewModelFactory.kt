package com.torsano.ui.compose.components.lists

import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetPagingConfigUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipPagingUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.compose.clips.ClipsComponent

/**
 * A new view model of one clips entry point, on this entry point's graph (its data model, list
 * delegate and search input) and the SDK graph's clip use cases, each on a repository of its own
 * (as StorytellerStoriesModule makes them).
 */
internal fun ClipsComponent.createEntryPointViewModel(): StorytellerClipsEntryPointViewModel {
    val clips = StorytellerComponentHolder.component.clipsComponent()
    val settingsRepository = clips.settingsRepository()
    return StorytellerClipsEntryPointViewModel(
        delegate = requireNotNull(delegate),
        searchInput = searchInput,
        dataModel = clipListViewDataModel,
        settingsThemeGetUseCase = ThemeSettingsHolder(settingsRepository),
        clipFeedUpdateUseCase = GetClipFeedUseCase(clips.clipRepository()),
        clipSearchFeedGetUseCase = FetchClipFeedUseCase(clips.clipRepository()),
        clipFeedUpdateCacheByViewedUseCase = ClipPagingUseCase(clips.clipRepository(), ClipGetPagingConfigUseCase(settingsRepository)),
    )
}
