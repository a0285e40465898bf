/*
 * Binds one list row for a private league the user can reactivate, as admin, or rejoin, as a
 * member. load casts the item, sets the league name, then hands text and click wiring to bindAdmin
 * or bindNonAdmin according to isAdmin. Afterwards it sets which buttons are visible from
 * isRequested and isAdmin. Clicks go through top-level helper functions to the holder's nullable
 * listener with the league item. Every label and tooltip text is looked up through the Store
 * carried on the UI item.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueReactivateRejoinBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

class ReactivateRejoinViewHolder(private val binding: UclfantasyItemLeagueReactivateRejoinBinding) :
    LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {



    override fun load(data: LeagueUiItem) {
        // The cast throws ClassCastException for any other LeagueUiItem subtype, so the adapter
        // must send only ReactivateOrRejoinLeague items to this holder.
        val itemData = (data as LeagueUiItem.ReactivateOrRejoinLeague).privateLeagueItem

        binding.tvLeagueName.text = itemData.leagueName

        // Any value other than 1, not just 0, takes the member path.
        if (itemData.isAdmin != 1) {
            bindNonAdmin(itemData, data.store)
        } else {
            bindAdmin(itemData, data.store)
        }
        // Visibility is set here rather than in the bind functions, and every branch sets all
        // three buttons, so a recycled row never keeps an earlier row's state. A pending request
        // (isRequested 1) hides all actions.
        if (itemData.isRequested == 1) {
            binding.btnDeleteLeague.hide()
            binding.btnIgnoreLeague.hide()
            binding.btnRejoinReactivateLeague.hide()
        } else {
            // Admins get delete and members get ignore; the other button is made invisible.
            if (itemData.isAdmin == 1) {
                binding.btnDeleteLeague.show()
                binding.btnIgnoreLeague.invisible()
            } else {
                binding.btnDeleteLeague.invisible()
                binding.btnIgnoreLeague.show()
            }
            binding.btnRejoinReactivateLeague.show()
        }

    }

    private fun bindAdmin(
        itemData: PrivateLeagueItem,
        store: Store
    ) {
        binding.btnDeleteLeague.text = store.getTranslation("lgPrvLeagueDelete")

        // For example, memberRequest 1 gives "1 " plus lgMemberRequestedSingle, and 3 gives "3 "
        // plus lgMemberRequested.
        binding.tvLeagueDesc.text = if (itemData.memberRequest == 1) {
            "${itemData.memberRequest} ${store.getTranslation("lgMemberRequestedSingle")}"
        } else {
            "${itemData.memberRequest} ${store.getTranslation("lgMemberRequested")}"
        }

        binding.btnRejoinReactivateLeague.text = store.getTranslation("lgReactive")
        // Listeners are reassigned on every bind, so each lambda captures the item currently shown
        // rather than one from an earlier bind.
        binding.btnRejoinReactivateLeague.setOnClickListener {
            reactivateLeagueAction(this, itemData, it)
        }
        binding.btnDeleteLeague.setOnClickListener {
            deletePrevLeagueAction(this, itemData, it)
        }
        binding.ivTooltip.setOnClickListener {
            showAdminTooltipAction(store, it)
        }
    }

    private fun bindNonAdmin(
        itemData: PrivateLeagueItem,
        store: Store
    ) {
        binding.btnIgnoreLeague.text = store.getTranslation("ignore")

        val youRequestedOnlyOne = "${store.getTranslation("youNew")} " +
                store.getTranslation("lgRequestedSingle")

        val betweenMemberRequestedSingular = store.getTranslation("lgMemberRequestedSingle")
        val youText = store.getTranslation("lgYou")
        val betweenMemberRequestedPlural = store.getTranslation("lgMemberRequested")

        // When the user has requested (isRequested 1), the count includes them, so the text reads
        // "you" plus the others. For example, 2 gives lgYou, then "1", then the singular phrase,
        // and 4 gives lgYou, then "3", then the plural phrase. When the user has not requested,
        // the raw count is shown.
        fun getLeagueDescription(memberRequest: Int): String? {
            when {
                memberRequest == 1 -> {
                    return if (itemData.isRequested == 1) {
                        youRequestedOnlyOne
                    } else {
                        "$memberRequest $betweenMemberRequestedSingular"
                    }
                }

                memberRequest == 2 -> {
                    return if (itemData.isRequested == 1) {
                        "$youText ${memberRequest - 1} $betweenMemberRequestedSingular"
                    } else {
                        "$memberRequest $betweenMemberRequestedPlural"
                    }
                }

                // Catches 0 and anything from 3 up, since 1 and 2 matched above.
                memberRequest >= 0 -> {
                    return if (itemData.isRequested == 1) {
                        "$youText ${memberRequest - 1} $betweenMemberRequestedPlural"
                    } else {
                        "$memberRequest $betweenMemberRequestedPlural"
                    }
                }

                else -> {
                    // Negative counts return null, which clears the description text.
                    return null
                }
            }

        }
        Logger.i("bindNonAdmin: ${itemData.leagueName}" + ":member:" + (itemData.memberRequest))
        binding.tvLeagueDesc.text = getLeagueDescription(itemData.memberRequest)

        binding.btnRejoinReactivateLeague.text = store.getTranslation("lgRejoin")
        binding.btnRejoinReactivateLeague.setOnClickListener {
            rejoinLeagueAction(this, itemData, it)
        }
        binding.btnIgnoreLeague.setOnClickListener {
            deletePrevMemberLeagueAction(this, itemData, it)
        }
        binding.ivTooltip.setOnClickListener {
            showNonAdminTooltipAction(store, it)
        }
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyItemLeagueReactivateRejoinBinding {
            return UclfantasyItemLeagueReactivateRejoinBinding.inflate(layoutInflater, parent, false)
        }
    }
}

/**
 * The listener is nullable, so a click made before one is attached does nothing.
 */
private fun reactivateLeagueAction(
    holder: ReactivateRejoinViewHolder,
    item: PrivateLeagueItem,
    view: View
) {
    holder.listener?.onReactivateLeague(item)
}

private fun deletePrevLeagueAction(
    holder: ReactivateRejoinViewHolder,
    item: PrivateLeagueItem,
    view: View
) {
    holder.listener?.onDeletePrevLeague(item)
}

private fun showAdminTooltipAction(store: Store, view: View) {
    val tooltipItem = TooltipContent(store.getTranslation("lgAdminTooltip"))
    view.showFantasyBalloon(tooltipItem, 0.7f)
}

private fun rejoinLeagueAction(
    holder: ReactivateRejoinViewHolder,
    item: PrivateLeagueItem,
    view: View
) {
    holder.listener?.onRejoinLeague(item)
}

private fun deletePrevMemberLeagueAction(
    holder: ReactivateRejoinViewHolder,
    item: PrivateLeagueItem,
    view: View
) {
    holder.listener?.onDeletePrevMemberLeague(item)
}

private fun showNonAdminTooltipAction(
    store: Store,
    view: View
) {
    val tooltipItem = TooltipContent(store.getTranslation("lgNonAdminTooltip"))
    view.showFantasyBalloon(tooltipItem, 0.7f)
}
