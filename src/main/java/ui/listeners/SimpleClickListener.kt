package ui.listeners

import android.view.View
import com.torsano.modules.ads.logging.AdLogger
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial.PreTutorialFragment
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment

class SimpleClickListener(
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Setting this listener makes the overlay clickable, so it absorbs the click;
                // logging is all it does.
                AdLogger.log("Image ad overlay clicked - consuming click")
            }

            1 -> {
                PreTutorialFragment.onMenuClick(v)
            }

            2 -> {
                SubstituteTeamFragment.consumeClick(v)
            }

            3 -> {
                SquadSelectionFragment.consumeClick(v)
            }

            4 -> {
                TransferSummaryFragment.onLoaderClick(v)
            }
            else -> {
                // Every kind outside 0 to 4, negatives included, opens the profile with a null
                // argument.
                UefaCoreConfiguration.getInstance().openers.profile.open(null)
            }
        }
    }
}
