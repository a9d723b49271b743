package app.coroutines

import app.dispatch.PoolDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The handle of a launched coroutine that a later call cancels. */
class CancellableJob(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}

/** Launches the app's coroutine blocks on one of the dispatchers of [DispatcherRegistry]. */
object CoroutineLauncher {
    /** [flags] are the launch's defaulted arguments at the call sites; the start is always at once. */
    @JvmStatic
    fun launch(scope: CoroutineScope, dispatcher: PoolDispatcher, block: suspend CoroutineScope.() -> Unit, flags: Int) =
        CancellableJob(scope.launch(dispatcher.dispatcher, block = block))
}
