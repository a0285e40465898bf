package androidx.compose.foundation.text.selection

import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum_androidKt
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment
import kotlin.jvm.internal.Ref

class j_2 : Function0<Any?> {

    @JvmField val a: Int
    @JvmField val b: Int
    @JvmField val c: Any?

    constructor(index: Int, target: Any?, kind: Int) {
        this.a = kind
        this.b = index
        this.c = target
    }

    /**
     * Differs from the first constructor only in argument order. Both store kind in a and the
     * index in b.
     */
    constructor(target: Any?, index: Int, kind: Int) {
        this.a = kind
        this.c = target
        this.b = index
    }

    override fun invoke(): Any? {
        when (this.a) {
            0 -> return (this.c as SelectableInfo).f.b.d(this.b)
            1 -> {
                val model = this.c as BracketViewUiModel
                val round: BracketRound = model.rounds[this.b]
                // A round flagged as single item counts as one, whatever its items list holds.
                return if (round.isSingleItem()) 1 else round.items.size
            }
            2 -> {
                val state = this.c as State<*>
                val base = (state.value as Number).toInt() * 120
                // With a state value of 2 and b of 3: 3*8 + 2*12 + 2*120 = 24 + 24 + 240 = 288.
                return this.b * 8 + ((state.value as Number).toInt() * (this.b * 4) + base)
            }
            3 -> {
                val fragment = this.c as MyTeamFragment
                return MyTeamFragment.provideForIndex(this.b, fragment)
            }
            else -> {
                val counter = this.c as Ref.IntRef
                // The counter advances on every call and wraps by b, so the strings repeat in
                // order. A b of zero throws ArithmeticException.
                return LoremIpsum_androidKt.a[counter.element++ % this.b] as String
            }
        }
    }
}
