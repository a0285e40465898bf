/*
 * Drives fantasy login and the cleanup of local data, publishing the results as LiveData.
 * startListeningLoginChanges mirrors the stored fantasy user into user and isLoggedIn, and feeds
 * core login events through loginFantasyUserAndGetAuthEvent into authEvent. login() marks a login
 * as triggered, then either logs in to fantasy directly or calls FantasyCalmeTra.login(), whose
 * outcome comes back through that login event collector. authEvent acts as a gate for every
 * listener: login events are handled only while it is null or LoginTriggered, and logout clears
 * run only while it is null. Each collector is kept in its own Job, which is cancelled before it
 * is relaunched and again in onCleared.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.interactor.auth.ClearCreateFlowDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.auth.ClearUserDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.auth.GetFantasyUserUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.auth.LoginUserUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.auth.events.EmitClearUserDataEventUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.auth.events.EmitClearUserTeamDataAfterTeamCreationEventUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.auth.events.EmitFantasyLoginEventUseCase
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Hilt supplies the use cases and the Store, so the view model must be obtained through a
 * Hilt-aware factory.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val loginUserUseCase: LoginUserUseCase,
    private val clearUserDataUseCase: ClearUserDataUseCase,
    private val emitFantasyLoginEventUseCase: EmitFantasyLoginEventUseCase,
    private val emitClearUserDataEventUseCase: EmitClearUserDataEventUseCase,
    private val getFantasyUserUseCase: GetFantasyUserUseCase,
    private val emitClearUserTeamDataAfterTeamCreationEventUseCase: EmitClearUserTeamDataAfterTeamCreationEventUseCase,
    private val clearCreateFlowDataUseCase: ClearCreateFlowDataUseCase,
    private val store: Store
) : ViewModel() {

    /**
     * Written only by the fantasy-user collector, so it stays null until
     * startListeningLoginChanges has run and that flow has emitted.
     */
    private var _user: User? = null
    val user: User? get() = _user

    // Jobs
    private var loginJob: Job? = null
    /**
     * Each start method cancels its earlier job before relaunching, so calling it twice still
     * leaves one collector per flow.
     */
    private var loggedInLiveDataJob: Job? = null
    private var loginEventCollectJob: Job? = null
    private var logoutEventCollectJob: Job? = null
    private var clearCreateFlowCollectJob: Job? = null

    // Commands/one-time events
    private var _shouldAutoCreateTeam = MutableLiveData<Event<Boolean>>(null)
    val shouldAutoCreateTeam: LiveData<Event<Boolean>> get() = _shouldAutoCreateTeam

    /**
     * Null means no auth result is pending; resetLoginEvent returns to this state, and both
     * listeners read it as their gate.
     */
    private val _authEvent = MutableLiveData<Event<AuthEvent>>(null)
    val authEvent: LiveData<Event<AuthEvent>> = _authEvent

    // Screen states
    private val _isLoggedIn = MutableLiveData(false)
    /**
     * Both login paths and the completion of loginJob change this, so the last writer decides what
     * the screen shows.
     */
    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> get() = _showLoader

    private fun clearCreateFlowDataWhenTeamCreated() {
        clearCreateFlowCollectJob?.cancel()
        clearCreateFlowCollectJob = viewModelScope.launch {
            // Only true emissions clear the create-team data; false emissions are ignored.
            emitClearUserTeamDataAfterTeamCreationEventUseCase.invoke().collect {
                if (it) {
                    Logger.i(TAG, "clearCreateFlowDataWhenTeamCreated: clearing create team data")
                    clearCreateFlowDataUseCase.invoke()
                }
            }
        }
    }

    fun emitAutoCreateTeam() {
        _shouldAutoCreateTeam.value = Event(true)
    }

    fun isLoggedIn(): LiveData<Boolean> = _isLoggedIn

    private fun listenLoginEvents() {
        loginEventCollectJob?.cancel()
        loginEventCollectJob = viewModelScope.launch {
            emitFantasyLoginEventUseCase.invoke().collect {
                // Drops the event when a different result is still pending: after LoginSuccess, a
                // second core login is ignored until resetLoginEvent or login() replaces that
                // value.
                if (authEvent.value?.peekContent() != null &&
                    authEvent.value?.peekContent() != AuthEvent.LoginTriggered
                ) {
                    return@collect
                } else {
                    when (it) {
                        is EmitFantasyLoginEventUseCase.UseCaseEvent.Failure -> {
                            // The failure message is wrapped in a new Throwable, so observers see
                            // no original stack trace.
                            setAuthEvent(AuthEvent.LoginError(Throwable(it.message)))
                        }

                        is EmitFantasyLoginEventUseCase.UseCaseEvent.Success -> {
                            Logger.i(TAG, "listenLoginEventsOutsideFromGame: doing fantasy user login")
                            // The loader stays on only while the suspended fantasy login runs; the
                            // result is published after it is hidden.
                            setShowLoader(true)
                            val authEvent = loginFantasyUserAndGetAuthEvent(it.token, it.ghUser)
                            setShowLoader(false)
                            setAuthEvent(authEvent)
                        }
                    }
                }
            }
        }
    }

    private fun listenLogoutEventsOutsideFromGame() {
        logoutEventCollectJob?.cancel()
        logoutEventCollectJob = viewModelScope.launch {
            emitClearUserDataEventUseCase.invoke().collect {
                // Clears only when no auth event is pending, so a clear event that arrives while
                // LoginTriggered or a login result is held is skipped.
                if (authEvent.value?.peekContent() == null &&
                    it
                ) {
                    Logger.i(TAG, "listenLogoutEventsOutsideFromGame: clear all user related data from local: ")
                    // NonCancellable lets the clear finish even if stopListeningCleanupEvents or
                    // onCleared cancels the collector partway through.
                    withContext(NonCancellable) {
                        clearUserDataUseCase.invoke()
                    }
                }
            }
        }
    }

    // Logs the core user into fantasy and maps the result to an auth event
    private suspend fun loginFantasyUserAndGetAuthEvent(
        accessToken: String,
        user: com.bradara.calmetra.core.library.model.User
    ): AuthEvent {
        // Reads the current core user once, only to carry isFirstSeason forward; it falls back to
        // 1 when there is no user.
        val existingUser = FantasyCalmeTraAuthManager.user.first()
        return when (
                    val result = loginUserUseCase.invoke(
                        AuthRequest(
                            accessToken,
                            user.refCountryCode,
                            user.refFavClubName,
                            user.username.toString(),
                            user.refId.toString(),
                            user.level,
                            user.levelName,
                            platformId = store.config?.platformIdAndroid ?: 3,
                            profilePic = user.avatar.url,
                            socialId = user.id,
                            userId = user.id,
                            isFirstSeason = existingUser?.isFirstSeason ?: 1
                        )
                    )
                ) {
                    is LoginUserUseCase.UseCaseResult.Failure -> {
                        AuthEvent.LoginError(result.message)
                    }

                    is LoginUserUseCase.UseCaseResult.Success -> {
                        AuthEvent.LoginSuccess(result.user, user)
                    }
                }
            }

    private fun setAuthEvent(value: AuthEvent) {
        // Each call wraps the value in a fresh Event, and setting value requires the main thread,
        // which viewModelScope provides.
        _authEvent.value = Event(value)
    }

    private fun updateIsLoggedInLiveData() {
        loggedInLiveDataJob?.cancel()
        loggedInLiveDataJob = viewModelScope.launch {
            getFantasyUserUseCase.invoke().collect {
                // A null result (no logged-in hub user or no stored fantasy user) leaves _user null,
                // so _isLoggedIn becomes false.
                _user = it?.user
                // Example: the flow emits null, so _user becomes null and isLoggedIn reports
                // false.
                _isLoggedIn.value = _user != null
            }
        }
    }

    fun login() {
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            // Set before either branch so the login event collector accepts the result that
            // FantasyCalmeTra.login() produces.
            setAuthEvent(AuthEvent.LoginTriggered)
            // Already logged in at core level but not in fantasy: log in directly
            if (FantasyCalmeTraAuthManager.isLoggedIn() && _isLoggedIn.value == false) {
                Logger.i("login: directly logging in without listening to core user changes")
                setShowLoader(true)
                val ghUser = FantasyCalmeTraAuthManager.user.first()
                // A missing user or access token turns into a LoginError rather than a login call.
                val token = FantasyCalmeTraAuthManager.token.first()?.accessToken
                setAuthEvent(
                    if (ghUser != null && token != null) {
                        loginFantasyUserAndGetAuthEvent(token, ghUser)
                    } else {
                        AuthEvent.LoginError(Throwable("Auth: Something went wrong!"))
                    }
                )
            } else {
                // The result arrives only through the login event collector, so
                // startListeningLoginChanges must be active or authEvent stays at LoginTriggered.
                FantasyCalmeTra.login()
            }
        }.apply {
            // Runs on normal completion and on cancellation, so a login() call that replaces this
            // job still hides the loader.
            invokeOnCompletion { setShowLoader(false) }
        }
    }

    override fun onCleared() {
        Logger.i(TAG, "onCleared")
        // Cancels all four listener jobs before the base class clears the scope.
        stopListeningLoginChanges()
        stopListeningCleanupEvents()
        super.onCleared()
    }

    sealed class AuthEvent {
        object LoginTriggered : AuthEvent()
        /**
         * Carries both the fantasy user from the login result and the core user that was sent in
         * the request.
         */
        data class LoginSuccess(
            val user: User?,
            val coreUser: com.bradara.calmetra.core.library.model.User
        ) : AuthEvent()

        /**
         * Nullable because the message from a login failure is passed through unchanged.
         */
        data class LoginError(val error: Throwable?) : AuthEvent()
        object LogoutTriggered : AuthEvent()
        data class LogoutError(val error: Throwable) : AuthEvent()
        object LogoutSuccess : AuthEvent()
    }

    fun register() {
        FantasyCalmeTra.register()
    }

    fun resetLoginEvent() {
        // Clearing to null reopens the gate for both the login listener and the logout listener.
        _authEvent.value = null
    }

    fun setShowLoader(show: Boolean) {
        _showLoader.value = show
    }

    fun startListeningCleanupEvents() {
        // Launches the logout-clear collector and the team-creation clear collector; each replaces
        // any earlier one.
        listenLogoutEventsOutsideFromGame()
        clearCreateFlowDataWhenTeamCreated()
    }

    fun startListeningLoginChanges() {
        // Starts the user mirror before the event listener, so _isLoggedIn is being kept current
        // before login events are handled.
        updateIsLoggedInLiveData()
        listenLoginEvents()
    }

    fun stopListeningCleanupEvents() {
        Logger.i(TAG, "stopListeningLogoutChanges:Cancel jobs")
        // Does not undo a clear that is already running, because that clear is NonCancellable.
        logoutEventCollectJob?.cancel()
        clearCreateFlowCollectJob?.cancel()
    }

    fun stopListeningLoginChanges() {
        Logger.i(TAG, "stopListeningLoginChanges:Cancel jobs")
        // After this, isLoggedIn keeps its last value and no login result from
        // FantasyCalmeTra.login() reaches authEvent.
        loggedInLiveDataJob?.cancel()
        loginEventCollectJob?.cancel()
    }

    companion object {
        private const val TAG = "AuthViewModel"
    }
}
