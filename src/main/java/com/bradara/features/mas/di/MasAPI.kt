package com.bradara.features.mas.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dagger qualifier of the media access rights Retrofit.Builder, so that it stands beside the app's
 * unqualified one (NetworkModule).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MasAPI
