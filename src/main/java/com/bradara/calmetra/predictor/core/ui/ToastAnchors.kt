package com.bradara.calmetra.predictor.core.ui

/** Where a toast rests: centred, or swiped off to either side. */
enum class ToastAnchors { Start, Center, End }
