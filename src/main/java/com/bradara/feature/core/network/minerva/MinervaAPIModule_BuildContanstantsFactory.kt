/*
 * Factory for the MinervaAPI-qualified MinervaConstants binding. Its metadata annotations record
 * the Singleton scope and the MinervaAPI qualifier, and the static buildContanstants creates the
 * constants from an Environment the same way MinervaAPIModule does.
 */
package com.bradara.feature.core.network.minerva

import com.bradara.feature.core.network.misc.Environment
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.bradara.feature.core.network.minerva.MinervaAPI")
@DaggerGenerated
class MinervaAPIModule_BuildContanstantsFactory :
        Factory<MinervaConstants> {

    override fun get(): MinervaConstants = throw NullPointerException()

    companion object {
        @JvmStatic
        fun buildContanstants(
                environment: Environment,
        ): MinervaConstants {
            return MinervaConstants(environment)
        }
    }
}
