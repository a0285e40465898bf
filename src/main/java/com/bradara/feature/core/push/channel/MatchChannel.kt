/*
 * Declares a runtime-retained qualifier annotation that tells apart injected bindings of the same
 * type.
 */
package com.bradara.feature.core.push.channel

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MatchChannel
