package com.bradara.feature.permissions.preferences

/** The app's name as the permission dialogs show it (the selected competition's name). */
interface IAppName {
    fun get(): String
}
