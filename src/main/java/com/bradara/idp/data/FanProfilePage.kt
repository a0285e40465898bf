package com.bradara.idp.data

/**
 * A section of the fan's web profile; [path] is appended to the profile URL to open it directly.
 */
enum class FanProfilePage(val path: String) {
    TEAMS("#/teams"),
}
