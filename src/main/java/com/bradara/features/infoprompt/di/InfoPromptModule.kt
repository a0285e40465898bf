/*
 * Hilt module installed in the ViewModel component; it declares no bindings.
 */
package com.bradara.features.infoprompt.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
abstract class InfoPromptModule {
}
