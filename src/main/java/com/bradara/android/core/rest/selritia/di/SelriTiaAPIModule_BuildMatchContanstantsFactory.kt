/*
 * Dagger factory whose static buildMatchContanstants takes an Environment and returns nothing. For
 * PROD, INT and PRE it returns at once, with no value and no side effect.
 */
package com.bradara.android.core.rest.selritia.di

import com.bradara.feature.core.network.misc.Environment

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SelriTiaAPIModule_BuildMatchContanstantsFactory : Factory<String> {
    override fun get(): String {
        throw NullPointerException()
    }

    public companion object {
        @JvmStatic
        public fun buildMatchContanstants(env: Environment) {
            when (env) {
                Environment.PROD, Environment.INT, Environment.PRE -> return
                Environment.TEST -> throw NotImplementedError("An operation is not implemented: Not Implemented yet!")
            }
        }
    }
}
