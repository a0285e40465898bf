/*
 * Turns the auth manager's user stream into login events: each new user value is checked against
 * the user saved in preferences, and only a non-anonymous user arriving while none is saved leads
 * to a token lookup. The token result becomes a Success or Failure sent into the returned flow.
 * Newer user values cancel unfinished checks and token lookups, and other cases send nothing.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth.events

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

/**
 * Emits a fantasy login event when the Gaming Hub returns a non-anonymous user while no fantasy user
 * is stored yet.
 */
@StabilityInferred(parameters = 0)
class EmitFantasyLoginEventUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {

    /**
     * Only two outcomes exist, so collectors can match on them exhaustively.
     */
    @StabilityInferred(parameters = 0)
    sealed class UseCaseEvent {

        @StabilityInferred(parameters = 0)
        data class Success(
            val token: String,
            val ghUser: User,
        ) : UseCaseEvent()

        @StabilityInferred(parameters = 0)
        data class Failure(
            val message: String
        ) : UseCaseEvent()
    }

    /**
     * The flow is cold, so each collector starts its own watcher, and channelFlow keeps the flow
     * open while the launched child coroutine runs.
     */
    operator fun invoke(): Flow<UseCaseEvent> =
        channelFlow {
            launch(Dispatchers.Default) {
                // Repeated equal users are dropped, and mapLatest abandons a pending preference
                // read once a newer user arrives.
                FantasyCalmeTraAuthManager.user.distinctUntilChanged().mapLatest { fantasyUser ->
                    val user = preferenceManager.user.first()
                    Logger.i(TAG, "AuthViewModel: fantasyUser == null:${user == null}: isAnonymousUser:${fantasyUser?.anonymous == true}")
                    (user == null && fantasyUser?.anonymous == false) to fantasyUser
                }.collectLatest { (shouldLogin, user) ->
                    Logger.i(TAG, "instance:${this@EmitFantasyLoginEventUseCase};shouldLogin:$shouldLogin")
                    // A null user yields false too, because null?.anonymous is null and null ==
                    // false is false.
                    if (user != null && shouldLogin) {
                        // Only the first token value is read, on the IO dispatcher, and it is
                        // cancelled if a newer user pair arrives first.
                        val token = withContext(Dispatchers.IO) {
                            FantasyCalmeTraAuthManager.token.first()?.accessToken
                        }
                        // Both a null and an empty access token lead to the Failure branch.
                        if (!token.isNullOrEmpty()) {
                            send(
                                UseCaseEvent.Success(
                                    token = token,
                                    ghUser = user
                                )
                            )
                        } else {
                            // The message comes from the store's translation for this key, with
                            // the given text used as the fallback.
                            send(
                                UseCaseEvent.Failure(
                                    message = store.getTranslation("token_not_available") { "Token not available!" }
                                )
                            )
                        }
                    }
                }
            }
        }

    companion object {
        private const val TAG = "ShouldCallFantasyLoginU"
    }
}
