package com.bradara.feature.hospitality.compose.models

/** The hospitality home list's note that its content is only in English. */
object HospitalitySupportedLanguageItem : HospitalityItem()
