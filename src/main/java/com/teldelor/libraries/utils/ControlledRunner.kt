/*
 * A single atomic slot holds the task that is running. Each call creates a lazily started task and
 * tries to claim the slot with compareAndSet. The task's completion handler clears the slot only
 * while the slot still holds that task. cancelPreviousThenRun cancels whichever task holds the
 * slot until it can claim it, and joinPreviousOrRun drops its own task and awaits the holder.
 */
package com.teldelor.libraries.utils

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one task at a time: either a new call cancels the task in progress
 * ([cancelPreviousThenRun]) or it waits for that task's result ([joinPreviousOrRun]).
 */
class ControlledRunner<T> {
    private val activeTask = AtomicReference<Deferred<T>?>(null)

    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        // The earlier task is cancelled and fully finished before the new one is built.
        activeTask.get()?.cancelAndJoin()

        return coroutineScope {
            // LAZY means the block starts only at await, which happens after this task owns the
            // slot, so a task that loses is cancelled before it ever runs.
            val newTask = async(start = CoroutineStart.LAZY) {
                block()
            }
            // compareAndSet keeps a finished task from clearing a slot that a newer task has
            // already claimed.
            newTask.invokeOnCompletion {
                activeTask.compareAndSet(newTask, null)
            }

            val result: T
            while (true) {
                // Another caller may have claimed the slot after the first cancel, so the loop
                // cancels that one too and yields to let its completion handler empty the slot.
                if (!activeTask.compareAndSet(null, newTask)) {
                    activeTask.get()?.cancelAndJoin()
                    yield()
                } else {
                    result = newTask.await()
                    break
                }
            }
            result
        }
    }

    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        // When a task is already running, its result is returned and the block is never run.
        activeTask.get()?.let {
            return it.await()
        }
        return coroutineScope {
            val newTask = async(start = CoroutineStart.LAZY) {
                block()
            }
            newTask.invokeOnCompletion {
                activeTask.compareAndSet(newTask, null)
            }

            val result: T
            while (true) {
                if (!activeTask.compareAndSet(null, newTask)) {
                    val currentTask = activeTask.get()
                    if (currentTask != null) {
                        // The unstarted task is dropped. If the awaited task is itself cancelled,
                        // this await throws instead of returning a result.
                        newTask.cancel()
                        result = currentTask.await()
                        break
                    } else {
                        // The slot emptied between the failed claim and the read, so the loop
                        // tries again.
                        yield()
                    }
                } else {
                    result = newTask.await()
                    break
                }
            }
            result
        }
    }
}
