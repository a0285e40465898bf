package com.bradara.ucl.ui.base

/**
 * Marks a screen fragment that the back navigation checks for before popping or going home.
 */
interface DismissDialogIfNeeded
