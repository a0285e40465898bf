/*
 * Holds a player's identity, club and profile values as an immutable data class; every field is
 * nullable, so consumers must handle each one being absent.
 */
package com.bradara.android.core.component.ui.compose.player

data class PlayerHeaderModel(
    val internationalName: String?,
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val clubId: Int?,
    val clubName: String?,
    val clubLogoData: String?,
    val country: String?,
    val position: String?,
    val age: Int?,
    val number: Int?,
    val teamType: String?,
)
