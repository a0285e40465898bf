/*
 * ClipsPrefsDataSource implementation that declares no members of its own.
 */
package com.torsano.data.clips;

import com.torsano.data.clips.ports.ClipsPrefsDataSource;

public final class ClipsPortImpl implements ClipsPrefsDataSource {
}
