/*
 * Produces a new ClipsHolder on each get call from two providers: the in-memory clip data source
 * and the RemoveClipUseCase.
 */
package com.torsano.domain.clips;

import com.torsano.data.clips.ports.ClipsInMemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipRecordsFactory implements Factory<ClipsHolder> {

	public final Provider<ClipsInMemoryDataSource> dataPortProvider;
	public final Provider<RemoveClipUseCase> selectorProvider;

	public ClipRecordsFactory(
		Provider<ClipsInMemoryDataSource> dataPortProvider,
		Provider<RemoveClipUseCase> selectorProvider
	) {
		this.dataPortProvider = dataPortProvider;
		this.selectorProvider = selectorProvider;
	}

	@Override
	public ClipsHolder get() {
		// The data source goes first and the RemoveClipUseCase second, matching the parameter
		// order of the ClipsHolder constructor.
		return new ClipsHolder(
			dataPortProvider.get(),
			selectorProvider.get()
		);
	}

}
