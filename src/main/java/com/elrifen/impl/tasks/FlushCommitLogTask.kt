/*
 * Batches pending profile changes into server requests and sends them from a repeating coroutine.
 * scheduleCommitLogFlush pushes a deadline forward and starts a loop if none is running. The loop
 * waits, then calls flush. flush has getFlushCommands merge the commit log into the request log
 * and turn it into commands, puts a profile command in front and executes them all through the
 * connector. The job and the deadline are shared state guarded by the instance lock, so at most
 * one loop runs at a time.
 */
package com.elrifen.impl.tasks

import com.elrifen.impl.ElriFenClientImpl
import com.elrifen.impl.ElriFenException
import com.elrifen.impl.CacheImpl
import com.elrifen.impl.CommitLogImpl
import com.elrifen.impl.CommitLogImpl.OperationType
import com.elrifen.impl.ProfileIdManager
import com.elrifen.impl.configuration.ElriFenConfiguration
import com.elrifen.impl.configuration.Logger
import com.elrifen.impl.connection.Connector
import com.elrifen.impl.connection.ConnectorCommands
import com.elrifen.impl.connection.NotSupportedAPIException
import com.elrifen.impl.connection.RequestCommand
import com.elrifen.impl.connection.ResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlushCommitLogTask {

    /**
     * Non-null while a flush loop is active; it is set and cleared only while holding the instance
     * lock.
     */
    internal var job: Job? = null
    /**
     * Epoch milliseconds after which the loop stops; each schedule call sets it to the call time
     * plus 60000 ms.
     */
    private var flushDeadline: Long = 0

    private val logger = Logger.getInstance("BC_CLIENT")
    private val flushWindowMs: Long = 60000
    private val flushDelayMs: Long = 5000

    @Synchronized
    private fun continueOrClearJob(elriFenClient: ElriFenClientImpl): Boolean {
        // Checking and clearing in one locked step means a schedule call either sees the live job
        // or sees null and launches a new one, never a job that is about to exit.
        if (System.currentTimeMillis() < flushDeadline && elriFenClient.canSendRequests()) return true
        job = null
        return false
    }

    private suspend fun runFlushLoop(
        elriFenClient: ElriFenClientImpl,
        connector: Connector,
        requestLog: CommitLogImpl,
        commitLog: CommitLogImpl,
        configuration: ElriFenConfiguration,
        profileIdManager: ProfileIdManager,
        cache: CacheImpl
    ) {
        // Example: scheduling at t=0 sets the deadline to 60000. The loop then flushes roughly
        // every 5000 ms plus the flush time, until a check falls at or after 60000 ms or the
        // client can no longer send requests.
        while (continueOrClearJob(elriFenClient)) {
            try {
                // Waiting before the flush lets changes recorded just after scheduling go out in
                // the same batch.
                delay(flushDelayMs)
                flush(
                    elriFenClient,
                    connector,
                    requestLog,
                    commitLog,
                    configuration,
                    profileIdManager,
                    cache
                )
            } catch (ex: Exception) {
                logger.error("Unable to flush commitlog: ", ex)
                // Clearing the job after a failure lets a later schedule call start a new loop.
                synchronized(this) { job = null }
                return
            }
        }
        // The loop condition clears the job under the lock, which lets the next schedule call
        // launch a fresh loop.
    }

    internal fun flush(
        elriFenClient: ElriFenClientImpl,
        connector: Connector,
        requestLog: CommitLogImpl,
        commitLog: CommitLogImpl,
        configuration: ElriFenConfiguration,
        profileIdManager: ProfileIdManager,
        cache: CacheImpl
    ) {
        // With no commands, nothing is sent and the request log is not cleared.
        val commands = getFlushCommands(requestLog, commitLog)
        if (commands.isNotEmpty()) {
            var reloadIfInProgress = false
            // Becomes true once the request has been executed
            var success = false
            try {
                val allCommands = ArrayList<RequestCommand>()
                logger.info("Flush started, profile ID: " + elriFenClient.profileId)
                // Add profile command
                val requestCommand = ConnectorCommands.getProfileCommand()
                // The profile command goes first, and its id is used below to find its response.
                allCommands.add(requestCommand)
                allCommands.addAll(commands)

                val responseObject = connector.execute(
                    configuration.appID,
                    configuration.hostName,
                    allCommands,
                    elriFenClient.domainGroup,
                    null
                )
                // Set only once execute returns, so a thrown request leads to clearLog receiving
                // false.
                success = true
                val profileResponseObject = responseObject.getById(requestCommand.id)
                if (profileResponseObject != null) {
                    // The returned flag decides whether the profile is reloaded once the log has
                    // been cleared.
                    reloadIfInProgress = ResponseHandler.handleGetProfileResponse(
                        profileResponseObject,
                        connector,
                        configuration.hostName,
                        profileIdManager,
                        cache
                    )
                    logger.info("Flush done, profile ID: " + elriFenClient.profileId)
                }
            }  catch (notSupportedAPIException: NotSupportedAPIException) {
                logger.error("Disable client, API is not supported anymore (flush).", notSupportedAPIException)
                elriFenClient.disableClient()
            } catch (elriFenException: ElriFenException) {
                logger.error("Unable to flush profile properties.", elriFenException)
            } catch (ex: Exception) {
                logger.error("Unable to flush profile properties. Exception: ", ex)
            } finally {
                // Runs after success and after each caught failure, telling the log whether the
                // request went out.
                requestLog.clearLog(success, connector)
            }
            if (reloadIfInProgress) {
                // The reload comes after the finally block, so it starts with the request log
                // already cleared.
                elriFenClient.reloadProfile()
            }
        }
    }

    @Synchronized
    internal fun getFlushCommands(
        requestLog: CommitLogImpl,
        commitLog: CommitLogImpl
    ): List<RequestCommand> {
        // Runs under the same lock as scheduling, so the entries moved from commitLog are then
        // read only from requestLog.
        requestLog.mergeCommitLog(commitLog)
        val commands: MutableList<RequestCommand> = ArrayList()

        val propertiesCommands = requestLog.propertyCommitEntries
        val eventsCommands = requestLog.eventCommitEntries
        val timelineCommitEntries = requestLog.timelineCommitEntries

        val addPropertiesCommandValues = HashMap<String, Any?>()
        val setPropertiesCommandValues: MutableMap<String, Any?> = HashMap()
        val incrementPropertiesCommandValues = HashMap<String, Any?>()

        for ((id, values) in propertiesCommands) {
            for (value in values) {
                if (value.type == OperationType.ADD) {
                    // For each id a later entry of the same type overwrites an earlier one; for
                    // example, two SET entries for "x" keep only the second values. Any type other
                    // than ADD or INCREMENT is treated as a set.
                    addPropertiesCommandValues[id] = value.values
                } else if (value.type == OperationType.INCREMENT) {
                    incrementPropertiesCommandValues[id] = value.values
                } else {
                    setPropertiesCommandValues[id] = value.values
                }
            }
        }
        if (addPropertiesCommandValues.isNotEmpty()) {
            commands.add(ConnectorCommands.getAddPropertiesCommand(addPropertiesCommandValues.toMap()))
        }

        if (setPropertiesCommandValues.isNotEmpty()) {
            commands.add(ConnectorCommands.getSetPropertiesCommand(setPropertiesCommandValues))
        }

        if (incrementPropertiesCommandValues.isNotEmpty()) {
            commands.add(ConnectorCommands.getIncrementPropertiesCommand(incrementPropertiesCommandValues))
        }

        for ((id, value) in eventsCommands) {
            for ((key, value1) in value.eventCountMap) {
                // Adds one create-event command per counted occurrence; a count of 3 for a key
                // yields three identical commands.
                for (i in 0 until value1) {
                    commands.add(ConnectorCommands.getCreateEventCommand(key, id))
                }
            }
        }

        // Adds one command per timeline entry, in the list's order, after all property and event
        // commands.
        for (logEntry in timelineCommitEntries) {
            commands.add(ConnectorCommands.getTimelineCommand(logEntry.eventType, logEntry.properties))
        }

        return commands
    }

    @Synchronized
    fun scheduleCommitLogFlush(
        elriFenClient: ElriFenClientImpl,
        scope: CoroutineScope,
        connector: Connector,
        requestLog: CommitLogImpl,
        commitLog: CommitLogImpl,
        configuration: ElriFenConfiguration,
        profileIdManager: ProfileIdManager,
        cache: CacheImpl
    ) {
        // A call while a loop is running only extends the deadline.
        flushDeadline = System.currentTimeMillis() + flushWindowMs
        if (job == null) {
            job = scope.launch {
                runFlushLoop(
                    elriFenClient,
                    connector,
                    requestLog,
                    commitLog,
                    configuration,
                    profileIdManager,
                    cache
                )
            }
        }
    }

}
