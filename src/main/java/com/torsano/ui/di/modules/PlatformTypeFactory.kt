/*
 * Works out which platform the app runs on by asking the package manager for system features, and
 * returns one of three PlatformType values for injection.
 */
package com.torsano.ui.di.modules

import android.content.Context
import com.torsano.ui.util.PlatformType
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions

class PlatformTypeFactory(val contextProvider: InstanceFactory<Any?>) : Factory<PlatformType> {

    override fun get(): PlatformType {
        val context = contextProvider.get() as Context
        // The checks run in order, so a device that reports both features resolves to FireTv. A
        // device that reports neither, such as a phone, resolves to Android.
        val platformType = if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            PlatformType.FireTv
        } else if (context.packageManager.hasSystemFeature("android.software.leanback")) {
            PlatformType.AndroidTv
        } else {
            PlatformType.Android
        }
        Preconditions.checkNotNullFromProvides(platformType)
        return platformType
    }
}
