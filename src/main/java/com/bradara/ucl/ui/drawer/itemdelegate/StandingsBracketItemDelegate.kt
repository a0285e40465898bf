package com.bradara.ucl.ui.drawer.itemdelegate

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Hilt module installed in the activity component, so its bindings serve activity-level injection.
 */
@Module
@InstallIn(ActivityComponent::class)
class StandingsBracketItemDelegate
