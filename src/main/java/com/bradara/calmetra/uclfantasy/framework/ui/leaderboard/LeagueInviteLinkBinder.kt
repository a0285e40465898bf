/*
 * Fills the invite layout's league-link panel when a share link exists and hides it otherwise.
 * With a link, it sets the translated title, description and confirmation texts, shows the link,
 * and wires three click handlers: tapping the link text or its container copies it through the
 * fragment, and the share button logs an analytics event and opens a share. The handlers are
 * companion functions, so they get the fragment and link as arguments instead of reading the
 * binder's fields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.View
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueInviteBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.share
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

internal class LeagueInviteLinkBinder(
    private val binding: UclfantasyLayoutLeagueInviteBinding,
    private val fragment: LeaderBoardFragment
) : Function1<String?, Unit> {
    override fun invoke(shareLoad: String?) {
        // Listeners are set again on each non-null call, replacing earlier ones so clicks use the
        // latest link.
        if (shareLoad != null) {
            binding.layoutLeagueLink.show()
            binding.layoutLeagueLink.txtTitle.text = fragment.leaderBoardViewModel.store
                .getTranslation("lgLink")
            binding.layoutLeagueLink.txtInfo.text = fragment.leaderBoardViewModel.store
                .getTranslation("lgLinkShareDesc")
            binding.layoutLeagueLink.txtMessage.text = fragment.leaderBoardViewModel.store
                .getTranslation("copiedToClip")
            binding.layoutLeagueLink.txtLeagueLink.text = shareLoad

            binding.layoutLeagueLink.txtLeagueLink
                .setOnClickListener { onLeagueLinkClick(fragment, shareLoad, it) }

            binding.layoutLeagueLink.ctlLeagueLink.setOnClickListener {
                onLeagueLayoutClick(
                    fragment,
                    shareLoad,
                    it
                )
            }

            binding.layoutShareLeague.btnShare.setOnClickListener {
                onShareButtonClick(
                    fragment,
                    shareLoad,
                    it
                )
            }
        } else {
            binding.layoutLeagueLink.hide()
        }
    }

    companion object {
        private fun onShareButtonClick(fragment: LeaderBoardFragment, shareLoad: String, view: View) {
            fragment.track.event(
                "Share - Share Link",
                EventName.League,
                fragment.trackConstant,
                false,
                fragment.screenReplaceParam
            )
            // The message is the translated shareMessage with {{code}} replaced by the league code
            // (empty when none is loaded) and the link appended directly; for example, template
            // "Join {{code}}: " with code AB12 and link L gives "Join AB12: L".
            fragment.requireActivity()
                .share(
                    "",
                    (fragment.leaderBoardViewModel.store
                        .getTranslation("shareMessage"))
                        .replace(
                            "{{code}}",
                            fragment.leaderBoardViewModel.leaderBoardBundleNonLive?.leagueCode ?: ""
                        ) +
                        shareLoad
                )
        }

        /**
         * Tapping the container and tapping the link text both run the same fragment.copyLink.
         */
        private fun onLeagueLayoutClick(fragment: LeaderBoardFragment, shareLoad: String, view: View) {
            fragment.copyLink(shareLoad)
        }

        private fun onLeagueLinkClick(fragment: LeaderBoardFragment, shareLoad: String, view: View) {
            fragment.copyLink(shareLoad)
        }
    }
}
