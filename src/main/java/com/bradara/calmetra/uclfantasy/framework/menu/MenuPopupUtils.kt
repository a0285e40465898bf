/*
 * Builds list-style popup menus anchored to a view and turns an image button into an overflow menu
 * that routes each MenuItemEnum entry to a dialog, screen or team action. createMenuPopup inflates
 * a list layout into a focusable PopupWindow, sizes it and fills it from a supplied adapter or
 * from the given items. A click on an enabled row dismisses the popup and delivers the item 250 ms
 * later on the main thread. createMoreMenuPopup measures the labels to give the popup a narrower
 * width, and adds a touch hook on the anchor that can refresh the items before the popup opens.
 * The two PopupWindow extensions place the popup either centred on the screen or aligned to the
 * anchor's end edge.
 */
package com.bradara.calmetra.uclfantasy.framework.menu

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPopupListBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.CustomArrayAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import android.content.res.Resources
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.safeChildFragmentManager
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment
import kotlinx.coroutines.launch

class MenuPopupUtils {

    companion object {
        /**
         * Creates the popup but does not show it, so the caller chooses the placement. An explicit
         * width overrides widthRatio, and a null height means WRAP_CONTENT. When adapterItems is
         * given, spinnerItems and gravity are not used to build rows. For example, a 1080 px wide
         * screen with the default ratio of 0.95 gives a width of 1026 px.
         */
        fun <T> createMenuPopup(
            anchor: View,
            itemSelectedCallback: (SpinnerItem<T>) -> Unit,
            @FloatRange(0.0, 1.0) widthRatio: Float = 0.95f,
            margin: Int? = null,
            height: Int? = null,
            spinnerItems: List<SpinnerItem<T>> = emptyList(),
            adapterItems: ArrayAdapter<SpinnerItem<T>>? = null,
            @DrawableRes background: Int = R.drawable.uclfantasy_bg_curve_white_10dp,
            showDivider: Boolean = true,
            gravity: Int = Gravity.CENTER,
            width: Int? = null,
        ): PopupWindow {
            val popupWindow = PopupWindow(
                /* context = */ anchor.context,
                /* attrs = */
                null,
                /* defStyleAttr = */com.bradara.euro2016.R.attr.listPopupWindowStyle
            )
            // Focusable so the popup takes key events while it is open, not the window behind it.
            popupWindow.isFocusable = true
            popupWindow.setBackgroundDrawable(
                anchor.context.getContextCompactDrawable(background)
            )
            // An explicit width wins; otherwise the popup takes widthRatio of the screen width.
            popupWindow.width = width?.let { width }
                ?: (Resources.getSystem().displayMetrics.widthPixels * widthRatio).toInt()
            val popupBinding =
                UclfantasyLayoutPopupListBinding.inflate(LayoutInflater.from(anchor.context))
            popupWindow.contentView = popupBinding.root

            if (height != null) {
                Logger.i("createMenuPopup: $height")
                popupWindow.height = height
            } else {
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
                // The fallback adapter binds the label, the text gravity and the enabled flag the
                // same way for normal and drop-down rows.
                val adapter = adapterItems ?: CustomArrayAdapter(
                    anchor.context,
                    spinnerItems,
                    UclfantasyItemPopupLayoutBinding::inflate,
                    onViewBind = { binding, item ->
                        binding.text1.gravity = gravity
                        binding.text1.text = item.label
                        binding.root.isEnabled = item.isEnabled
                    },
                    onDropDownViewBind = { rowBinding, item ->
                        rowBinding.text1.gravity = gravity
                        rowBinding.text1.text = item.label
                        rowBinding.root.isEnabled = item.isEnabled
                    },
                )

            popupBinding.listView.adapter = adapter
            // Setting the divider to null removes the separators between rows.
            if (!showDivider) {
                popupBinding.listView.divider = null
            }
            popupBinding.listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val item = adapter.getItem(position)
                    // Null or disabled rows are ignored and the popup stays open.
                    if (item != null && item.isEnabled) {
                        popupWindow.dismiss()
                        // The callback is posted 250 ms after the dismiss, so the popup is already
                        // closing when the selection is handled, and it always runs on the main
                        // thread.
                        Handler(Looper.getMainLooper())
                            .postDelayed({ itemSelectedCallback(item) }, 250)
                    }
                }
            return popupWindow
        }

        /**
         * Uses the default background, divider and gravity, and shows the popup under the anchor,
         * centred on the screen.
         */
        fun <T> showMenuPopup(
            anchor: View,
            @FloatRange(0.0, 1.0) widthRatio: Float = 0.95f,
            height: Int? = null,
            spinnerItems: List<SpinnerItem<T>>,
            itemSelectedCallback: (SpinnerItem<T>) -> Unit
        ) {
            // Passing a Boolean as the second argument selects the showAsDropDown extension below
            // rather than a PopupWindow member overload.
            createMenuPopup(anchor, itemSelectedCallback, widthRatio, spinnerItems=spinnerItems, height = height).showAsDropDown(
                anchor,
                true,
            )
        }
    }
}

