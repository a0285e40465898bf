package com.torsano.ui.di.datasource

import com.torsano.data.StoriesDataModel
import dagger.Subcomponent
import javax.inject.Provider
import javax.inject.Scope

/**
 * A live dependency scope that the scope manager hands out per data scope; callers cast it to the
 * component that built it. Dagger builds it as a subcomponent of the SDK's component, one per
 * data scope, through [Factory] (DataSourceSubcomponentImpl and StorytellerComponentImpl are the
 * decompiled form of what it generates). What it binds under [PerScope] is made once per data
 * scope; the rest comes from the SDK's component.
 */
@ScopeContainer.PerScope
@Subcomponent
interface ScopeContainer {
    /** The scope's stories model (StoriesDataModel shares read pages across the live scopes through it). */
    val dataRepositoryUseCase: Provider<StoriesDataModel>

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PerScope

    @Subcomponent.Factory
    interface Factory : ComponentBuilder
}
