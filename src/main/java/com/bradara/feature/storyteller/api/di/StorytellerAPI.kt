package com.bradara.feature.storyteller.api.di

import javax.inject.Qualifier

/**
 * Marks the Storyteller content API's own client and Retrofit builder, so they do not clash with
 * the unqualified ones of the network module.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class StorytellerAPI
