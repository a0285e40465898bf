package com.torsano.data;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.torsano.ui.di.datasource.ScopeContainer;

/**
 * ClipViewModelFactory obtains an implementation from repositoryProvider and hands it to
 * StoriesDataModel.
 */
public interface ClipDataSource {

    ScopeContainer getSource(DataScope scope);

    List getAll();

    ScopeContainer getSourceFor(DataScope scope, Logger2 logger);

    void register(Logger2 logger);

    boolean containsAny(Logger2... loggers);

    void share(Logger2 logger, DataScope scope, Function1<? super ScopeContainer, Unit> shareResultHandler);

    /**
     * The social pulse config of this source, which hides the story pager's search button; no
     * source in the program has one, so it is null unless an implementation gives one.
     */
    default Object getSocialPulseConfig() {
        return null;
    }
}
