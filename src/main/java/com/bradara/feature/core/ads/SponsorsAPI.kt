package com.bradara.feature.core.ads

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the sponsor service's own OkHttp, Moshi and Retrofit bindings.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SponsorsAPI
