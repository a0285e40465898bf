/*
 * Implements LandeLiaViewModel.Factory, whose create takes an ActivityResultLauncher and a
 * StateFlow. As written, throw null raises a NullPointerException on every call instead of
 * returning an instance.
 */
package com.bradara.feature.landeLia;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.flow.StateFlow;

@DaggerGenerated
public final class LandeLiaViewModel_Factory_Impl implements LandeLiaViewModel.Factory {
    @Override
    public final LandeLiaViewModel create(ActivityResultLauncher launcher, StateFlow flow) {
        throw null;
    }
}
