/*
 * Packs a deferred call into a zero-argument function object: an int code picks one of six
 * branches in invoke, and two untyped slots plus an int are cast and handed to that branch. The
 * constructors only store values, so nothing runs until invoke is called, and every call runs the
 * branch again. Codes 0 to 4 call other functions or build descriptors, while any other code
 * records a card click and opens match group details. A slot whose runtime type does not match its
 * branch's cast throws ClassCastException, but only when invoke runs.
 */
package com.bradara.calmetra.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.card.matchgroup.toMatchGroupDetailsArgs
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.screens.dialogs.buildPlayerGroups
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesFragment
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import okhttp3.internal.http2.Http2Connection

/** Runs one of several deferred actions, chosen by [kind], on the captured arguments. */
class ActionDispatcher : () -> Any? {
    /**
     * The opt-in is needed because the serialization library marks buildSerialDescriptor as
     * internal API.
     */
    @OptIn(InternalSerializationApi::class)
    override operator fun invoke(): Any? = when (kind) {
        0 -> createParams(first as DB, second as API, index)
        1 -> buildPlayerGroups(first as State<*>, index, second as MutableState<*>)
        2 -> MatchesFragment.trackMatchdayScreen(first as MatchesFragment, index, second as MutableState<*>)
        3 -> run {
            val name = first as String
            val descriptor = second as EnumDescriptor

            // The index sets the array length, and each element is named after the enum element at
            // the same position; for example, name "Color" with elements RED and GREEN and index 2
            // gives descriptors "Color.RED" and "Color.GREEN".
            arrayOfNulls<SerialDescriptor>(index).apply {
                for (i in this.indices) {
                    set(i, buildSerialDescriptor("$name.${descriptor.getElementName(i)}", StructureKind.OBJECT))
                }
            }
        }
        4 -> Http2Connection.a(first as Http2Connection, index, second as List<*>)
        else -> {
            // Every code other than 0 to 4 lands here, including negative ones.
            val wrapper = first as MatchWrapper
            val model = second as MatchFormGuideModel
            val matchId = wrapper.match.matchId
            val title = TrackingNamingHelper.formatMatchName(
                "Form guide - ",
                model.homeTeam.name,
                model.awayTeam.name,
                " vs "
            )
            val builder = CardTrackingModel.Builder(
                title,
                "match grouped mini card",
                CardTrackingModelFactory.competition.competitionId
            )
            builder.matchId = matchId
            // The card's position in the tracking event is the stored index.
            builder.position = index
            CardClickTracker.track(builder.build())
            UefaCoreConfiguration.getInstance().navigator.get()
                .openMatchGroupDetails(toMatchGroupDetailsArgs(wrapper))
            // Returns Unit so that this branch also yields a value.
            Unit
        }
    }

    /**
     * Selects the invoke branch; the third constructor always sets it to 3.
     */
    val kind: Int
    val index: Int
    /**
     * Both slots are untyped, and each branch casts them to the types it needs.
     */
    val first: Any?
    val second: Any?

    @Suppress("UNUSED")
    constructor(first: Any?, second: Any?, index: Int, kind: Int) {
        // Stores the arguments unchanged.
        this.kind = kind
        this.first = first
        this.second = second
        this.index = index
    }

    /**
     * Same as the first constructor except for parameter order, with index second.
     */
    @Suppress("UNUSED")
    constructor(first: Any?, index: Int, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.index = index
        this.second = second
    }

    @Suppress("UNUSED")
    constructor(index: Int, first: String, second: EnumDescriptor) {
        // This constructor is tied to the enum-descriptor branch.
        this.kind = 3
        this.index = index
        this.first = first
        this.second = second
    }
}
