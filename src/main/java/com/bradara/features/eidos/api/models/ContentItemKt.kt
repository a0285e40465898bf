package com.bradara.features.eidos.api.models

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Very thin factory that handles mapping and fallback value.
 */
internal val contentItemFactory = PolymorphicJsonAdapterFactory.of(
  ContentItem::class.java,
  "_type",
)
  .withSubtype(HeadingContentItem::class.java, "HEADING")
  .withSubtype(TableContentItem::class.java, "TABLE")
  .withSubtype(ParagraphContentItem::class.java, "PARAGRAPH")
  .withSubtype(ListContentItem::class.java, "LIST")
  .withSubtype(PhotoContentItem::class.java, "PHOTO")
  .withSubtype(LinkContentItem::class.java, "LINK")
  .withSubtype(SocialContentItem::class.java, "SOCIAL")
  .withSubtype(InfographicContentItem::class.java, "FREE-PHOTO")
  .withSubtype(SelriTiaLinkContentItem::class.java, "LB-LINK")
  .withSubtype(SummaryContentItem::class.java, "SUMMARY")
  .withSubtype(ExtraContentItem::class.java, "EXTRA")
  .withSubtype(PollContentItem::class.java, "POLL")
  .withSubtype(QuestionContentItem::class.java, "QUESTION")
  .withSubtype(AnswersContentItem::class.java, "ANSWERS")
  .withSubtype(PromoLinkContentItem::class.java, "PROMO")
  .withSubtype(AmbassadorPhotoContentItem::class.java, "AMBASSADOR-PHOTO")
  .withDefaultValue(UnsupportedContentItem(ContentItem.Type.UNSUPPORTED, 0))