/**
 * The receiver view is both the anchor and the owner of the touch hook that refreshes the items.
 * The returned popup has a fixed width sized to its longest label.
 */
private fun View.createMoreMenuPopup(
    menuItems: List<SpinnerItem<MenuItemEnum>>,
    onItemClicked: (SpinnerItem<MenuItemEnum>) -> Unit,
    textGravity: Int = Gravity.CENTER,
    onMenuItemsUpdate: ((List<SpinnerItem<MenuItemEnum>>) -> List<SpinnerItem<MenuItemEnum>>)? = null
): PopupWindow {
    // In normal rows the enabled flag goes on the text view, in drop-down rows on the root, and
    // both clear the text background.
    val menuAdapter = CustomArrayAdapter(context, menuItems, UclfantasyItemPopupLayoutBinding::inflate, onViewBind = { binding, item ->
        binding.text1.gravity = textGravity
        binding.text1.text = item.label
        binding.text1.background = null
        binding.text1.isEnabled = item.isEnabled
    }, onDropDownViewBind = { rowBinding, item ->
        rowBinding.text1.gravity = textGravity
        rowBinding.text1.text = item.label
        rowBinding.root.isEnabled = item.isEnabled
        rowBinding.text1.background = null
    })
    // Label widths are estimated as if the text were drawn at 14sp.
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics
        )
    }

    // menuItems must not be empty, because maxOf throws on an empty list; a null label is measured
    // as an empty string, which is 0 px.
    var maxWidth = menuItems.maxOf {
        textPaint.measureText(it.label ?: "")
    }.toInt()

    // Adds the spacing dimension once for each side of the label.
    val spacing = 2 * context.resources.getDimensionPixelSize(R.dimen.uclfantasy_spacing_20)
    maxWidth += spacing

    val maxAllowedWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.95f).toInt()

    // For example, a 150 px label plus 2 × 60 px spacing plus 14 gives 284 px, capped at 95% of
    // the screen width (1026 px on a 1080 px screen).
    val popupWidth = minOf(maxWidth + 14, maxAllowedWidth)
    // A touch reaches this hook before the click that opens the popup, so the items can be updated
    // first. It returns false, so the touch is not consumed and the click still fires.
    setOnTouchListener { _, _ ->
        onMenuItemsUpdate?.invoke(menuItems)?.let {
            menuAdapter.submitList(it)
        }
        return@setOnTouchListener false
    }
    // widthRatio has no effect here because an explicit width is always passed.
    return MenuPopupUtils.createMenuPopup(
        anchor = this,
        itemSelectedCallback = { onItemClicked(it) },
        widthRatio = 0.50f,
        spinnerItems = menuItems,
        adapterItems = menuAdapter,
        background = R.drawable.uclfantasy_bg_curve_white_5dp,
        gravity = textGravity,
        width = popupWidth
    )
}

