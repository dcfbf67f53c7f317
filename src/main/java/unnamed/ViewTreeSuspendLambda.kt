/*
 * Yields a view and then, if it is a ViewGroup, its children, as steps of a sequence builder. Step
 * 0 stores the view as the builder's next value and suspends with this lambda as the next step.
 * Step 1 hands a non-empty child iterator to the builder and suspends again. Step 2, a view that
 * is not a group, and a group with no children all finish with unit.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewTreeSuspendLambda(
    val view: View,
    completion: Continuation2?,
) : ViewAwareContinuation(completion), Function2 {

    var label0: Int = 0
    /**
     * Holds the scope passed to create. It is cleared before the children step because step 2 does
     * not read it.
     */
    var item0: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val lambda = ViewTreeSuspendLambda(view, completion)
        lambda.item0 = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ViewSequenceScope, p2 as Continuation2) as ViewTreeSuspendLambda).invokeSuspend(CoroutineUnit.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (label0) {
            0 -> {
                TypefaceProvider.throwIfFailure(result)
                val scope = item0 as SequenceBuilder
                label0 = 1
                scope.nextValue = view
                // State 3 is set together with nextValue, while the children step sets 2 together
                // with nextIterator.
                scope.state = 3
                scope.nextStep = this
                return suspended
            }
            1 -> {
                val scope = item0 as ViewSequenceScope
                TypefaceProvider.throwIfFailure(result)
                if (view is ViewGroup) {
                    val group = view
                    item0 = null
                    label0 = 2
                    val children = ViewGroupChildren(KindFunction(3, group))
                    val builder = scope as SequenceBuilder
                    // A group with no children is not handed to the builder, so the lambda
                    // completes at once instead of suspending with nothing to yield.
                    if (children.iterator.hasNext()) {
                        builder.nextIterator = children
                        builder.state = 2
                        builder.nextStep = this
                        return suspended
                    }
                }
                return CoroutineUnit.INSTANCE
            }
            2 -> {
                TypefaceProvider.throwIfFailure(result)
                return CoroutineUnit.INSTANCE
            }
            else -> {
                ContractChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
