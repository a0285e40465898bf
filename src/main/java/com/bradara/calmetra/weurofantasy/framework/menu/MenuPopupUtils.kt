/*
 * Builds and shows the overflow menu used on fantasy screens. createMoreMenuPopup wraps the menu
 * items in a CustomArrayAdapter and passes it to MenuPopupUtils.createMenuPopup. setUpMenuItems
 * turns an ImageButton into the menu button: it routes each selected MenuItemEnum to a dialog, a
 * navigation or a team reset, and before each opening it recomputes whether RESET_TEAM is enabled.
 * Touching the button refreshes the list, and the click that follows shows the popup aligned to
 * the button's end edge. showAsDropDown centres a popup on screen by adding up the anchor's left
 * offsets through its ancestors.
 */
package com.bradara.calmetra.weurofantasy.framework.menu

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPopupLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.CustomArrayAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.getSafeChildFragmentManager
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab
import com.bradara.calmetra.weurofantasy.framework.ui.home.myteam.MyTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import com.bradara.calmetra.weurofantasy.framework.ui.team.squad.SquadSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment
import kotlinx.coroutines.launch

/**
 * Creates the "more" menu popup anchored to [anchor].
 * When [refreshMenuItems] is set, it is applied to [menuItems] each time the anchor is touched
 * and the resulting list is submitted to the adapter.
 */
private fun createMoreMenuPopup(
    anchor: View,
    menuItems: List<SpinnerItem<MenuItemEnum>>,
    onItemSelected: (SpinnerItem<MenuItemEnum>) -> Unit,
    gravity: Int = Gravity.CENTER,
    refreshMenuItems: ((List<SpinnerItem<MenuItemEnum>>) -> List<SpinnerItem<MenuItemEnum>>)? = null
): PopupWindow {
    val context = anchor.context
    // Both binding lambdas set the same gravity and label and clear the background; they differ
    // only in where the enabled state goes, on text1 in the first and on the row root in the
    // second.
    val adapter = CustomArrayAdapter(
        context,
        menuItems,
        WeurofantasyItemPopupLayoutBinding::inflate,
        { binding, item ->
            binding.text1.gravity = gravity
            binding.text1.text = item.label
            binding.text1.background = null
            binding.text1.isEnabled = item.isEnabled
        },
        { rowBinding, item ->
            rowBinding.text1.gravity = gravity
            rowBinding.text1.text = item.label
            rowBinding.root.isEnabled = item.isEnabled
            rowBinding.text1.background = null
        }
    )
    // A tap delivers touch events before the click, so the refreshed list is submitted before the
    // popup opens. The listener sees every touch event (down, move, up), so the refresh can run
    // several times in one tap.
    anchor.setOnTouchListener { _, _ ->
        refreshMenuItems?.invoke(menuItems)?.let { adapter.submitList(it) }
        // Returning false leaves the event unconsumed, so the button's own click handling, and
        // with it the popup, still runs.
        false
    }
    return MenuPopupUtils.createMenuPopup(
        anchor,
        { onItemSelected(it) },
        0.5f,
        menuItems = menuItems,
        adapter = adapter,
        popUpBackground = R.drawable.weurofantasy_bg_curve_white_5dp,
        isGreen = false,
        gravity = gravity
    )
}

/**
 * Sets up this button as the "more" menu button showing [menuItems].
 * If [handleMenuItemCallback] returns `true` for the selected item, the default handling is skipped.
 */
