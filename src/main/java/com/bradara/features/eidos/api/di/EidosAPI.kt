package com.bradara.features.eidos.api.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dagger qualifier of the eidos network bindings (Moshi, OkHttpClient, Retrofit.Builder), so that
 * they stand beside the app's unqualified ones (NetworkModule).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EidosAPI
