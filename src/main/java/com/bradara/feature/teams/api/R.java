package com.bradara.feature.teams.api;

public final class R {
}
