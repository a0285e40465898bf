/*
 * Qualifier that marks the Minerva API's Retrofit builder, client, Moshi and constants bindings.
 */
package com.bradara.feature.core.network.minerva

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MinervaAPI
