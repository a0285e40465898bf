package com.bradara.feature.teamdetail.components;

public final class R {
}
