/*
 * Supplies OverviewPageState objects with no dependencies: get builds a new one on every call,
 * while create returns one shared factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewPageState_Factory implements Factory<OverviewPageState> {
    @Override
    public OverviewPageState get() {
        return newInstance();
    }

    public static OverviewPageState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OverviewPageState newInstance() {
        return new OverviewPageState();
    }

    /**
     * The JVM initialises this holder on first access to INSTANCE, so the shared factory is
     * created lazily and exactly once.
     */
    public static final class InstanceHolder {
        static final OverviewPageState_Factory INSTANCE = new OverviewPageState_Factory();

        private InstanceHolder() {
        }
    }
}
