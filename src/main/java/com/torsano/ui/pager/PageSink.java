/*
 * Collector that makes each emitted Page the active page of the fragment's StoriesDataModel. The
 * model is read from dataStoreLazy, so it is created on first read, which may be this emission.
 */
package com.torsano.ui.pager;

import com.torsano.data.StoriesDataModel;
import com.torsano.domain.entities.pages.Page;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PageSink implements FlowCollector {
    public final StoryFragment viewModel;

    public PageSink(StoryFragment storyPagerFragment) {
        this.viewModel = storyPagerFragment;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Page page = (Page) obj;
        ((StoriesDataModel) this.viewModel.dataStoreLazy.getValue()).changeActivePage(page);
        return Unit.INSTANCE;
    }
}
