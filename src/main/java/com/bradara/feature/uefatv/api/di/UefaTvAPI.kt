package com.bradara.feature.uefatv.api.di

import javax.inject.Qualifier

/** The UEFA TV client stack without the user's token (its auth API and the base of the other). */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class UefaTvAPI

/** The UEFA TV client stack that sends the user's token (its content API). */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class UefaTvAuthenticatedAPI
