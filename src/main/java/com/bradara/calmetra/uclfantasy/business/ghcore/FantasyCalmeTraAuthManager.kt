package com.bradara.calmetra.uclfantasy.business.ghcore

import androidx.lifecycle.asFlow
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.model.Token
import com.bradara.calmetra.core.library.model.User
import kotlinx.coroutines.flow.Flow

/**
 * The hub's sign-in as the fantasy game sees it: whether someone is signed in, and the signed-in
 * hub user and token as flows.
 */
object FantasyCalmeTraAuthManager {

    fun isLoggedIn(): Boolean = CalmeTraAuthManager.isLoggedIn()

    val user: Flow<User?>
        get() = CalmeTraAuthManager.getUser().asFlow()

    val token: Flow<Token?>
        get() = CalmeTraAuthManager.getToken().asFlow()
}
