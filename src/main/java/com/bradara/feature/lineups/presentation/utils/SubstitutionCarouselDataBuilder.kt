/*
 * Declares a memberless class whose instances hold no state or behaviour.
 */
package com.bradara.feature.lineups.presentation.utils

class SubstitutionCarouselDataBuilder
