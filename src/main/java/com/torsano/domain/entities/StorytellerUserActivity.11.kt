package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * User interaction within the Storyteller SDK
 * @property id Identifier of the activity.
 * @property type The type of user activity.
 * @property externalId Identifier for the interaction.
 * @property adView The view of the ad, if any.
 * @property storyId The external identifier of the story the user is engaging with.
 * @property storyTitle The title of the story the user is engaging with.
 * @property storyDisplayTitle Story display title.
 * @property storyReadStatus The read status of the story.
 * @property storyPageCount The number of pages in the story.
 * @property isMuted When true, media is muted.
 * @property storyIndex The index of the story that has been created, tapped or viewed.
 * @property clipId The external identifier of the clip that has been created, tapped or viewed.
 * @property clipTitle The title of the clip that has been created, tapped or viewed.
 * @property clipIndex The index of the clip that has been created, tapped or viewed.
 * @property clipActionType The clip action type.
 * @property clipHasAction Boolean representing whether this clip has action.
 * @property clipActionUrl The clip action url to which the user will be navigated if applicable.
 * @property clipActionText The clip action text.
 * @property actionClass The action class.
 * @property actionIndex Index of a clip action, if applicable.
 * @property tappedClipActionText The clip action text, if the clip was tapped and contains an action.
 * @property tappedClipActionUrl The clip action url, if the clip was tapped and contains an action.
 * @property tappedClipActionType The clip action type, if the clip was tapped and contains an action.
 * @property clipHasSecondaryActions Flag for when the current clip has secondary actions.
 * @property clipSecondaryActionsText Text displayed on the secondary action buttons.
 * @property clipSecondaryActionUrls Secondary action urls.
 * @property clipSecondaryActionTypes Secondary action types.
 * @property clipsViewed Number of clips viewed.
 * @property loopsViewed Number of times the cycle of clips has completed.
 * @property clipFeedType Corresponds to which feed is active.
 * @property collectionClipCount The number of clips available for the current collection.
 * @property collectionOffset The collection offset.
 * @property originalPosition The clip index at the start of the swipe.
 * @property displayPosition The clip index at the end of the swipe.
 * @property captionsEnabled Boolean representing if captions were enabled at the start of this interaction.
 * @property startPosition Seek start position.
 * @property endPosition Seek end position.
 * @property scrubDirection Seek direction.
 * @property completionType Clip completion type.
 * @property pageId The external identifier of a page that has been created, tapped, viewed or swiped.
 * @property pageType The type of page that has been created, tapped, viewed or swiped.
 * @property pageIndex The index of the created, tapped, viewed or swiped page.
 * @property pageTitle The title of the created, tapped, viewed or swiped page.
 * @property pageActionType The action type of the page being tapped.
 * @property pageHasAction Boolean representing whether this page has action.
 * @property pageActionText The page action text.
 * @property pageActionUrl The url to which the user will be navigated if applicable.
 * @property pagesViewedCount The number of pages viewed.
 * @property contentLength The length of the content.
 * @property itemTitle Title of the item.
 * @property actionText The action text that the user has tapped.
 * @property actionLinkId The id of the action link.
 * @property containerTitle The title of the container the user interacted with.
 * @property searchFrom Where the search began.
 * @property searchTerm The search term.
 * @property searchSort How search results are sorted.
 * @property searchFilter Filter chosen, if any, when searching.
 * @property initialInput The initial search input.
 * @property isSuggestion Whether the search term is a suggestion.
 * @property storyPlaybackMode The current playback mode of a story.
 * @property openedReason The reason the story was opened.
 * @property dismissedReason The reason the story was dismissed.
 * @property isInitialBuffering Whether this is the initial buffering.
 * @property timeSinceBufferingBegan Time the video has been buffering for.
 * @property durationViewed The amount of time spent viewing the content.
 * @property isLive Represents whether a clip or page is live or not.
 * @property adId The id of the ad.
 * @property advertiserName The name of the advertiser.
 * @property adType The type of the ad.
 * @property adFormat The format of the ad.
 * @property adResponseIdentifier The response identifier of the ad.
 * @property adPlacement The ad placement.
 * @property adStrategy The ad strategy.
 * @property adIndex The index of the ad.
 * @property pollAnswerId The id of the poll answer the user has selected.
 * @property triviaQuizAnswerId The external identifier of a trivia quiz question answer created, tapped or viewed.
 * @property triviaQuizId The external identifier of a trivia quiz created, tapped or viewed.
 * @property triviaQuizQuestionId The external identifier of a trivia quiz question created, tapped or viewed.
 * @property triviaQuizTitle The title of the trivia quiz created, tapped or viewed.
 * @property triviaQuizScore The score of the trivia quiz.
 * @property shareMethod The method by which a user shares a clip.
 * @property categories The categories.
 * @property collection The collection.
 * @property currentCategory The current category.
 * @property categoryId The external identifier of the category.
 * @property categoryName The title of the category.
 * @property categoryType The type of the category.
 * @property location The location.
 * @property categoryDetails Details of the categories.
 * @property excludeFromAnalytics Whether the activity is excluded from analytics.
 * @property player The player.
 * @property metadata Further metadata.
 * @property sheetId External identifier of activity sheet created, tapped or viewed.
 * @property sheetSize Size of the sheet.
 * @property sheetTitle The title of the sheet created, tapped or viewed.
 * @property cardId Card external identifier.
 * @property cardIndex Card index within activity sheet.
 * @property cardTitle Card title.
 * @property cardSubtitle Card subtitle.
 * @property hasButton Whether the card has a button.
 * @property cardActionUrl The url to which the user will be navigated if applicable (for card type action).
 * @property cardActionType The action type of the card being tapped.
 * @property cardAspectRatio The aspect ratio of the card's background media content.
 * @property cardBackgroundType The type of the card's background media content.
 * @property cardCollectionId Id of the collection that the card is pointing to.
 * @property screenResolution Device screen resolution.
 * @property appId App id.
 * @property appName App name.
 * @property deviceModel Device model name.
 * @property appVersion App version.
 * @property operatingSystem OS name.
 * @property osVersion OS version.
 * @property deviceType Device type.
 * @property deviceBrand Device brand.
 * @property targetOsVersion Target OS version.
 * @property minOsVersion Minimum OS version.
 * @property languageVersion Language version.
 * @property initializationSucceeded A boolean indicating whether the Storyteller SDK was successfully initialized.
 * @property enablePersonalization A boolean indicating whether personalisation is enabled.
 * @property enableStorytellerTracking A boolean representing whether Storyteller tracking is enabled.
 * @property enableUserActivityTracking A boolean representing whether user activity tracking is enabled.
 * @property enableAdTracking A boolean representing whether ad tracking is enabled.
 * @property enableFullVideoAnalytics A boolean representing whether full video analytics is enabled.
 * @property enableRemoteViewingStore A boolean representing whether remote viewing store is enabled.
 * @property eyebrow The eyebrow text.
 * @property followableCategoryLimitActionText Action text for the followable category limit.
 * @property followableCategoryLimitActionUrl Action url for the followable category limit.
 * @property followableCategoryLimitDialogue Dialogue text for the followable category limit.
 * @property context Context values.
 */
