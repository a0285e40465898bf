/*
 * Renders a home-screen card whose login season type decides what it offers: a recap of the user's
 * last season, or a tutorial with a help link. load must run first, because it casts and stores
 * the card and sets which controls show. bind then reads that stored card to pick the tutorial
 * title and attach click listeners. Each click goes through a private companion extension that
 * records an analytics click and then opens a Compose bottom sheet inside a dialog fragment, opens
 * the help article, or reports a close. The loaded card is the only mutable state these paths
 * share.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.config.FirstSeasonUserTutorialDomain
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.getOverviewCardTrackParams
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSeasonRecapCardBinding
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage

class SeasonRecapCardViewHolder(
    private val binding: UclfantasyLayoutSeasonRecapCardBinding,
    private val store: Store,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val track: Track,
    private val screenParams: Bundle,
    private val onClickClose: (position: Int) -> Unit,
    private val clickSomethingWrong: (idpTag: String) -> Unit,
    private val fragmentManager: FragmentManager,
    private val onSetupReminderClick: () -> Unit,
    private val sharedNotificationViewModel: SharedNotificationViewModel,
    private val overviewViewModel: OverviewViewModel,
) : BaseCardsViewHolder<Card>(binding.root), CardImpressionTrackable {

    /**
     * Set by load and null until then; while it is null, bind picks the first-season title and
     * click tracking returns without recording anything.
     */
    private var editorialData: Card.SeasonRecapTutorialCard? = null

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): UclfantasyLayoutSeasonRecapCardBinding {
            // Passes false for attachToRoot because RecyclerView attaches item views to the parent
            // itself.
            return UclfantasyLayoutSeasonRecapCardBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * These are extensions on the holder so they can reach its private fields; the recap sheet
         * is built from the teams list captured when bind ran.
         */
        private fun SeasonRecapCardViewHolder.onRecapClick(
            teams: List<Team>,
            tutorialDialogTitle: String,
        ) {
            trackClickForType(
                editorialData?.loginSeasonType,
                CardTrackConstant.CARD_PLAY_WITH_FRIENDS_RECAP,
                CardVariant.RECAP.value,
            )
            showBottomSheet(
                overviewViewModel.buildPlayedLastSeasonTutorial(teams),
                tutorialDialogTitle,
            )
        }

        private fun SeasonRecapCardViewHolder.onFirstSeasonTutorialClick(
            tutorialDialogTitle: String,
        ) {
            trackClickForType(
                editorialData?.loginSeasonType,
                CardTrackConstant.CARD_PLAY_WITH_FRIENDS_FIRST_SEASON,
                CardVariant.TUTORIAL.value,
            )
            showBottomSheet(
                overviewViewModel.buildFirstOrMissedSeasonTutorial(),
                tutorialDialogTitle,
            )
        }

        private fun SeasonRecapCardViewHolder.onHelpClick() {
            trackClickForType(
                editorialData?.loginSeasonType,
                CardTrackConstant.CARD_PLAY_WITH_FRIENDS_FIRST_SEASON,
                CardVariant.HELP.value,
            )
            // Uses the fixed rules article id whenever the config or its Android article id is
            // null.
            clickSomethingWrong(
                store.config?.idpArticleIdsAndroid ?: "UCL.FANTASY.RULES",
            )
        }

        private fun SeasonRecapCardViewHolder.onCloseClick() {
            trackClickForType(
                editorialData?.loginSeasonType,
                CardTrackConstant.CARD_PLAY_WITH_FRIENDS_RECAP,
                CardVariant.CLOSE.value,
            )
            // Reports the holder's current adapter position, which RecyclerView gives as
            // NO_POSITION (-1) once the holder is no longer bound to its adapter.
            onClickClose(bindingAdapterPosition)
        }

        @Composable
        private fun SeasonRecapCardViewHolder.composeBottomSheet(
            items: List<FirstSeasonUserTutorialDomain>,
            title: String,
            bottomSheetInstance: DialogFragmentWrapper,
        ) {
            // Dismiss closes the wrapper that showBottomSheet passes in; the reminder action only
            // forwards to the holder's callback and leaves the sheet open.
            SeasonRecapBottomSheetDialog(
                store = store,
                items = items,
                ghCurrentSeason = title,
                onDismissClicked = { bottomSheetInstance.dismiss() },
                onReminderClicked = { onSetupReminderClick()},
                notificationViewModel = sharedNotificationViewModel
            )
        }
    }

    /**
     * The title is chosen here from the loaded card, so load must come before bind. Type 1 gets
     * the played-last-season title, and any other value, including null, gets the first-season
     * title. Listeners capture teams and the title, and each call replaces the ones set before.
     */
    fun bind(teams: List<Team>) {
        val tutorialDialogTitle =
            if (editorialData?.loginSeasonType == 1) {
                store.getTranslation("playedLastSeasonUserTutorialTitle")
            } else {
                store.getTranslation("firstSeasonUserTutorialTitle")
            }
        with(binding) {
            tvShowMyFirstSeason.setOnClickListener {
                onRecapClick(teams, tutorialDialogTitle)
            }
            btnSeeTutorial.setOnClickListener {
                onFirstSeasonTutorialClick(tutorialDialogTitle)
            }
            btnSomethingWrong.setOnClickListener {
                onHelpClick()
            }
            ivClose.setOnClickListener {
                onCloseClick()
            }
        }
    }

    override fun onCardImpression() {
        // No tracking needed for this card.
    }

    override fun load(data: Card) {
        // The cast is unchecked, so passing any other Card subtype throws ClassCastException.
        this.editorialData = data as Card.SeasonRecapTutorialCard
        binding.tvSeasonTitle.text = editorialData?.title
        binding.tvSubHeadingDesc.text = editorialData?.subHeading1
        binding.ivTutorialImg.loadImage(data.imageUri)
        // A user counts as new when there is no season recap or its socialId is null or empty, and
        // for type 1 that hides the recap button.
        val isNewUser = store.seasonUserRecap?.socialId.isNullOrEmpty()
        // Types 2 and 3 set up identical views. Any other value leaves the visibility from a
        // previous load of this recycled view unchanged.
        when (editorialData?.loginSeasonType) {
            1 -> {
                binding.layoutMissOrFirstSeason.isVisible = false
                binding.tvShowMyFirstSeason.isVisible = !isNewUser
                binding.tvShowMyFirstSeason.text =
                    editorialData?.buttonButton1
            }
            2 -> {
                binding.tvShowMyFirstSeason.isVisible = false
                binding.layoutMissOrFirstSeason.isVisible = true
                binding.btnSeeTutorial.text = editorialData?.buttonButton1
                binding.btnSomethingWrong.text = editorialData?.buttonButton2
            }
            3 -> {
                binding.tvShowMyFirstSeason.isVisible = false
                binding.layoutMissOrFirstSeason.isVisible = true
                binding.btnSeeTutorial.text = editorialData?.buttonButton1
                binding.btnSomethingWrong.text = editorialData?.buttonButton2
            }
        }
    }

    private fun showBottomSheet(
        items: List<FirstSeasonUserTutorialDomain>,
        title: String,
    ) {
        // The wrapper passes itself into the content lambda so the sheet can dismiss its own
        // dialog.
        DialogFragmentWrapper.newInstance {
            composeBottomSheet(items, title, it)
        }.show(fragmentManager, "tutorialDialog")
    }

    private fun cardClick(
        thisCardImpression: CardTrackConstant,
        cardVariant: String,
    ) {
        // The variant string, such as the recap or close value, is sent as the click location.
        track.cardClick(
            context = context,
            cardTrackConstantKey = thisCardImpression,
            location = cardVariant,
            bundle = store.config?.getOverviewCardTrackParams(),
            screenParams = screenParams,
        )
    }

    private fun trackClickForType(
        type: Int?,
        cardImpression: CardTrackConstant,
        variant: String,
    ) {
        // The tracked constant comes only from type, not from cardImpression. For example, tapping
        // the tutorial button on a type 2 card records MISSED_SEASON even though FIRST_SEASON is
        // passed in. A null or unknown type records nothing.
        val trackType =
            when (type) {
                1 -> CardTrackConstant.CARD_PLAY_WITH_FRIENDS_RECAP // recap
                2 -> CardTrackConstant.CARD_PLAY_WITH_FRIENDS_MISSED_SEASON // missed season
                3 -> CardTrackConstant.CARD_PLAY_WITH_FRIENDS_FIRST_SEASON // first season
                else -> return
            }
        cardClick(trackType, variant)
    }
}
