/*
 * Feeds paged PlayerUiState items into PlayerItemViewHolder rows. Item diffing is delegated to
 * PlayerUiStateComparator. The two click callbacks are handed to each holder at creation.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerBinding
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState

class PlayersAdapter(
    private val playerInfoClick: (Player) -> Unit,
    private val itemClickCallback: (Player,
                                    isDisabled: Boolean,
                                    isAlreadySelected: Boolean) -> Unit,
) : PagingDataAdapter<PlayerUiState, PlayerItemViewHolder>(PlayerUiStateComparator) {

    override fun onBindViewHolder(holder: PlayerItemViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded; such rows are not bound and keep
        // whatever the holder last showed.
        getItem(position)?.apply(holder::bind)
    }

    /**
     * Inflated without attaching to parent, so the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlayerItemViewHolder(
            UclfantasyItemPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            playerInfoClick,
            itemClickCallback
        )
}
