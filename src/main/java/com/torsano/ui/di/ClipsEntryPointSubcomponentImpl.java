/*
 * Scope for the clips entry point that stores a list delegate, search input and data model. It
 * assembles a StorytellerClipsEntryPointViewModel from these plus services pulled from the parent
 * component. Each call to createEntryPointViewModel builds a fresh view model with fresh use
 * cases.
 */
package com.torsano.ui.di;

import com.torsano.cliprefactoring.domain.usecase.clip.ClipPagingUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSettingsUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase;
import com.torsano.data.StorytellerClipsDataModel;
import com.torsano.domain.settings.theme.ThemeSettingsHolder;
import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel;
import com.torsano.ui.di.compose.clips.ClipsComponent;
import com.torsano.ui.list.StorytellerListViewDelegate;
import com.torsano.ui.search.SearchInput;

public final class ClipsEntryPointSubcomponentImpl implements ClipsComponent {
    public final DaggerStorytellerComponent component;

    public final StorytellerListViewDelegate listDelegate;

    public final SearchInput searchModel;

    public final StorytellerClipsDataModel dataModel;

    /**
     * The parameter order puts listDelegate last, unlike the field order, so positional callers
     * must follow this signature.
     */
    public ClipsEntryPointSubcomponentImpl(
                                    DaggerStorytellerComponent component,
                                    SearchInput searchModel,
                                    StorytellerClipsDataModel dataModel,
                                    StorytellerListViewDelegate listDelegate) {

      this.component = component;
      this.listDelegate = listDelegate;
        this.searchModel = searchModel;
        this.dataModel = dataModel;
    }

    /**
     * Each of the three clip use cases gets its own createClipRepository() result. The settings
     * repository is fetched twice: once for ThemeSettingsHolder and once for the
     * ClipSettingsUseCase that ClipPagingUseCase wraps.
     */
    public final StorytellerClipsEntryPointViewModel createEntryPointViewModel() {
        return new StorytellerClipsEntryPointViewModel(listDelegate, searchModel, dataModel, new ThemeSettingsHolder(component.settingsRepositoryProvider.get()), new GetClipFeedUseCase(component.createClipRepository()),
                new FetchClipFeedUseCase(component.createClipRepository()),new ClipPagingUseCase(component.createClipRepository(), new ClipSettingsUseCase(component.settingsRepositoryProvider.get())) );
    }
}
