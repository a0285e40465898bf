package com.bradara.ucl.ui.settings.item

/**
 * The debug choices for the standings endpoint: ALWAYS and NEVER force it, DEFAULT leaves it to
 * the remote settings.
 */
enum class UseMinervaAPI {
    DEFAULT,
    ALWAYS,
    NEVER,
}
