/*
 * Constructs a new ClipCache on every get call, passing it the ClipsRepository fetched from the
 * held provider at that moment.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipCacheFactory implements Factory<ClipCache> {
	public final Provider<ClipsRepository> portProvider;

	public ClipCacheFactory(Provider<ClipsRepository> portProvider) {
		this.portProvider = portProvider;
	}

	@Override
	public ClipCache get() {
		return new ClipCache(portProvider.get());
	}

}
