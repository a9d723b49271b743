package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A coroutine dispatcher over one of the thread pools of kotlinx. */
open class PoolDispatcher(@JvmField val dispatcher: CoroutineDispatcher)

/** The pool for blocking file work. */
object IoPoolDispatcher : PoolDispatcher(Dispatchers.IO)
