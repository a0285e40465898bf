package com.bradara.calmetra.bracket.core

/**
 * Навигация между экранами; по умолчанию все методы ничего не делают.
 */
internal interface NavDispatcher {
    /**
     * The default does nothing; without an override, requests such as the splash restart are
     * silently dropped.
     */
    fun navigate(
        screen: String,
        singleTop: Boolean = false,
        clearBackStack: Boolean = false,
        saveState: Boolean = false,
    ) {}

    /** Текущий маршрут, если он известен. */
    fun currentRoute(): String? = null

    /** Позволяет вернуться к экрану, если он есть в стеке навигации */
    fun popBackStack(screen: String, inclusive: Boolean = false) {}

    /** Позволяет вернуться к предыдущему экрану */
    fun popBackStack() {}
}