fun ImageButton.setUpMenuItems(
    menuItems: List<SpinnerItem<MenuItemEnum>>,
    fragment: Fragment,
    store: Store,
    teamManager: TeamManager? = null,
    dismissDialogFragmentCallback: (String) -> Unit = {},
    handleHomeTabNavigation: (HomeTab) -> Unit = {},
    handleMenuItemCallback: (MenuItemEnum) -> Boolean = { false }
) {
    // Gravity.START aligns the row text and the popup, and the trailing lambda is the
    // refreshMenuItems function that decides whether RESET_TEAM is enabled.
    val listPopupWindow = createMoreMenuPopup(
        this,
        menuItems,
        onItemSelected@{ item ->
            hideKeyboard()
            // An item the caller's callback claims by returning true skips all default handling.
            // An item with null data skips the callback and falls to the no-op else branch.
            if (item.data?.let { handleMenuItemCallback(it) } == true) return@onItemSelected
            when (item.data) {
                MenuItemEnum.NOTIFICATION_CHANNEL -> {
                    fragment.getSafeChildFragmentManager()?.let {
                        NotificationChannelSettingsDialogFragment.show(
                            it,
                            NotificationChannelSettingsDialogFragment.InvokedFrom.MENU
                        )
                    }
                }

                // SquadSelectionFragment resets the team being created, and every other screen
                // resets the existing team. With a null teamManager nothing happens and no reload
                // is triggered.
                MenuItemEnum.RESET_TEAM -> {
                    if (fragment is SquadSelectionFragment) {
                        teamManager?.resetCreateTeam()?.triggerReloadViews()
                    } else {
                        teamManager?.resetTeam()?.triggerReloadViews()
                    }
                }

                MenuItemEnum.HOW_TO_SCORE -> {
                    fragment.getSafeChildFragmentManager()?.let {
                        HowToScoreDialogFragment.show({
                            // The built-in article id is used when either the config or its rules
                            // article id is null.
                            val articleId = store.config?.editorialRulesArticleId ?: "WEURO.FANTASY.RULES"
                            fragment.fantasyNavigate(ArticleFragment.newInstance(articleId), "ArticleFragment")
                        }, it)
                    }
                }

                MenuItemEnum.MATCHES -> {
                    fragment.getSafeChildFragmentManager()?.let {
                        // The first callback reports the sheet's dismissal by its tag. The second
                        // opens the chosen match on the view lifecycle scope, so the coroutine is
                        // cancelled when that lifecycle is destroyed.
                        FixturesBottomSheetFragment.show(
                            it,
                            { dismissDialogFragmentCallback("FixturesBottomSheetFrag") },
                            { mdId, match, score ->
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    // When the menu's fragment sits inside HomeFragment, the
                                    // detail screen is pushed from HomeFragment rather than from
                                    // the child tab.
                                    val homeFragment = fragment.parentFragment as? HomeFragment
                                    if (homeFragment != null) {
                                        homeFragment.fantasyNavigate(
                                            MatchDetailComposeFragment.newInstance(mdId, match.mId.toString(), score),
                                            "MatchDetailComposeFragment"
                                        )
                                    } else {
                                        fragment.fantasyNavigate(
                                            MatchDetailComposeFragment.newInstance(mdId, match.mId.toString(), score),
                                            "MatchDetailComposeFragment"
                                        )
                                    }
                                }
                            }
                        )
                    }
                }

                MenuItemEnum.RULES -> {
                    // Same fallback article id as HOW_TO_SCORE, but the article opens directly
                    // with no dialog in between.
                    val articleId = store.config?.editorialRulesArticleId ?: "WEURO.FANTASY.RULES"
                    fragment.fantasyNavigate(ArticleFragment.newInstance(articleId), "ArticleFragment")
                }

                MenuItemEnum.EDIT_TEAM_NAME, MenuItemEnum.TEAM_NAME -> {
                    fragment.fantasyNavigate(EditTeamNameFragment(), EditTeamNameFragment.TAG)
                }

                MenuItemEnum.ACHIEVEMENT -> FantasyCalmeTra.openAchievementScreen()

                // Inside HomeFragment, leagues is a tab, so the caller switches tabs. Anywhere
                // else a LeagueHomeFragment is pushed.
                MenuItemEnum.LEAGUES -> {
                    if (fragment.parentFragment is HomeFragment) {
                        handleHomeTabNavigation(HomeTab.Leagues())
                    } else {
                        fragment.fantasyNavigate(LeagueHomeFragment(), "LeagueHomeFragment")
                    }
                }

                MenuItemEnum.POINTS_SUMMARY -> {
                    val parentFragment = fragment.parentFragment
                    // POINTS_SUMMARY and TRANSFER_SUMMARY follow the same rule: navigate from the
                    // HomeFragment parent if there is one, otherwise from the fragment itself.
                    if (parentFragment is HomeFragment) {
                        parentFragment.fantasyNavigate(ComposePointSummaryFragment(), "ComposePointSummaryFragment")
                    } else {
                        fragment.fantasyNavigate(ComposePointSummaryFragment(), "ComposePointSummaryFragment")
                    }
                }

                MenuItemEnum.TRANSFER_SUMMARY -> {
                    val parentFragment = fragment.parentFragment
                    if (parentFragment is HomeFragment) {
                        parentFragment.fantasyNavigate(TransferHistoryFragment(), "TransferHistoryFragment")
                    } else {
                        fragment.fantasyNavigate(TransferHistoryFragment(), "TransferHistoryFragment")
                    }
                }

                MenuItemEnum.MY_TEAM -> {
                    // Like LEAGUES, MY_TEAM becomes a tab switch under HomeFragment and a pushed
                    // MyTeamFragment elsewhere.
                    if (fragment.parentFragment is HomeFragment) {
                        handleHomeTabNavigation(HomeTab.MyTeam())
                    } else {
                        fragment.fantasyNavigate(MyTeamFragment(), "MyTeamFragment")
                    }
                }

                MenuItemEnum.DUMMY_INSTA_STORY -> {
                    // A warning appears only when Instagram sharing cannot be handled. When it
                    // can, this branch does nothing more.
                    if (!FantasyCalmeTra.canHandleShareToInstagram()) {
                        fragment.showMessage(MessageData.warning("Instagram not installed!"), null)
                    }
                }

                else -> Unit
            }
            // The callback runs again after the default branch. An item it did not claim at the
            // top therefore reaches it twice: first returning false, then here.
            item.data?.let { handleMenuItemCallback(it) }
        },
        Gravity.START,
        { meuItems ->
            meuItems.map { item ->
                // The reset option is only enabled when there is something to reset
                if (item.data == MenuItemEnum.RESET_TEAM) {
                    // In squad selection the reset is enabled once at least one player is
                    // selected, and a null count counts as 0.
                    if (fragment is SquadSelectionFragment) {
                        item.isEnabled = (teamManager?.selectedPlayerCount?.value ?: 0) > 0
                    } else if (teamManager != null) {
                        // Elsewhere the reset is enabled when the squad size differs from the
                        // original or the team is flagged as changed. For example, 11 selected
                        // against 11 original with isTeamChanged false disables it. With a null
                        // teamManager, isEnabled keeps its previous value.
                        item.isEnabled = teamManager.selectedPlayers.size != teamManager.ogSelectedPlayers.size ||
                            teamManager.isTeamChanged
                    }
                }
                // Each item is changed in place and returned, so the mapped list holds the same
                // item objects.
                item
            }
        }
    )
    // The button's icon is set here, so a caller doesn't need to set one in the layout.
    setImageResource(R.drawable.weurofantasy_ic_round_more_vert_24)
    // showAsOptionMenu is used here, so this menu is end-aligned under the button, never centred.
    setOnClickListener { listPopupWindow.showAsOptionMenu(it) }
}

