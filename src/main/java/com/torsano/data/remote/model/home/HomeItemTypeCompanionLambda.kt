/*
 * Wraps HomeItemTypeSerializer in a zero-argument function object that is shared through a single
 * instance.
 */
package com.torsano.data.remote.model.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class HomeItemTypeCompanionLambda :
    Lambda<Any?>(
        arity = 0,
    ),
    Function0<Any?> {
    /**
     * Each call returns the same serializer object.
     */
    override fun invoke() = HomeItemTypeSerializer
    companion object {
        val INSTANCE: HomeItemTypeCompanionLambda = HomeItemTypeCompanionLambda()
    }
}
