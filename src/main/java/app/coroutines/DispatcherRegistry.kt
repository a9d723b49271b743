package app.coroutines

import app.dispatch.PoolDispatcher
import kotlinx.coroutines.Dispatchers

/** The shared dispatchers of the app. */
object DispatcherRegistry {
    @JvmField val DEFAULT_DISPATCHER = PoolDispatcher(Dispatchers.Default)
}
