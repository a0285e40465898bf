/*
 * View holder that passes null to BaseViewHolder and nests OnTeamClickListener.
 */
package com.bradara.android.core.ui.clubs

import com.bradara.android.core.ui.base.BaseViewHolder

class ClubViewHolder protected constructor() : BaseViewHolder(null) {
    interface OnTeamClickListener

    companion object
}
