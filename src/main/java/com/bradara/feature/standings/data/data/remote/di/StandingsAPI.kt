/*
 * Marks the standings OkHttpClient, Moshi, converter and Retrofit.Builder, so only injection
 * points carrying this qualifier receive them.
 */
package com.bradara.feature.standings.data.data.remote.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class StandingsAPI