/**
 * Adds up the left offsets of the view and its ancestors until the parent is the root view, which
 * gives the x offset inside the root. For example, left 16 inside a parent at left 40 whose parent
 * is the root gives 56. If anything throws, such as a parent that cannot be cast to View, the
 * result is 0.
 */
private fun getRelativeLeft(myView: View): Int =
    try {
        when {
            myView.parent == myView.rootView -> {
                myView.left
            }
            else -> {
                myView.left + getRelativeLeft(myView.parent as View)
            }
        }
    } catch (ex : Exception) {
        0
    }

/**
 * Sets the overflow icon and shows the popup at the anchor's end edge on click.
 * handleMenuItemCallback is asked first, and returning true skips the built-in handling for that
 * item.
 */
fun ImageButton.setUpMenuItems(
    menuItems: List<SpinnerItem<MenuItemEnum>>,
    fragment: Fragment,
    store: Store,
    manager: TeamManager? = null,
    dismissDialogFragmentCallback: (String) -> Unit = { },
    handleHomeTabNavigation: (HomeTab) -> Unit = { },
    handleMenuItemCallback: (MenuItemEnum) -> Boolean = { false }
) {
    fun handleItemClick(item: SpinnerItem<MenuItemEnum>) {
        hideKeyboard()
        // An item with null data ends the handling without doing anything.
        if (handleMenuItemCallback(item.data ?: return))
            return

        when (item.data) {
            // If safeChildFragmentManager is null, no sheet is shown. The dismiss callback
            // receives the tag string.
            MenuItemEnum.MATCHES -> fragment.safeChildFragmentManager?.let {
                FixturesBottomSheetFragment.show(
                    it,
                    { dismissDialogFragmentCallback("FixturesBottomSheetFrag") },
                    { gameDay, match, score ->
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                        }
                    }
                )
            }

            MenuItemEnum.NOTIFICATION_CHANNEL -> fragment.safeChildFragmentManager?.let {
                NotificationChannelSettingsDialogFragment.show(
                    it, NotificationChannelSettingsDialogFragment.InvokedFrom.MENU
                )
            }

            MenuItemEnum.HOW_TO_SCORE -> fragment.safeChildFragmentManager?.let {
                HowToScoreDialogFragment.show(
                    {
                        val rulesArticleId = store.config?.editorialRulesArticleId ?: "UCL.FANTASY.RULES"
                        fragment.fantasyNavigate(ArticleFragment.newInstance(rulesArticleId), "ArticleFragment")
                    },
                    it
                )
            }
            // Both enum values open the same team-name screen.
            MenuItemEnum.EDIT_TEAM_NAME, MenuItemEnum.TEAM_NAME -> {
                val editTeamNameFragment = EditTeamNameFragment()
                val tag = EditTeamNameFragment.TAG
                fragment.fantasyNavigate(editTeamNameFragment, tag)
            }

            MenuItemEnum.POINTS_SUMMARY -> {
                // When the fragment is hosted inside HomeFragment, the navigation runs from that
                // parent instead of the child.
                val newFragment = when (val parent = fragment.parentFragment) {
                    is HomeFragment -> parent
                    else -> fragment
                }
                newFragment.fantasyNavigate(
                    ComposePointSummaryFragment(), "ComposePointSummaryFragment"
                )
            }

            MenuItemEnum.TRANSFER_SUMMARY -> {
                val newFragment = when (val parent = fragment.parentFragment) {
                    is HomeFragment -> parent
                    else -> fragment
                }
                newFragment.fantasyNavigate(
                    TransferHistoryFragment(), "TransferHistoryFragment"
                )
            }

            MenuItemEnum.ACHIEVEMENT -> FantasyCalmeTra.openAchievementScreen()
            // A warning is shown only when sharing cannot be handled; nothing else happens in this
            // branch.
            MenuItemEnum.DUMMY_INSTA_STORY -> if (FantasyCalmeTra.canHandleShareToInstagram()
                    .not()
            ) {
                fragment.showMessage(MessageData.warning("Instagram not installed!"), null)
            }

            MenuItemEnum.LEAGUES -> {
                // Inside HomeFragment the home tab is switched instead of pushing a new screen.
                when (fragment.parentFragment) {
                    is HomeFragment -> handleHomeTabNavigation(HomeTab.Leagues())
                    else -> {
                        val leagueHomeFragment = LeagueHomeFragment()
                        val tag = "LeagueHomeFragment"
                        fragment.fantasyNavigate(leagueHomeFragment, tag)
                    }
                }
            }

            MenuItemEnum.MY_TEAM -> {
                when (fragment.parentFragment) {
                    is HomeFragment -> handleHomeTabNavigation(HomeTab.MyTeam())
                    else -> {
                        val myTeamFragment = MyTeamFragment()
                        val tag = "MyTeamFragment"
                        fragment.fantasyNavigate(myTeamFragment, tag)
                    }
                }
            }

            MenuItemEnum.RULES -> {
                val rulesArticleId = store.config?.editorialRulesArticleId ?: "UCL.FANTASY.RULES"
                val nextFragment = ArticleFragment.newInstance(rulesArticleId)
                val tag = "ArticleFragment"
                fragment.fantasyNavigate(nextFragment, tag)
            }

            // Squad selection resets the team being created, and other screens reset the current
            // team; in both cases the views reload. A null manager does nothing.
            MenuItemEnum.RESET_TEAM -> when (fragment) {
                is SquadSelectionFragment -> manager?.resetCreateTeam()?.triggerReloadViews()
                else -> manager?.resetTeam()?.triggerReloadViews()
            }

            else -> {}
        }
        // The callback is called a second time with the same value after the built-in handling,
        // and its result is ignored.
        item.data?.let { handleMenuItemCallback(it) }
    }
    // The popup is built once, and the enabled states are refreshed on each touch of the button
    // through onMenuItemsUpdate.
    val popupWindow = createMoreMenuPopup(
        menuItems = menuItems,
        onItemClicked = ::handleItemClick,
        textGravity = Gravity.START,
        onMenuItemsUpdate = { meuItems ->
            // Refresh the reset entry's enabled state before the popup opens
            meuItems.map { item ->
                if (item.data == MenuItemEnum.RESET_TEAM) {
                    // During squad selection, reset is enabled only when at least one player is
                    // selected; a null manager counts as 0 and disables it.
                    if (fragment is SquadSelectionFragment) {
                        item.isEnabled = ((manager?.selectedPlayerCount?.value ?: 0) > 0)
                    } else if (manager != null) {
                        item.isEnabled = (((manager.selectedPlayers.size != manager.ogSelectedPlayers.size) ||
                            manager.isTeamChanged()))
                    }
                }
                // The same item object is returned with its flag changed in place.
                item
            }
        }
    )

    setImageResource(R.drawable.uclfantasy_ic_round_more_vert_24)
    setOnClickListener { popupWindow.showAsOptionMenu(it) }
}

/**
 * The x offset lines the popup's centre up with the screen's centre. For example, with a 1080 px
 * screen, a 1026 px popup and an anchor at left 40, the offset is 540 − (513 + 40) = −13. The
 * popup width must be in pixels for this to hold.
 */
fun PopupWindow.showAsDropDown(anchor: View, centerHorizontally: Boolean = true) {
    if (centerHorizontally) {
        val screenCenter = Resources.getSystem().displayMetrics.widthPixels / 2
        val relativeLeft = getRelativeLeft(anchor)
        showAsDropDown(anchor, screenCenter - (width / 2 + relativeLeft), 0, Gravity.CENTER_HORIZONTAL)
        return
    }
    // Without centring, the popup opens directly below the anchor at its start edge.
    showAsDropDown(anchor, 0, 0)
}

fun PopupWindow.showAsOptionMenu(anchor: View) {
    // Gravity.END lines the popup's end edge up with the anchor's end edge.
    showAsDropDown(anchor, 0, 0, Gravity.END)
}
