/*
 * Supplies a freshly constructed ClipOrdering on each get call, built from the StatusRepository
 * that the held provider returns at the time get runs.
 */
package com.torsano.domain.clips;

import com.torsano.data.stories.StatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipStoriesFactory implements Factory<ClipOrdering> {

	public final Provider<StatusRepository> storyRepositoryProvider;

	public ClipStoriesFactory(
		dagger.internal.Provider<StatusRepository> storyRepositoryProvider
	) {
		this.storyRepositoryProvider = storyRepositoryProvider;
	}

	@Override
	public ClipOrdering get() {
		return new ClipOrdering(
			storyRepositoryProvider.get()
		);
	}

}
