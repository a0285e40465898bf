/*
 * A sealed hierarchy of Compose-stable value objects that describe toolbar buttons. Each variant
 * fixes an icon and title resource id, an action type, whether the button sits on the leading
 * side, a visibility behavior, and optional accessibility data. Icon also acts as a dropdown
 * option: it resolves its own title from resources. Custom, Profile and Text hard-code some of
 * these fields in their superclass call. Companion objects hold prebuilt instances, and being data
 * classes, all variants compare by value.
 */
package com.bradara.feature.common.components.paneka.toolbar.models

import android.content.Context
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.semantics.Role
import com.bradara.feature.common.datamodels.dropdown.GenericDropdownOption

/**
 * These annotations promise Compose that an instance's public properties never change after
 * construction, so an equal instance passed again lets recomposition be skipped; a mutable field
 * added here would break that promise.
 */
@Immutable
@Stable
sealed class ToolbarAction(
    open val iconResId: Int?,
    open val titleResId: Int?,
    open val actionType: ToolbarActionType,
    open val isLeading: Boolean,
    open val behavior: ToolbarActionBehavior,
    open val accessabilityData: Icon.AccessabilityData?
) {

    /**
     * When accessabilityData is not given, the title id becomes the content description with the
     * Button role. So an Icon built with titleResId = null gets a null content description unless
     * one is passed explicitly.
     */
    data class Icon(
        override val iconResId: Int,
        override val titleResId: Int?,
        override val actionType: ToolbarActionType,
        override val isLeading: Boolean = false,
        override val behavior: ToolbarActionBehavior = ToolbarActionBehavior.DYNAMIC,
        override val accessabilityData: AccessabilityData = AccessabilityData(contentDescriptionResId = titleResId)
    ) : ToolbarAction(
        iconResId = iconResId,
        titleResId = titleResId,
        actionType = actionType,
        isLeading = isLeading,
        behavior = behavior,
        accessabilityData = accessabilityData
    ), GenericDropdownOption {
        /**
         * role defaults to Role.Button. contentDescriptionResId has no default, so every
         * construction must state it, even as null.
         */
        data class AccessabilityData(
            val role: Role = Role.Button,
            val contentDescriptionResId: Int?
        )

        /**
         * A null titleResId gives an empty string through orEmpty instead of a resource lookup;
         * for example, AddFollowing and Play both return "" here.
         */
        override fun getTitle(context: Context): String = titleResId?.let {
            context.resources.getString(it)
        }.orEmpty()

        /**
         * Shared preset instances. Because Icon is a data class, a freshly built Icon with the
         * same fields equals the matching preset.
         */
        companion object {
            // Back is the only Icon preset with isLeading = true, and it is ALWAYS_SHOWN, unlike
            // presets that keep the DYNAMIC default.
            val Back = Icon(
                iconResId = com.bradara.euro2016.R.drawable.navigation_back_android,
                titleResId = com.bradara.euro2016.R.string.accessibility_hint_back,
                actionType = ToolbarActionType.BACK,
                isLeading = true,
                behavior = ToolbarActionBehavior.ALWAYS_SHOWN,
            )

            // Share leaves behavior at its default, DYNAMIC.
            val Share = Icon(
                iconResId = com.bradara.euro2016.R.drawable.actions_share_android_filled,
                titleResId = com.bradara.euro2016.R.string.accessibility_hint_share,
                actionType = ToolbarActionType.SHARE,
                isLeading = false
            )

            // ShowVideo and HideVideo differ in icon, title and action type, and both are
            // ALWAYS_HIDDEN.
            val ShowVideo = Icon(
                iconResId = com.bradara.euro2016.R.drawable.av_play_circle,
                titleResId = com.bradara.euro2016.R.string.core_lib_match_detail_show_video,
                actionType = ToolbarActionType.SHOW_VIDEO,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_HIDDEN
            )

            val HideVideo = Icon(
                iconResId = com.bradara.euro2016.R.drawable.av_play_video_off,
                titleResId = com.bradara.euro2016.R.string.core_lib_match_detail_hide_video,
                actionType = ToolbarActionType.HIDE_VIDEO,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_HIDDEN
            )

            val More = Icon(
                iconResId = com.bradara.euro2016.R.drawable.navigation_menu_overflow,
                titleResId = com.bradara.euro2016.R.string.accessibility_more_title,
                actionType = ToolbarActionType.MORE,
                isLeading = false,
            )

            // AddFollow and AddFollowing share the same drawable but differ in action type, title
            // and behavior, so they are not equal.
            val AddFollow = Icon(
                iconResId = com.bradara.euro2016.R.drawable.actions_add,
                titleResId = com.bradara.euro2016.R.string.generic_follow,
                actionType = ToolbarActionType.FOLLOW,
                isLeading = false,
            )

            val UnFollow = Icon(
                iconResId = com.bradara.euro2016.R.drawable.actions_remove,
                titleResId = com.bradara.euro2016.R.string.core_lib_club_prompt_remove_follow_confirm,
                actionType = ToolbarActionType.UNFOLLOW,
                isLeading = false,
            )

            val Compare = Icon(
                iconResId = com.bradara.euro2016.R.drawable.actions_compare,
                titleResId = com.bradara.euro2016.R.string.stats_comparison_button_title,
                actionType = ToolbarActionType.COMPARE,
                isLeading = false,
            )

            val Group = Icon(
                iconResId = com.bradara.euro2016.R.drawable.ic_group,
                titleResId = com.bradara.euro2016.R.string.stats_comparison_button_title,
                actionType = ToolbarActionType.COMPARE,
                isLeading = false
            )

            // The notification pair uses the disabled drawable for the enable action and the
            // active drawable for the disable action, and both stay ALWAYS_SHOWN.
            val EnableNotifications = Icon(
                iconResId = com.bradara.euro2016.R.drawable.notifications_disabled,
                titleResId = com.bradara.euro2016.R.string.core_lib_action_register_notification,
                actionType = ToolbarActionType.ENABLE_NOTIFICATIONS,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_SHOWN
            )

            val DisableNotifications = Icon(
                iconResId = com.bradara.euro2016.R.drawable.notifications_active,
                titleResId = com.bradara.euro2016.R.string.core_lib_action_unregister_notification,
                actionType = ToolbarActionType.DISABLE_NOTIFICATIONS,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_SHOWN
            )

            // With titleResId = null, both getTitle and the default content description come out
            // empty or null for this preset.
            val AddFollowing = Icon(
                iconResId = com.bradara.euro2016.R.drawable.actions_add,
                titleResId = null,
                actionType = ToolbarActionType.ADD_FOLLOWING,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_SHOWN
            )

            val Play = Icon(
                iconResId = com.bradara.euro2016.R.drawable.av_play,
                titleResId = null,
                actionType = ToolbarActionType.PLAY,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_SHOWN
            )

            // There is no title here, so the content description is supplied explicitly; with the
            // default, contentDescriptionResId would be null.
            val AccessabilityAudioDescriptiveCommentary = Icon(
                iconResId = -1,
                titleResId = null,
                actionType = ToolbarActionType.ACCESSABILITY_AUDIO_DESCRIPTIVE_COMMENTARY,
                isLeading = false,
                behavior = ToolbarActionBehavior.DYNAMIC,
                accessabilityData = AccessabilityData(
                    contentDescriptionResId = com.bradara.euro2016.R.string.audio_descriptive_commentary_title
                )
            )

            // OpenInBrowser and CopyLinkInBrowser are ALWAYS_HIDDEN, like the video toggles.
            val OpenInBrowser = Icon(
                iconResId = com.bradara.euro2016.R.drawable.navigation_exit,
                titleResId = com.bradara.euro2016.R.string.core_lib_browser_open_link_in_browser,
                actionType = ToolbarActionType.OPEN_IN_BROWSER,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_HIDDEN
            )

            val CopyLinkInBrowser = Icon(
                iconResId = com.bradara.euro2016.R.drawable.action_copy,
                titleResId = com.bradara.euro2016.R.string.core_lib_browser_copy_link,
                actionType = ToolbarActionType.BROWSER_COPY_LINK,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_HIDDEN
            )

            // NoAction has no title and relies on the default accessibility data, so its content
            // description is null.
            val NoAction = Icon(
                iconResId = -1,
                titleResId = null,
                actionType = ToolbarActionType.NO_ACTION,
                isLeading = false,
                behavior = ToolbarActionBehavior.ALWAYS_SHOWN
            )

            // The hospitality home's change of the pass type (an edit icon, with no title).
            val CHANGE_PASS_TYPE = Icon(
                iconResId = com.bradara.euro2016.R.drawable.actions_edit,
                titleResId = null,
                actionType = ToolbarActionType.CHANGE_PASS_TYPE,
                isLeading = false,
            )
        }
    }

    /**
     * Custom carries only actionType and isLeading. Icon and title are null, behavior is always
     * ALWAYS_SHOWN, and accessibility data is null, so equality depends on just those two fields.
     */
    data class Custom(
        override val actionType: ToolbarActionType,
        override val isLeading: Boolean
    ) : ToolbarAction(
        iconResId = null,
        titleResId = null,
        actionType = actionType,
        isLeading = isLeading,
        behavior = ToolbarActionBehavior.ALWAYS_SHOWN,
        accessabilityData = null
    ) {
        /**
         * The Custom presets differ only in action type, apart from CompetitionSwitcher, which is
         * leading.
         */
        companion object {
            /**
             * CompetitionSwitcher is the only Custom preset placed on the leading side.
             */
            val CompetitionSwitcher = Custom(
                actionType = ToolbarActionType.COMPETITION_SWITCHER,
                isLeading = true
            )

            val Storyteller = Custom(
                actionType = ToolbarActionType.STORYTELLER,
                isLeading = false
            )

            val Notifications = Custom(
                actionType = ToolbarActionType.NOTIFICATIONS,
                isLeading = false
            )

            val Loading = Custom(
                actionType = ToolbarActionType.LOADING,
                isLeading = false
            )

            val Sync = Custom(
                actionType = ToolbarActionType.SYNC,
                isLeading = false
            )

            val UefaTV = Custom(
                actionType = ToolbarActionType.UEFA_TV,
                isLeading = false
            )
        }
    }

    /**
     * imageUrl has no default and must be passed, even as null. It takes part in equality, so a
     * changed URL yields an unequal Profile. isLeading is fixed to false and behavior to
     * ALWAYS_SHOWN, whatever the caller passes for the other fields.
     */
    data class Profile(
        override val iconResId: Int = com.bradara.euro2016.R.drawable.ic_account_circle,
        override val titleResId: Int = com.bradara.euro2016.R.string.accessibility_hint_profile,
        val imageUrl: String?,
        override val actionType: ToolbarActionType = ToolbarActionType.PROFILE
    ) : ToolbarAction(
        iconResId = iconResId,
        titleResId = titleResId,
        actionType = actionType,
        isLeading = false,
        behavior = ToolbarActionBehavior.ALWAYS_SHOWN,
        accessabilityData = null
    )

    /**
     * Text has no icon. Its title is non-null and defaults to the generic skip string. allCaps
     * lives only on Text and is not passed to the superclass, so it is reachable only after
     * narrowing to this variant.
     */
    data class Text(
        override val titleResId: Int = com.bradara.euro2016.R.string.generic_skip,
        override val actionType: ToolbarActionType,
        override val behavior: ToolbarActionBehavior = ToolbarActionBehavior.ALWAYS_SHOWN,
        val allCaps: Boolean = false
    ) : ToolbarAction(
        iconResId = null,
        titleResId = titleResId,
        actionType = actionType,
        isLeading = false,
        behavior = behavior,
        accessabilityData = null
    ) {
        companion object {
            /**
             * Skip takes every default except actionType: the skip title, ALWAYS_SHOWN and allCaps
             * = false.
             */
            val Skip = Text(actionType = ToolbarActionType.SKIP)
        }
    }
}
