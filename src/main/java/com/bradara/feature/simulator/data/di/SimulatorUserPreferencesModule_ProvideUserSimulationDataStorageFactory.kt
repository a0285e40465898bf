/*
 * Dagger factory for UserSimulationDataStorage. Its static newInstance builds the storage directly
 * from a Context.
 */
package com.bradara.feature.simulator.data.di

import android.content.Context
import com.bradara.feature.simulator.data.storage.UserSimulationDataStorage
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SimulatorUserPreferencesModule_ProvideUserSimulationDataStorageFactory : Factory<UserSimulationDataStorage> {
    override fun get(): UserSimulationDataStorage {
        throw NullPointerException()
    }
    companion object {
        @JvmStatic
        fun newInstance(
            context: Context
        ): UserSimulationDataStorage {
            // Every call constructs a new storage object. The @Singleton on the class does not
            // make this method return a shared instance.
            return UserSimulationDataStorage(context)
        }
    }
}
