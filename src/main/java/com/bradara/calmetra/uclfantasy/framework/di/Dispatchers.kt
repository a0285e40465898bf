package com.bradara.calmetra.uclfantasy.framework.di

import javax.inject.Qualifier

/** The dispatcher for network and disk work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** The dispatcher for CPU work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
