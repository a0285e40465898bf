package com.bradara.calmetra.quizcore.core.navigation

import javax.inject.Inject

/** The quiz game's navigator: each request becomes a command for the game's NavHost. */
class GameComposeNavigator @Inject constructor() : AppComposeNavigator() {

    override fun navigate(route: String, optionsBuilder: (androidx.navigation.NavOptionsBuilder.() -> Unit)?) {
        navigationCommands.tryEmit(Command.Navigate(route, optionsBuilder))
    }

    /** Opens [route] with everything below it removed, so Back leaves the game. */
    override fun navigateAndClearBackStack(route: String) {
        navigationCommands.tryEmit(Command.Navigate(route) { popUpTo(0) { inclusive = true } })
    }

    override fun popUpTo(route: String, inclusive: Boolean) {
        navigationCommands.tryEmit(Command.PopUpTo(route, inclusive))
    }
}
