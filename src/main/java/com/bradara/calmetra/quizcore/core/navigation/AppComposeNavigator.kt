package com.bradara.calmetra.quizcore.core.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Navigation requests of the quiz screens. View models and screens send commands; the game's
 * NavHost collects them with [handleNavigationCommands] and runs them on its controller.
 */
abstract class AppComposeNavigator {

    sealed class Command {
        data class Navigate(val route: String, val options: (NavOptionsBuilder.() -> Unit)?) : Command()
        data class PopUpTo(val route: String, val inclusive: Boolean) : Command()
        data object NavigateUp : Command()
    }

    protected val navigationCommands = MutableSharedFlow<Command>(extraBufferCapacity = Int.MAX_VALUE)

    /** The controller of the NavHost that collects the commands. */
    lateinit var navHostController: NavHostController

    abstract fun navigate(route: String, optionsBuilder: (NavOptionsBuilder.() -> Unit)? = null)

    abstract fun navigateAndClearBackStack(route: String)

    abstract fun popUpTo(route: String, inclusive: Boolean)

    fun navigateUp() {
        navigationCommands.tryEmit(Command.NavigateUp)
    }

    suspend fun handleNavigationCommands(navController: NavHostController) {
        navHostController = navController
        navigationCommands.collect { command ->
            when (command) {
                is Command.Navigate -> navController.navigate(command.route) { command.options?.invoke(this) }
                is Command.PopUpTo -> navController.popBackStack(command.route, command.inclusive)
                Command.NavigateUp -> navController.navigateUp()
            }
        }
    }
}
