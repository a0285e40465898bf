package com.bradara.features.eidos.api.models

/**
 * The network of a social embed; the app tells none apart, so every kind reads as null
 * (EidosAPIModule).
 */
enum class SocialContentItemType
