package de.obsavo.android.play_by_ear.sdk.client.main.data

/** The production Play by Ear server that the main client connects to. */
internal class ProdServerConfig(val socketUrl: String = "https://socket.example")
