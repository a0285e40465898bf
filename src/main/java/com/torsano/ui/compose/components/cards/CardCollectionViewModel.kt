/*
 * Loads one card collection by its id through the sorting use case, turns it into UI models and
 * publishes loading, error and content through a single state flow. Three coroutines started in
 * init react to the collection's lifecycle events and to media side effects from the action
 * manager. firstCard holds the behavior of the first loaded card's theme, and it decides whether a
 * foreground return or a resume triggers another load. Every load goes through reloadCards, which
 * lets only one fetch run at a time. Card taps are dispatched through the action manager, and each
 * tap can schedule a reload.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.CompletedEvent
import com.torsano.DismissedEvent
import com.torsano.LoadingError
import com.torsano.Storyteller
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.entities.card.CardBehaviorModel
import com.torsano.domain.entities.card.CardOrdering
import com.torsano.domain.settings.entities.ActionType
import com.torsano.domain.usecases.analytics.AnalyticsUseCase2
import com.torsano.domain.usecases.card.AddLikedCardIdsUseCase
import com.torsano.domain.usecases.card.AddSeenCardIdsUseCase
import com.torsano.domain.usecases.card.GetSortedCardCollectionUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.lifecycle.AppLifecycleListener
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only the fetch use case, the action manager and the action params are read by the shown members,
 * and actionParams goes unchanged into every card action.
 */
