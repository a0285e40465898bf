/*
 * Keeps one process-wide User: updateUser replaces it, null included, and user returns it.
 */
package com.bradara.calmetra.weurofantasy.business

import com.bradara.calmetra.uclfantasy.business.domain.User

object CurrentUser {
    private var _user: User? = null
    val user get() = _user

    fun updateUser(user: User?) {
        _user = user
    }
}
