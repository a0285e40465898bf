package com.bradara.features.datacard.components.formguide

/** The size of a form guide result icon (FormGuideResultIcon). */
enum class FormGuideIconComponentSize {
    SMALL,
    MEDIUM,
    LARGE,
}
