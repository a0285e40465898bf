package com.bradara.feature.draw.api.repository

import javax.inject.Qualifier

/**
 * Marks the set of repositories that replace the default IDrawRepository (DrawAPIModule binds it
 * empty; the first element, if any, is used instead of DrawRepository).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DrawRepositoryOverride
