/*
 * Builds the Moshi instance used to parse poll API responses. It registers a date adapter, the
 * asset factory, and an enum adapter with a fallback constant for each listed poll enum type.
 * Every call to get() builds a new instance through createMoshi, so nothing is cached here.
 * Adapters added on the builder are consulted before Moshi's built-in ones, so the listed types do
 * not get default enum handling.
 */
package com.bradara.feature.pollgames.api.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.pollgames.api.adapters.AssetAdapterFactory
import com.bradara.feature.pollgames.api.model.Poll

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import java.util.Date

/**
 * This class is a Dagger Factory for Moshi whose instance method and static createMoshi produce
 * the same configuration.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PollGamesAPIModule_ProvideMoshiFactory : Factory<Moshi> {
    /**
     * Builds a new Moshi on every call instead of reusing one.
     */
    override fun get(): Moshi = createMoshi()

    class InstanceHolder

    companion object {
        @JvmStatic
        fun createMoshi(): Moshi {
            // Date fields are read and written as RFC 3339 strings. Any Poll.Nominee.Asset field,
            // including one nested inside a poll, goes through AssetAdapter. Each enum adapter
            // maps a JSON string to the matching constant. When the string matches no constant,
            // the adapter returns the given fallback instead of throwing. The fallbacks keep the
            // model's own spelling, such as UNKWOWN for SubType and UNKWONW for the three nominee
            // enums, so a rename in the model must be repeated here. BodyPart, TeamTypeDetail and
            // TeamType fall back to OTHER rather than UNKNOWN, so an unmatched value there cannot
            // be told apart from a real OTHER.
            return Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter())
                .add(AssetAdapterFactory)
                .add(
                    Poll.Type::class.java,
                    EnumJsonAdapter.create(Poll.Type::class.java).withUnknownFallback(Poll.Type.UNKNOWN)
                )
                .add(
                    Poll.Status::class.java,
                    EnumJsonAdapter.create(Poll.Status::class.java).withUnknownFallback(Poll.Status.UNKNOWN)
                )
                .add(
                    Poll.SubType::class.java,
                    EnumJsonAdapter.create(Poll.SubType::class.java).withUnknownFallback(Poll.SubType.UNKWOWN)
                )
                .add(
                    Poll.Nominee.ResourceType::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.ResourceType::class.java).withUnknownFallback(Poll.Nominee.ResourceType.UNKWONW)
                )
                .add(
                    Poll.Nominee.Status::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Status::class.java).withUnknownFallback(Poll.Nominee.Status.UNKWONW)
                )
                .add(
                    Poll.Nominee.Asset.Type::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.Type::class.java).withUnknownFallback(Poll.Nominee.Asset.Type.UNKNOWN)
                )
                .add(
                    Poll.Nominee.Asset.GoalAsset.Goal.BodyPart::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.GoalAsset.Goal.BodyPart::class.java).withUnknownFallback(Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.OTHER)
                )
                .add(
                    Poll.Nominee.Asset.IdProvider::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.IdProvider::class.java).withUnknownFallback(Poll.Nominee.Asset.IdProvider.UNKNOWN)
                )
                .add(
                    Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition::class.java).withUnknownFallback(Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition.UNKNOWN)
                )
                .add(
                    Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition::class.java).withUnknownFallback(Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition.UNKNOWN)
                )
                .add(
                    Poll.Nominee.Asset.PlayerAsset.Player.Gender::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.PlayerAsset.Player.Gender::class.java).withUnknownFallback(Poll.Nominee.Asset.PlayerAsset.Player.Gender.UNKNOWN)
                )
                .add(
                    Poll.Nominee.Asset.TeamAsset.Team.ConfederationType::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.TeamAsset.Team.ConfederationType::class.java).withUnknownFallback(Poll.Nominee.Asset.TeamAsset.Team.ConfederationType.UNKNOWN)
                )
                .add(
                    Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail::class.java).withUnknownFallback(Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail.OTHER)
                )
                .add(
                    Poll.Nominee.Asset.TeamAsset.Team.TeamType::class.java,
                    EnumJsonAdapter.create(Poll.Nominee.Asset.TeamAsset.Team.TeamType::class.java).withUnknownFallback(Poll.Nominee.Asset.TeamAsset.Team.TeamType.OTHER)
                )
                .build()
        }
    }
}
