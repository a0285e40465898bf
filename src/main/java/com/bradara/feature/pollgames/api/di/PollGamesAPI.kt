package com.bradara.feature.pollgames.api.di

import javax.inject.Qualifier

/**
 * Marks the poll games service's own OkHttp, Moshi and Retrofit bindings.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class PollGamesAPI
