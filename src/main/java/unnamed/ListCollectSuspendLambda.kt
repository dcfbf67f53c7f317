/*
 * Walks the source list as a suspending state machine that keeps its iterator, the target list and
 * a carried value in fields between steps. State 0 starts iterating, state 1 resumes with a
 * Boolean that decides whether a ThrowingSuspendLambda is appended to target, and state 2 resumes
 * after that append. Every element is checked for null: a non-null one goes to RuntimeChecks.fail,
 * while a null one saves the loop state and throws NullPointerException. Once the iterator is
 * exhausted, the carried value is returned.
 */
package unnamed

class ListCollectSuspendLambda(
    val source: List<Any?>,
    val target: ArrayList<Any?>,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), Function2 {

    /**
     * These fields carry the loop across steps. result0 first holds the argument given to create,
     * and later the target list.
     */
    var iterator0: Iterator<Any?>? = null
    var savedValue0: Any? = null
    var state0: Int = 0
    var result0: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val lambda = ListCollectSuspendLambda(source, target, completion)
        lambda.result0 = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2) as ListCollectSuspendLambda).invokeSuspend(CoroutineUnit.INSTANCE)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Any?): Any? {
        val it: Iterator<Any?>
        val list: MutableList<Any?>
        var current = value
        when (state0) {
            0 -> {
                TypefaceProvider.throwIfFailure(current)
                // result0 still holds the create argument here, so that argument becomes the value
                // carried through the loop.
                current = result0
                it = (source as Iterable<Any?>).iterator()
                list = target
                // An empty source skips the loop and returns the create argument unchanged.
                if (it.hasNext()) {
                    if (it.next() != null) {
                        RuntimeChecks.fail()
                        return null
                    } else {
                        // The fields are saved before the throw, so a later resume at state 1
                        // finds the same iterator and list.
                        result0 = list
                        iterator0 = it
                        savedValue0 = current
                        state0 = 1
                        throw NullPointerException()
                    }
                }
                return current
            }
            1 -> {
                val saved = savedValue0
                it = iterator0!!
                list = result0 as MutableList<Any?>
                TypefaceProvider.throwIfFailure(current)
                // A true result appends one ThrowingSuspendLambda of arity 1 and then throws. A
                // false result restores the saved value and continues with the next element.
                if (current as Boolean) {
                    list.add(ThrowingSuspendLambda(1, null))
                    result0 = list
                    iterator0 = it
                    savedValue0 = null
                    state0 = 2
                    throw NullPointerException()
                } else {
                    current = saved
                }
            }
            2 -> {
                it = iterator0!!
                list = result0 as MutableList<Any?>
                TypefaceProvider.throwIfFailure(current)
            }
            else -> {
                ContractChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // This is the shared tail for a false result in state 1 and for state 2. It applies the
        // same null check and save-then-throw sequence to the next element.
        if (it.hasNext()) {
            if (it.next() != null) {
                RuntimeChecks.fail()
                return null
            } else {
                result0 = list
                iterator0 = it
                savedValue0 = current
                state0 = 1
                throw NullPointerException()
            }
        }
        return current
    }
}
