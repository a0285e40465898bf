/*
 * Qualifier that keeps the player status network bindings apart from other bindings of the same
 * types.
 */
package com.bradara.features.playerstatus.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class PlayerStatusAPI
