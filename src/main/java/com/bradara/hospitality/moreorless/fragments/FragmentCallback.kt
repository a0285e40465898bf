/*
 * Result callback for a Base fragment whose behaviour is picked by type. Type 0 takes a nullable
 * User. When that user's refId differs from the userUuid of the last submit, it resets the view
 * model (a reload when logged in, a guest reset otherwise) and then runs ActionCallable type 0.
 * Any other type needs a Close fragment and navigates back.
 */
package com.bradara.hospitality.moreorless.fragments

import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.model.User
import com.bradara.hospitality.moreorless.MoreOrLessActivity

class FragmentCallback(val fragment: Base, val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val user = result as User?
                val model = fragment.mainViewModel
                val uuid = user?.refId
                val updateCallable = ActionCallable(fragment, 0)
                val userUuid = model.submit.value?.userUuid
                // Reset the state when the current user differs from the one of the last submit
                if (userUuid != uuid) {
                    if (CalmeTraAuthManager.isLoggedIn) {
                        model.reloadForUser(null)
                    } else {
                        model.resetForGuest()
                    }
                    updateCallable.invoke()
                }
            }
            else -> {
                val close = fragment as Close
                // Saves the countdown position only when a rating exists, and stores -1 when there
                // is no animator or its value is not a Float.
                if (close.mainViewModel.rating != null) close.mainViewModel.countdownProgress = close.countdownAnimator?.animatedValue as? Float ?: -1f
                (close.activity as MoreOrLessActivity).navigateBack(null)
            }
        }
    }
}
