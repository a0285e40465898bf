package com.torsano.ui.di.datasource

import dagger.Subcomponent

/**
 * A live dependency scope that the scope manager hands out per data scope; callers cast it to the
 * component that built it. Dagger builds it as a subcomponent of the SDK's component, one per
 * data scope, through [Factory] (DataSourceSubcomponentImpl and StorytellerComponentImpl are the
 * decompiled form of what it generates).
 */
@Subcomponent
interface ScopeContainer {
    @Subcomponent.Factory
    interface Factory : ComponentBuilder
}
