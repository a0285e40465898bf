package com.bradara.calmetra.bracket.core.ui

/**
 * Where a toast can rest while swiped: in place (Center) or swiped off to either side.
 */
enum class ToastAnchors { Start, Center, End }
