/*
 * Drives a lock store's state in two modes chosen by kind, with the step kept in label0 and the
 * create argument in input0. Kind 0 takes a request: a ReadRequest may call owner.read depending
 * on the current state, and a WriteRequest is passed to owner.write. Kind 1 takes a downstream
 * transform. When the state holds no value, it first sends a ReadRequest carrying that state. It
 * then collects the state through a ConditionalFlowCollector, guarded by a ConditionCheck built
 * from the starting state, and emitted states are unwrapped by a FlowCollectorAdapter before
 * reaching the downstream transform.
 */
package unnamed

class StateCollectSuspendLambda(
    val owner: ActiveLockStore,
    completion: Continuation2?,
    val kind: Int,
) : SuspendLambdaBase(2, completion), Function2 {

    var label0: Int = 0
    var input0: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        // Any kind other than 0 becomes 1. The argument is kept in input0 and read on the first
        // step.
        val lambda = StateCollectSuspendLambda(owner, completion, if (kind == 0) 0 else 1)
        lambda.input0 = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (kind == 0) {
            (create(p1 as StoreRequest, p2 as Continuation2) as StateCollectSuspendLambda).invokeSuspend(CoroutineUnit.INSTANCE)
        } else {
            (create(p1 as ValueTransform, p2 as Continuation2) as StateCollectSuspendLambda).invokeSuspend(CoroutineUnit.INSTANCE)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        return if (kind == 0) invokeReadStep(result, suspended) else invokeWriteStep(result, suspended)
    }

    private fun invokeReadStep(result: Any?, suspended: Any): Any? {
        when (label0) {
            0 -> {
                TypefaceProvider.throwIfFailure(result)
                val request = input0 as StoreRequest
                if (request is ReadRequest) {
                    // label0 is set to 1 before any read, so a suspended read resumes in the
                    // step-1 branch.
                    label0 = 1
                    val entries = ActiveLockStore.activeEntries
                    val state = owner.state.current() as StateValue
                    // A value state needs no read and falls through to the final unit return.
                    if (state is ValueState) {
                        // value available -> fall through to return
                    } else if (state is FailureState) {
                        // A failure state leads to a read only when it is the same object the
                        // request recorded as lastState. A different failure returns unit without
                        // reading.
                        if (state !== request.lastState || owner.read(this) !== suspended) {
                            return CoroutineUnit.INSTANCE
                        }
                        return suspended
                    } else if (state == EmptyState.INSTANCE) {
                        if (owner.read(this) === suspended) {
                            return suspended
                        }
                        return CoroutineUnit.INSTANCE
                    } else if (state is TerminalFailureState) {
                        // Reads are rejected once the state is terminal.
                        ContractChecks.fail("Can't read in final state.")
                        return null
                    } else {
                        return CoroutineUnit.INSTANCE
                    }
                } else if (request is WriteRequest) {
                    // Step 2 marks the write, so its resume only rethrows a failure.
                    label0 = 2
                    val entries = ActiveLockStore.activeEntries
                    if (owner.write(request, this) === suspended) {
                        return suspended
                    }
                    return CoroutineUnit.INSTANCE
                }
                // Requests of any other type complete without doing anything.
                return CoroutineUnit.INSTANCE
            }
            1 -> {
                TypefaceProvider.throwIfFailure(result)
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

    private fun invokeWriteStep(result: Any?, suspended: Any): Any? {
        val stateHolder = owner.state
        when (label0) {
            0 -> {
                TypefaceProvider.throwIfFailure(result)
                val collector = input0 as ValueTransform
                val state = stateHolder.current() as StateValue
                if (state is ValueState) {
                    // nothing to send for a value state
                } else {
                    // Any non-value state, including empty and both failure kinds, is sent inside
                    // a ReadRequest before collection starts.
                    owner.messages.send(ReadRequest(state))
                }
                val check = ConditionCheck(state, null, 0)
                label0 = 1
                // Index 1 selects the adapter's state-unwrapping mode instead of the
                // store-and-break mode.
                val adapter = FlowCollectorAdapter(1, collector)
                val flag = ConditionFlag()
                // The return of collect is ignored and suspended is always returned, so this
                // lambda completes only when resumed at label 1.
                stateHolder.collect(ConditionalFlowCollector(flag, adapter, check), this)
                return suspended
            }
            1 -> {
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
