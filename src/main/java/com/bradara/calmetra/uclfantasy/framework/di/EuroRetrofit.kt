package com.bradara.calmetra.uclfantasy.framework.di

import javax.inject.Qualifier

/** The fantasy game's Retrofit, on the game's base URL with its interceptors. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EuroRetrofit
