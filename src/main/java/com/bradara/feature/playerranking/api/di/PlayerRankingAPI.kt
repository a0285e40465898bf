/*
 * Qualifier marking the Retrofit builder that this feature's two API providers share.
 */
package com.bradara.feature.playerranking.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlayerRankingAPI
