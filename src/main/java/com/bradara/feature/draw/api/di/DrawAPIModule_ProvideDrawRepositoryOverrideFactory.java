/*
 * Supplies the set of DrawRepositoryOverride bindings for injection, and that set is always empty.
 */
package com.bradara.feature.draw.api.di;

import com.bradara.feature.draw.api.repository.DrawRepositoryOverride;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import kotlin.collections.EmptySet;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawAPIModule_ProvideDrawRepositoryOverrideFactory implements Factory<Set<DrawRepositoryOverride>> {
    @Override // javax.inject.Provider
    public final Set<DrawRepositoryOverride> get() {
        // EmptySet.INSTANCE is a single shared object, so every get() returns the same empty,
        // read-only set.
        EmptySet elements = EmptySet.INSTANCE;
        Preconditions.b(elements);
        return elements;
    }

    public static final class InstanceHolder {
    }
}
