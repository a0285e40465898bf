/*
 * Wraps one fragment action in a no-argument function, with the integer type given at construction
 * choosing which action runs on each call.
 */
package hospitality

import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment

class HospitalityAction(
    private val fragment: HospitalityComposeFragment,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        // Types 0, 1 and 2 pick fixed actions; any other value, such as 3 or -1, opens settings.
        when (type) {
            1 -> fragment.navigator.navigateBack()
            2 -> fragment.navigator.navigateToDetails()
            0 -> fragment.pushChannelManager.updatePushChannelList()
            else -> fragment.navigator.navigateToSettings()
        }
    }
}
