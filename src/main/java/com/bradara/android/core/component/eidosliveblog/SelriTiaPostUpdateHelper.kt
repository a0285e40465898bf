package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.service.EidosSelritiaSummaryService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope; it only holds the injected summary service.
 */
@Singleton
class SelriTiaPostUpdateHelper @Inject constructor(
    private val eidosSelritiaSummaryService: EidosSelritiaSummaryService
){
}
