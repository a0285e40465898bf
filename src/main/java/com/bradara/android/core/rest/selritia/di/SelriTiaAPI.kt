package com.bradara.android.core.rest.selritia.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dagger qualifier of the live blog network bindings (base URL, Moshi, OkHttpClient, converter,
 * Retrofit.Builder), so that they stand beside the app's unqualified ones (NetworkModule).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SelriTiaAPI
