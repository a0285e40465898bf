/*
 * Builds a new audio focus manager on each get() from the bound Context and the global mute state
 * manager.
 */
package com.torsano.ui.di.modules

import android.content.Context
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.ui.pager.AudioFocusManager
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PagerFactory(
    val contextProvider: InstanceFactory<Any?>,
    val globalMuteStateManagerProvider: Provider<GlobalMuteStateManager>
) : Factory<AudioFocusManager> {
    /**
     * The bound instance is typed Any?, so this cast throws if that instance is null or is not a
     * Context.
     */
    public override fun get(): AudioFocusManager = AudioFocusManager(contextProvider.get() as Context, globalMuteStateManagerProvider.get())
}
