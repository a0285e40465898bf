/*
 * Declares a qualifier annotation, kept in binary form, for telling injected bindings apart.
 */
package com.bradara.feature.core.network.misc

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultAPI
