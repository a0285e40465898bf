package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import com.google.gson.reflect.TypeToken

/** `Set<String>` TypeToken captured as a named subclass so reflection sees the type parameter. */
internal class ChangedShareTeamIdsType : TypeToken<Set<String>>()
