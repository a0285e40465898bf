/*
 * Builds the device initializer for injection from a lifecycle owner and a logger. Each get()
 * reads both providers and constructs a new initializer.
 */
package com.torsano.ui.di.modules

import androidx.lifecycle.LifecycleOwner
import com.torsano.data.platform.BaseLogger
import com.torsano.device.init.StorytellerInitializer2
import dagger.internal.Factory
import dagger.internal.Provider

internal class DeviceInitFactory(
    val lifecycleOwnerProvider: Provider<LifecycleOwner>,
    val loggingServiceProvider: Provider<BaseLogger>
) : Factory<StorytellerInitializer2> {

    override fun get(): StorytellerInitializer2 {
        return StorytellerInitializer2(lifecycleOwnerProvider.get(), loggingServiceProvider.get())
    }
}
