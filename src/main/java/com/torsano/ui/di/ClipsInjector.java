/*
 * Exposes the parent Storyteller component to clips code through the ClipsDependencies interface
 * and holds only that reference.
 */
package com.torsano.ui.di;

import com.torsano.ui.di.compose.clips.ClipsDependencies;

public final class ClipsInjector implements ClipsDependencies {
    public final DaggerStorytellerComponent component;

    public ClipsInjector(DaggerStorytellerComponent component) {
        this.component = component;
    }

}
