package com.bradara.feature.stats.common.ui;

public final class R {

	public static final class drawable {
	}
}
