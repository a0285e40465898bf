package com.bradara.calmetra.quizcore.core.data.model.config

/**
 * A tab of the quiz's main screen as the config lists it; the quiz reads none of its fields, so
 * the config keeps the list without its contents.
 */
class MainTabItemE
