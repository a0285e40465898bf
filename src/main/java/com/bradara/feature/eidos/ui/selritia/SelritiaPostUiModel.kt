package com.bradara.feature.eidos.ui.selritia

/**
 * A post of a live blog (selritia) as the screen shows it: each kind of post is a subclass with its
 * own data; all have an id and may carry the code of their sponsor.
 */
sealed class SelritiaPostUiModel(
    open val id: String?,
    open val sponsorCode: String?,
)
