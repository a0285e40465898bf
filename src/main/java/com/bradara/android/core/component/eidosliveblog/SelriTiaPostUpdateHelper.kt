package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.service.EidosSelritiaSummaryService
import javax.inject.Singleton

/**
 * Singleton scope; it only holds the injected summary service.
 */
@Singleton
class SelriTiaPostUpdateHelper(
    private val eidosSelritiaSummaryService: EidosSelritiaSummaryService
){
}
