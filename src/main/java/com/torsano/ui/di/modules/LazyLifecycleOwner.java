/*
 * Provides one shared LifecycleOwner that passes getLifecycle on to the owner returned by
 * ProcessLifecycleOwnerGetter. That owner is fetched on the first call and cached from then on.
 */
package com.torsano.ui.di.modules;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyLifecycleOwner implements LifecycleOwner {
    public static final LazyLifecycleOwner INSTANCE = new LazyLifecycleOwner();
    public static final Lazy lazyOwner = LazyKt.lazy(ProcessLifecycleOwnerGetter.INSTANCE);

    @Override
    public Lifecycle getLifecycle() {
        return ((LifecycleOwner) lazyOwner.getValue()).getLifecycle();
    }
}