@Serializable
@Keep
data class StorytellerUserActivity(
    val id: Long,
    override val type: EventType,
    val externalId: String? = null,
    @Transient val adView: View? = null,
    val storyId: String? = null,
    val storyIndex: Int? = null,
    val storyTitle: String? = null,
    val storyDisplayTitle: String? = null,
    val storyReadStatus: String? = null,
    val storyPageCount: Int? = null,
    val isMuted: Boolean? = null,
    val clipId: String? = null,
    val clipTitle: String? = null,
    val clipIndex: Int? = null,
    val clipActionType: String? = null,
    val clipHasAction: Boolean? = null,
    val clipActionUrl: String? = null,
    val clipActionText: String? = null,
    val actionClass: String? = null,
    val actionIndex: Int? = null,
    val tappedClipActionText: String? = null,
    val tappedClipActionUrl: String? = null,
    val tappedClipActionType: String? = null,
    val clipHasSecondaryActions: Boolean? = null,
    val clipSecondaryActionsText: List<String>? = null,
    val clipSecondaryActionUrls: List<String>? = null,
    val clipSecondaryActionTypes: List<String>? = null,
    val clipsViewed: Int? = null,
    val loopsViewed: Int? = null,
    val clipFeedType: String? = null,
    val collectionClipCount: Int? = null,
    val collectionOffset: Int? = null,
    val originalPosition: Int? = null,
    val displayPosition: Int? = null,
    val captionsEnabled: Boolean? = null,
    val startPosition: Long? = null,
    val endPosition: Long? = null,
    val scrubDirection: String? = null,
    val completionType: String? = null,
    val pageId: String? = null,
    val pageType: String? = null,
    val pageIndex: Int? = null,
    val pageTitle: String? = null,
    val pageActionType: String? = null,
    val pageHasAction: Boolean? = null,
    val pageActionText: String? = null,
    val pageActionUrl: String? = null,
    val pagesViewedCount: Int? = null,
    val contentLength: Long? = null,
    val itemTitle: String? = null,
    val actionText: String? = null,
    val actionLinkId: String? = null,
    val containerTitle: String? = null,
    val searchFrom: String? = null,
    val searchTerm: String? = null,
    val searchSort: String? = null,
    val searchFilter: String? = null,
    val initialInput: String? = null,
    val isSuggestion: Boolean? = null,
    val storyPlaybackMode: String? = null,
    val openedReason: String? = null,
    val dismissedReason: String? = null,
    val isInitialBuffering: Boolean? = null,
    val timeSinceBufferingBegan: Long? = null,
    val durationViewed: Float? = null,
    val isLive: Boolean? = null,
    val adId: String? = null,
    val advertiserName: String? = null,
    val adType: String? = null,
    val adFormat: String? = null,
    val adResponseIdentifier: String? = null,
    val adPlacement: String? = null,
    val adStrategy: String? = null,
    val adIndex: Int? = null,
    val pollAnswerId: String? = null,
    val triviaQuizAnswerId: String? = null,
    val triviaQuizId: String? = null,
    val triviaQuizQuestionId: String? = null,
    val triviaQuizTitle: String? = null,
    val triviaQuizScore: Int? = null,
    val shareMethod: String? = null,
    val categories: List<String>? = null,
    val collection: String? = null,
    val currentCategory: StorytellerCategory? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val categoryType: String? = null,
    val location: String? = null,
    val categoryDetails: List<StorytellerCategory>? = null,
    val excludeFromAnalytics: Boolean? = null,
    @Transient val player: Any? = null,
    val metadata: Map<String, String>? = null,
    private val sheetId: String? = null,
    private val sheetSize: Int? = null,
    private val sheetTitle: String? = null,
    private val cardActionType: String? = null,
    private val cardActionUrl: String? = null,
    private val cardAspectRatio: String? = null,
    private val cardBackgroundType: String? = null,
    private val cardCollectionId: String? = null,
    private val cardId: String? = null,
    private val cardIndex: Int? = null,
    private val cardSubtitle: String? = null,
    private val cardTitle: String? = null,
    private val hasButton: Boolean? = null,
    private val screenResolution: String? = null,
    private val appId: String? = null,
    private val appName: String? = null,
    private val deviceModel: String? = null,
    private val appVersion: String? = null,
    private val operatingSystem: String? = null,
    private val osVersion: String? = null,
    private val deviceType: String? = null,
    private val deviceBrand: String? = null,
    private val targetOsVersion: String? = null,
    private val minOsVersion: String? = null,
    private val languageVersion: String? = null,
    private val initializationSucceeded: Boolean? = null,
    private val enablePersonalization: Boolean? = null,
    private val enableStorytellerTracking: Boolean? = null,
    private val enableUserActivityTracking: Boolean? = null,
    private val enableAdTracking: Boolean? = null,
    private val enableFullVideoAnalytics: Boolean? = null,
    private val enableRemoteViewingStore: Boolean? = null,
    private val eyebrow: String? = null,
    private val followableCategoryLimitActionText: String? = null,
    private val followableCategoryLimitActionUrl: String? = null,
    private val followableCategoryLimitDialogue: String? = null,
    private val context: HashMap<String, String>? = null
) : AnalyticsEvent {
    /**
     * Creates a copy of this [StorytellerUserActivity] instance.
     *
     * The id and the private properties are passed explicitly to the copy.
     *
     * @return A new [StorytellerUserActivity] object with the same property values.
     */
    internal fun clone(): StorytellerUserActivity {
        // copy() is shallow. The View, player, lists, maps and categories in the result are the
        // same references as in this instance, so a change made through one is seen through the
        // other. Every argument here repeats the value copy() would use by default, and context is
        // not listed but still carries over through that default. Only the id could be given a
        // different value if this call changed.
        return copy(
            id = id,

            sheetId = sheetId,
            sheetSize = sheetSize,
            sheetTitle = sheetTitle,
            cardActionType = cardActionType,
            cardActionUrl = cardActionUrl,
            cardAspectRatio = cardAspectRatio,
            cardBackgroundType = cardBackgroundType,
            cardCollectionId = cardCollectionId,
            cardId = cardId,
            cardIndex = cardIndex,
            cardSubtitle = cardSubtitle,
            cardTitle = cardTitle,
            hasButton = hasButton,
            screenResolution = screenResolution,
            appId = appId,
            appName = appName,
            deviceModel = deviceModel,
            appVersion = appVersion,
            operatingSystem = operatingSystem,
            osVersion = osVersion,
            deviceType = deviceType,
            deviceBrand = deviceBrand,
            targetOsVersion = targetOsVersion,
            minOsVersion = minOsVersion,
            languageVersion = languageVersion,
            initializationSucceeded = initializationSucceeded,
            enablePersonalization = enablePersonalization,
            enableStorytellerTracking = enableStorytellerTracking,
            enableUserActivityTracking = enableUserActivityTracking,
            enableAdTracking = enableAdTracking,
            enableFullVideoAnalytics = enableFullVideoAnalytics,
            enableRemoteViewingStore = enableRemoteViewingStore,
            eyebrow = eyebrow,
            followableCategoryLimitActionText = followableCategoryLimitActionText,
            followableCategoryLimitActionUrl = followableCategoryLimitActionUrl,
            followableCategoryLimitDialogue = followableCategoryLimitDialogue
        )
    }

    // Hashes every primary-constructor property in declaration order, matching the equals
    // generated for the data class, which compares the same properties. Any value hashed here must
    // also be compared by equals, or two equal activities could hash differently. A property added
    // to the constructor belongs here too; leaving it out keeps the hash valid but makes
    // collisions more likely. Int arithmetic overflows and wraps silently, which is fine for a
    // hash. Swapping two lines changes the resulting numbers, so no stored or expected hash value
    // can be relied on to stay the same.
    override fun hashCode(): Int {
        // A Long hashes as its value XOR the value shifted right by 32 bits, truncated to Int.
        // Small non-negative ids hash to themselves, so an id of 1 gives 1.
        var result = id.hashCode()
        // type is non-null and always contributes. Worked example: id 1, a type hash of 5 and a
        // null externalId give 31 * 1 + 5 = 36, then 31 * 36 + 0 = 1116.
        result = 31 * result + type.hashCode()
        // A null nullable property contributes 0, but the running total is still multiplied by 31.
        // A null field still moves later fields to different positions in the hash.
        result = 31 * result + (externalId?.hashCode() ?: 0)
        // android.view.View does not override hashCode or equals, so this term is identity-based.
        // Two activities are equal only when they hold the same View instance.
        result = 31 * result + (adView?.hashCode() ?: 0)
        result = 31 * result + (storyId?.hashCode() ?: 0)
        // An Int hashes to its own value, so a null index and an index of 0 both contribute 0.
        // equals still tells these two activities apart; only the hash matches.
        result = 31 * result + (storyIndex?.hashCode() ?: 0)
        result = 31 * result + (storyTitle?.hashCode() ?: 0)
        result = 31 * result + (storyDisplayTitle?.hashCode() ?: 0)
        result = 31 * result + (storyReadStatus?.hashCode() ?: 0)
        result = 31 * result + (storyPageCount?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false, so null (0), false and true each
        // give a different term.
        result = 31 * result + (isMuted?.hashCode() ?: 0)
        result = 31 * result + (clipId?.hashCode() ?: 0)
        result = 31 * result + (clipTitle?.hashCode() ?: 0)
        result = 31 * result + (clipIndex?.hashCode() ?: 0)
        result = 31 * result + (clipActionType?.hashCode() ?: 0)
        result = 31 * result + (clipHasAction?.hashCode() ?: 0)
        result = 31 * result + (clipActionUrl?.hashCode() ?: 0)
        result = 31 * result + (clipActionText?.hashCode() ?: 0)
        result = 31 * result + (actionClass?.hashCode() ?: 0)
        result = 31 * result + (actionIndex?.hashCode() ?: 0)
        result = 31 * result + (tappedClipActionText?.hashCode() ?: 0)
        result = 31 * result + (tappedClipActionUrl?.hashCode() ?: 0)
        result = 31 * result + (tappedClipActionType?.hashCode() ?: 0)
        result = 31 * result + (clipHasSecondaryActions?.hashCode() ?: 0)
        // List hashes depend on the elements and their order. Mutating a backing list after this
        // activity is placed in a hashed collection changes this result.
        result = 31 * result + (clipSecondaryActionsText?.hashCode() ?: 0)
        result = 31 * result + (clipSecondaryActionUrls?.hashCode() ?: 0)
        result = 31 * result + (clipSecondaryActionTypes?.hashCode() ?: 0)
        result = 31 * result + (clipsViewed?.hashCode() ?: 0)
        result = 31 * result + (loopsViewed?.hashCode() ?: 0)
        result = 31 * result + (clipFeedType?.hashCode() ?: 0)
        result = 31 * result + (collectionClipCount?.hashCode() ?: 0)
        result = 31 * result + (collectionOffset?.hashCode() ?: 0)
        result = 31 * result + (originalPosition?.hashCode() ?: 0)
        result = 31 * result + (displayPosition?.hashCode() ?: 0)
        result = 31 * result + (captionsEnabled?.hashCode() ?: 0)
        // A Long hashes the same way as id above, so positions past the Int range still spread
        // across all 32 bits.
        result = 31 * result + (startPosition?.hashCode() ?: 0)
        result = 31 * result + (endPosition?.hashCode() ?: 0)
        result = 31 * result + (scrubDirection?.hashCode() ?: 0)
        result = 31 * result + (completionType?.hashCode() ?: 0)
        result = 31 * result + (pageId?.hashCode() ?: 0)
        result = 31 * result + (pageType?.hashCode() ?: 0)
        result = 31 * result + (pageIndex?.hashCode() ?: 0)
        result = 31 * result + (pageTitle?.hashCode() ?: 0)
        result = 31 * result + (pageActionType?.hashCode() ?: 0)
        result = 31 * result + (pageHasAction?.hashCode() ?: 0)
        result = 31 * result + (pageActionText?.hashCode() ?: 0)
        result = 31 * result + (pageActionUrl?.hashCode() ?: 0)
        result = 31 * result + (pagesViewedCount?.hashCode() ?: 0)
        result = 31 * result + (contentLength?.hashCode() ?: 0)
        result = 31 * result + (itemTitle?.hashCode() ?: 0)
        result = 31 * result + (actionText?.hashCode() ?: 0)
        result = 31 * result + (actionLinkId?.hashCode() ?: 0)
        result = 31 * result + (containerTitle?.hashCode() ?: 0)
        result = 31 * result + (searchFrom?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        result = 31 * result + (searchSort?.hashCode() ?: 0)
        result = 31 * result + (searchFilter?.hashCode() ?: 0)
        result = 31 * result + (initialInput?.hashCode() ?: 0)
        result = 31 * result + (isSuggestion?.hashCode() ?: 0)
        result = 31 * result + (storyPlaybackMode?.hashCode() ?: 0)
        result = 31 * result + (openedReason?.hashCode() ?: 0)
        result = 31 * result + (dismissedReason?.hashCode() ?: 0)
        result = 31 * result + (isInitialBuffering?.hashCode() ?: 0)
        result = 31 * result + (timeSinceBufferingBegan?.hashCode() ?: 0)
        // A Float hashes by its bit pattern, so 0.0f and -0.0f give different terms, and every NaN
        // gives the same term.
        result = 31 * result + (durationViewed?.hashCode() ?: 0)
        result = 31 * result + (isLive?.hashCode() ?: 0)
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (advertiserName?.hashCode() ?: 0)
        result = 31 * result + (adType?.hashCode() ?: 0)
        result = 31 * result + (adFormat?.hashCode() ?: 0)
        result = 31 * result + (adResponseIdentifier?.hashCode() ?: 0)
        result = 31 * result + (adPlacement?.hashCode() ?: 0)
        result = 31 * result + (adStrategy?.hashCode() ?: 0)
        result = 31 * result + (adIndex?.hashCode() ?: 0)
        result = 31 * result + (pollAnswerId?.hashCode() ?: 0)
        result = 31 * result + (triviaQuizAnswerId?.hashCode() ?: 0)
        result = 31 * result + (triviaQuizId?.hashCode() ?: 0)
        result = 31 * result + (triviaQuizQuestionId?.hashCode() ?: 0)
        result = 31 * result + (triviaQuizTitle?.hashCode() ?: 0)
        result = 31 * result + (triviaQuizScore?.hashCode() ?: 0)
        result = 31 * result + (shareMethod?.hashCode() ?: 0)
        // The same content-based rule applies as for the clip action lists: equal element
        // sequences hash equally regardless of list implementation.
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (collection?.hashCode() ?: 0)
        // Depends on StorytellerCategory's own hashCode. A category with identity-based hashing
        // makes this term differ between otherwise equal copies built from different category
        // objects.
        result = 31 * result + (currentCategory?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (categoryType?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        // Each StorytellerCategory element contributes through its own hashCode, in list order.
        result = 31 * result + (categoryDetails?.hashCode() ?: 0)
        result = 31 * result + (excludeFromAnalytics?.hashCode() ?: 0)
        // player is typed Any?, so this term is whatever hashCode the runtime object supplies. For
        // most objects that is identity-based.
        result = 31 * result + (player?.hashCode() ?: 0)
        // A Map hashes as the sum of its entry hashes, so entry order does not matter. Two maps
        // with the same pairs give the same term.
        result = 31 * result + (metadata?.hashCode() ?: 0)
        // The private properties are hashed like the public ones. Two activities that look
        // identical through the public API can still differ in hash and equality.
        result = 31 * result + (sheetId?.hashCode() ?: 0)
        result = 31 * result + (sheetSize?.hashCode() ?: 0)
        result = 31 * result + (sheetTitle?.hashCode() ?: 0)
        result = 31 * result + (cardActionType?.hashCode() ?: 0)
        result = 31 * result + (cardActionUrl?.hashCode() ?: 0)
        result = 31 * result + (cardAspectRatio?.hashCode() ?: 0)
        result = 31 * result + (cardBackgroundType?.hashCode() ?: 0)
        result = 31 * result + (cardCollectionId?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (cardIndex?.hashCode() ?: 0)
        result = 31 * result + (cardSubtitle?.hashCode() ?: 0)
        result = 31 * result + (cardTitle?.hashCode() ?: 0)
        result = 31 * result + (hasButton?.hashCode() ?: 0)
        result = 31 * result + (screenResolution?.hashCode() ?: 0)
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (deviceModel?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (operatingSystem?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (deviceBrand?.hashCode() ?: 0)
        result = 31 * result + (targetOsVersion?.hashCode() ?: 0)
        result = 31 * result + (minOsVersion?.hashCode() ?: 0)
        result = 31 * result + (languageVersion?.hashCode() ?: 0)
        result = 31 * result + (initializationSucceeded?.hashCode() ?: 0)
        result = 31 * result + (enablePersonalization?.hashCode() ?: 0)
        result = 31 * result + (enableStorytellerTracking?.hashCode() ?: 0)
        result = 31 * result + (enableUserActivityTracking?.hashCode() ?: 0)
        result = 31 * result + (enableAdTracking?.hashCode() ?: 0)
        result = 31 * result + (enableFullVideoAnalytics?.hashCode() ?: 0)
        result = 31 * result + (enableRemoteViewingStore?.hashCode() ?: 0)
        result = 31 * result + (eyebrow?.hashCode() ?: 0)
        result = 31 * result + (followableCategoryLimitActionText?.hashCode() ?: 0)
        result = 31 * result + (followableCategoryLimitActionUrl?.hashCode() ?: 0)
        result = 31 * result + (followableCategoryLimitDialogue?.hashCode() ?: 0)
        // context is declared as a mutable HashMap. Adding or removing entries after this activity
        // is used as a key in a HashMap or HashSet changes this result, and the activity may then
        // no longer be found.
        result = 31 * result + (context?.hashCode() ?: 0)
        // The result may be any Int, negative included, so callers that use it as an index must
        // reduce it themselves.
        return result
    }
}
