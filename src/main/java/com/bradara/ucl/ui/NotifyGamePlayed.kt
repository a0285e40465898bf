package com.bradara.ucl.ui

private suspend fun MainActivity.notifyGamePlayed(eventName: String, gameId: Int) {
  val gameIdStr = gameId.toString()
  // Other event names are ignored; channels refresh only after a result is saved.
  when (eventName) {
    "uclhospitalitypredictor" -> {
      hospitalityRepository.get().localDataSource.savePredictorResult(gameIdStr)
      pushChannelManager.updatePushChannelList()
    }
    "uclhospitalitymoreorless" -> {
      hospitalityRepository.get().localDataSource.saveMoreOrLessResult(gameIdStr)
      pushChannelManager.updatePushChannelList()
    }
  }
}