/** Left position of [view] relative to its root view, or 0 if it cannot be resolved. */
private fun getRelativeLeft(view: View): Int {
    // Adds the view's left to each ancestor's left until the parent is the root view. For example,
    // a view at left 20 inside a container at left 100 whose parent is the root gives 120. An
    // exception at any level, such as a parent that is not a View, makes that level return 0.
    return try {
        if (view.parent == view.rootView) {
            view.left
        } else {
            view.left + getRelativeLeft(view.parent as View)
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Shows the popup below [anchor]. When [centerHorizontally] is `true`, the popup is
 * horizontally centered on the screen.
 */
fun PopupWindow.showAsDropDown(anchor: View, centerHorizontally: Boolean = true) {
    if (centerHorizontally) {
        // The width comes from the system display metrics, which gives the full screen width in
        // pixels, not the window's width.
        val halfScreenWidth = Resources.getSystem().displayMetrics.widthPixels / 2
        val relativeLeft = getRelativeLeft(anchor)
        // The x offset moves the popup's centre to the screen's centre. For example, a 1080 px
        // screen, a popup 400 px wide and an anchor at relative left 120 give 540 - (200 + 120) =
        // 220.
        showAsDropDown(anchor, halfScreenWidth - (width / 2 + relativeLeft), 0, Gravity.CENTER_HORIZONTAL)
    } else {
        // With no offset, the popup opens directly below the anchor at its start edge.
        showAsDropDown(anchor, 0, 0)
    }
}

fun PopupWindow.showAsOptionMenu(anchor: View) {
    // END gravity lines up the popup's end edge with the anchor's end edge, directly below it.
    showAsDropDown(anchor, 0, 0, Gravity.END)
}
