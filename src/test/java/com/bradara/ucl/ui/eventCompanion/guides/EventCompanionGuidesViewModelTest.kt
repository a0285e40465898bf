/*
 * Checks that a slow article load for an earlier selected city cannot overwrite the state of the
 * city selected after it. The stubbed eidos API holds its first getArticleDetailByUrl call on a
 * gate and answers every later call at once with null. The test switches the selected-city flow
 * while that first call is held. It then opens the gate, drains the main looper and checks the
 * shown state is still the same object.
 */
package com.bradara.ucl.ui.eventCompanion.guides

import android.app.Application
import android.os.Looper
import com.bradara.android.core.rest.repository.EventCompanionRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.settle
import com.bradara.android.core.testing.stub
import com.bradara.android.core.testing.unused
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.features.eidos.api.IEidosApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The event companion's guides page, its cities' articles read from a fake eidos API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCompanionGuidesViewModelTest {

    private val fixture = SettingsFixture()
    private val rsRepository = fixture.rsRepository

    /**
     * A minimal city built from one id, which fills several of its string parameters; its
     * competition is "1", the same value the view model is given first.
     */
    private fun city(id: String) = EventCompanionCity(id, emptyMap(), null, "", "", id, id, id, competitionId = "1")

    @Test
    fun aCitysLoadThatEndsAfterAnotherCityWasSelectedLeavesTheSelectedCitysState() {
        // The first city's article is held until the gate opens; the next city's answers at once, with nothing.
        val gate = CompletableDeferred<Unit>()
        // Counts only getArticleDetailByUrl calls, because the && skips the increment for other
        // names; so only the first such call is held, and settle waits for it.
        var calls = 0
        val api = stub<IEidosApi> { name, args ->
            if (name == "getArticleDetailByUrl" && calls++ == 0) {
                // A stub answers a suspend method through its last argument, the continuation.
                // While the gate is closed, starting the block on that continuation returns
                // COROUTINE_SUSPENDED, so the caller stays suspended until the gate completes and
                // then resumes with null.
                suspend { gate.await(); null }.startCoroutineUninterceptedOrReturn(args!!.last() as Continuation<Any?>)
            } else null
        }
        val hls = stub<IHLSRSProvider> { name, _ -> if (name == "getRsRepository") rsRepository else null }
        val selected = MutableStateFlow<EventCompanionCity?>(city("a"))
        val viewModel = EventCompanionGuidesViewModel(
            "1", selected, EventCompanionRepository(fixture.eidosRepository(api)), Environment.PROD, fixture.languageService(hls),
            unused<SponsorsService>(), fixture.getter, unused<TicketsAndBenefitsRepository>(),
        )
        // Waits until city a's request is in flight, so the switch below happens while it is held.
        settle { calls == 1 }

        selected.value = city("b")
        // City b's load gets null at once, and the view model settles on an Error for it.
        settle { viewModel.uiStateFlow.value is UIState.Error }
        val shown = viewModel.uiStateFlow.value as UIState.Error
        // Opening the gate resumes city a's stale load, and idling the main looper runs whatever
        // it posts before the check.
        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame compares identity, so a new but equal Error from the stale load would fail
        // the test too.
        assertSame(shown, viewModel.uiStateFlow.value)
    }
}
