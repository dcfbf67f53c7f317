package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs suspend blocks written as Function2 (a WorkScope receiver and a Continuation2) on a
 * coroutine context: launch starts the block and does not wait for it, withContext waits for its
 * result.
 */
object CoroutineBuilders {
    /** The completion a launched block gets: nothing waits on it. */
    private val launched = object : Continuation2 {}

    /**
     * Starts block in scope on context, with its own coroutine as receiver. defaults is the mask
     * of the builder's left-out arguments (2: start is the default).
     */
    @JvmStatic
    fun launch(scope: WorkScope, context: CoroutineContext, block: Function2, defaults: Int): Job =
        scope.launch(context) { block.invoke(workScope(this), launched) }

    /** Runs block on context, blocking the calling thread until it gives its result. */
    @JvmStatic
    fun withContext(completion: Continuation2, context: CoroutineContext, block: Function2): Any? =
        runBlocking(context) { block.invoke(workScope(this), completion) }

    /**
     * Wraps the running coroutine's context as a WorkScope, so the block works in that coroutine's
     * Job and dispatcher: the launched coroutine for launch, the runBlocking one for withContext.
     */
    private fun workScope(scope: CoroutineScope): WorkScope = object : WorkScope {
        override val coroutineContext: CoroutineContext = scope.coroutineContext
    }
}