internal class CardCollectionViewModel(
    private val exoPlayerFactory: CardExoPlayerFactory,
    private val themeHolder: ThemeHolder,
    private val loggingService: BaseLogger,
    private val actionManager: ActionManager,
    private val collectionId: String,
    private val actionParams: HashMap<String, Any>?,
    private val getCardCollectionUseCase: GetSortedCardCollectionUseCase,
    private val cardAnalyticsTacker: AnalyticsUseCase2,
    private val cardAddTappedUseCase: AddSeenCardIdsUseCase,
    private val cardAddViewedUseCase: AddLikedCardIdsUseCase,
) : ViewModel() {
    /**
     * Set after each successful load from the first card's theme behavior. It is null before the
     * first load and whenever the collection is null or empty, and in that case neither reload
     * trigger fires.
     */
    private var firstCard: CardBehaviorModel? = null
    /**
     * Checked together with reloadOnExit when ON_RESUME arrives.
     */
    private var reloadPending = false
    private val uiStateFlow = MutableStateFlow(CardCollectionUiState())
    val uiState: StateFlow<CardCollectionUiState> = uiStateFlow.asStateFlow()
    /**
     * Starts at ON_ANY, which matches no branch in the collectors below, so nothing happens until
     * a real event is set.
     */
    private val lifecycleEventFlow: MutableStateFlow<Lifecycle.Event> =
        MutableStateFlow(Lifecycle.Event.ON_ANY)

    /**
     * When the listener is called and the first card asks for a reload on foreground, a coroutine
     * suspends until ON_RESUME is the flow's value. If it is already the value, the reload starts
     * at once, because a StateFlow hands new collectors its current value.
     */
    private val applicationLifecycleListener = AppLifecycleListener {
        firstCard?.let { card ->
            if (card.reloadOnForeground) {
                this@CardCollectionViewModel.viewModelScope.launch {
                    val event = lifecycleEventFlow.filter { it == Lifecycle.Event.ON_RESUME }.firstOrNull()
                    if (event != null) {
                        reloadCards()
                    }
                }
            }
        }
    }

    /**
     * Holds the running fetch, so reloadCards can ignore a request while one is still active.
     */
    private var cardsJob: Job? = null

    init {
        viewModelScope.launch {
            lifecycleEventFlow.collect { lifecycleEvent ->
                when (lifecycleEvent) {
                    // The listener is registered on ON_START and removed on ON_DESTROY. onCleared
                    // also removes it, which covers a ViewModel cleared without ON_DESTROY.
                    Lifecycle.Event.ON_START -> {
                        Storyteller.internalApplicationLifecycleListener
                            .addApplicationLifecycleListener(applicationLifecycleListener)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        Storyteller.internalApplicationLifecycleListener
                            .removeApplicationLifecycleListener(applicationLifecycleListener)
                    }
                    else -> {}
                }
            }
        }

        viewModelScope.launch {
            lifecycleEventFlow.collect { lifecycleEvent ->
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    firstCard?.let { card ->
                        if (card.reloadOnExit && reloadPending) {
                            reloadCards()
                        }
                    }
                    // Cleared on every ON_RESUME, whether or not a reload ran.
                    reloadPending = false
                }
            }
        }

        viewModelScope.launch {
            // Only MediaLoadingEvent changes state here. Dismissed and error events clear
            // isActionContentLoading, and a completed event sets it.
            actionManager.sideEffectFlow.collect {
                when (it) {
                    is ActionSideEffect.MediaLoadingEvent -> {
                        when (it.event) {
                            is DismissedEvent,
                            is LoadingError,
                            -> {
                                uiStateFlow.update { state ->
                                    state.copy(isActionContentLoading = false)
                                }
                            }

                            is CompletedEvent -> {
                                uiStateFlow.update { state ->
                                    state.copy(isActionContentLoading = true)
                                }
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
        // The first load starts as soon as the ViewModel is built, before any lifecycle event
        // arrives.
        reloadCards()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the action manager's own scope, since viewModelScope does not own it.
        actionManager.scope.cancel()
        Storyteller.internalApplicationLifecycleListener
            .removeApplicationLifecycleListener(applicationLifecycleListener)
    }

    fun reloadCards() {
        // Extra requests are dropped, not queued. For example, a tap-triggered reload made during
        // the initial fetch does nothing.
        if (cardsJob?.isActive == true) {
            return
        }
        cardsJob = viewModelScope.launch {
            getCardsCollection()
        }
    }

    private suspend fun getCardsCollection() {
        // runCatching turns any Throwable from the use case into the failure branch instead of
        // letting it cancel the coroutine.
        runCatching { getCardCollectionUseCase.getSortedCardCollection(collectionId) }
            .onSuccess { cardCollection ->
                val cardCollectionUiModel = if (cardCollection != null) {
                    CardCollectionUiModel(
                        id = cardCollection.id,
                        name = cardCollection.name,
                        categories = cardCollection.categories?.toPersistentList(),
                        categoryDetails = cardCollection.categoryDetails?.toPersistentList(),
                        cards = cardCollection.cards.map {
                            CardUiModel(
                                id = it.id,
                                title = it.title,
                                subHeading = it.subHeading,
                                background = it.background,
                                aspectRatio = it.aspectRatio,
                                textOverContent = it.textOverContent,
                                action = it.action,
                                theme = cardCollection.theme,
                                buttonText = it.buttonText,
                                interactionStatus = it.interactionStatus
                            )
                        }.toPersistentList(),
                        orderingMode = cardCollection.ordering
                    )
                } else {
                    // A null collection from the use case gives a state with no content and no
                    // error.
                    null
                }
                uiStateFlow.update {
                    // The whole state is replaced rather than copied, so an error left from an
                    // earlier failed load is cleared.
                    CardCollectionUiState(
                        isLoading = false,
                        error = null,
                        cardCollection = cardCollectionUiModel,
                        isActionContentLoading = false
                    )
                }
                // Read back from the new state, so it follows the first card after sorting.
                firstCard = uiStateFlow.value.cardCollection?.cards?.firstOrNull()?.theme?.behavior
            }.onFailure { error ->
                uiStateFlow.update {
                    // Keeps the previously loaded collection, so a failed reload shows its error
                    // over the old cards.
                    it.copy(isLoading = false, error = error.message, isActionContentLoading = false)
                }
            }
    }

    fun handleCardAction(activity: Activity, cardModel: CardUiModel) {
        viewModelScope.launch {
            val isValidAction = actionManager.dispatchAction(
                activity,
                ActionWrapper.Card(cardModel.action, actionParams),
            )
            val possibleFollowupActions = listOf(
                ActionType.CLIP,
                ActionType.CLIP_COLLECTION,
                ActionType.STORY,
                ActionType.STORY_CATEGORY,
            )

            // The button shows only when dispatch succeeded and the action type is one of the four
            // follow-up types. A valid STORY action shows it, while an invalid CLIP action or any
            // valid action of another type hides it.
            cardModel.isButtonVisible.value =
                isValidAction && possibleFollowupActions.contains(cardModel.action.type)

            // With TAPPED ordering the list is fetched again one second after each tap. If a fetch
            // is still running at that point, reloadCards skips this one.
            if (uiStateFlow.value.cardCollection?.orderingMode == CardOrdering.TAPPED) {
                delay(1000)
                reloadCards()
            }
        }
    }

}
