package com.bradara.calmetra.quizcore.core.ui.utils

/** The back-end environments the host app can point the quiz at. */
enum class Env { PROD, PRE, INT }
