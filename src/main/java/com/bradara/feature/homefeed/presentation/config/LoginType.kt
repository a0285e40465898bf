package com.bradara.feature.homefeed.presentation.config

/** Which page of the login flow a home feed card opens. */
enum class LoginType {
    LOGIN,
    SIGNUP
}
