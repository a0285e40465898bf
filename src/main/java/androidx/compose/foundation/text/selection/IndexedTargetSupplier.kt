package androidx.compose.foundation.text.selection

import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum_androidKt
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment
import kotlin.jvm.internal.Ref

class IndexedTargetSupplier : Function0<Any?> {

    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val target: Any?

    constructor(index: Int, target: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.target = target
    }

    /**
     * Differs from the first constructor only in argument order. Both store each argument in the
     * field of the same name.
     */
    constructor(target: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return (this.target as SelectableInfo).f.b.d(this.index)
            1 -> {
                val model = this.target as BracketViewUiModel
                val round: BracketRound = model.rounds[this.index]
                // A round flagged as single item counts as one, whatever its items list holds.
                return if (round.isSingleItem()) 1 else round.items.size
            }
            2 -> {
                val state = this.target as State<*>
                val base = (state.value as Number).toInt() * 120
                // With a state value of 2 and index of 3: 3*8 + 2*12 + 2*120 = 24 + 24 + 240 = 288.
                return this.index * 8 + ((state.value as Number).toInt() * (this.index * 4) + base)
            }
            3 -> {
                val fragment = this.target as MyTeamFragment
                return MyTeamFragment.provideForIndex(this.index, fragment)
            }
            else -> {
                val counter = this.target as Ref.IntRef
                // The counter advances on every call and wraps by index, so the strings repeat in
                // order. An index of zero throws ArithmeticException.
                return LoremIpsum_androidKt.a[counter.element++ % this.index] as String
            }
        }
    }
}
