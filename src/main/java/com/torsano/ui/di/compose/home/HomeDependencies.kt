package com.torsano.ui.di.compose.home

import dagger.Subcomponent

/**
 * The graph of the home screen under the SDK's component (StorytellerComponent.homeComponent()).
 */
@Subcomponent
interface HomeDependencies
