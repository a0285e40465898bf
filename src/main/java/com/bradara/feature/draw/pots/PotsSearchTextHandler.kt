/*
 * Forwards a string to the view model: index 0 calls onTeamClick, and every other index calls
 * onPotClick.
 */
package com.bradara.feature.draw.pots

class PotsSearchTextHandler(
    @JvmField val viewModel: IPotsScreenViewModel,
    @JvmField val index: Int
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        when (index) {
            0 -> viewModel.onTeamClick(value)
            else -> viewModel.onPotClick(value)
        }
    }
}
