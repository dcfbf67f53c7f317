/*
 * Adapts a transform in one of two modes chosen by index. Mode 0 stores the value into a
 * ValueHolder and throws BreakException, so collection stops at the first value. Any other index
 * unwraps a StateValue: both failure states rethrow their error, a value state passes its payload
 * to the delegate, and an empty state is reported through ContractChecks.fail. Only the value case
 * can suspend, and it does so through an AdapterFrame that resumes at label 1.
 */
package unnamed

class FlowCollectorAdapter(
    val index: Int,
    val delegate: Any?,
) : ValueTransform {
    override fun transform(value: Any?, continuation: CallbackContext): Any? {
        when (index) {
            0 -> {
                (delegate as ValueHolder).value = value
                // The exception is built with this adapter as its argument, and the call ends here
                // instead of returning.
                throw BreakException(this)
            }
            else -> {
                // resume with the caller's frame if it is ours, otherwise start a new one
                val frame: AdapterFrame
                // A set sign bit marks a frame being resumed, and removing it leaves the stored
                // step number.
                if (continuation is AdapterFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = AdapterFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        ContractChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // At label 1 the delegate has finished after suspending, so only a failure in
                    // its result needs rethrowing.
                    TypefaceProvider.throwIfFailure(result)
                } else {
                    TypefaceProvider.throwIfFailure(result)
                    val collector = delegate as ValueTransform
                    val state = value as StateValue
                    when (state) {
                        is FailureState -> throw state.error
                        is TerminalFailureState -> throw state.error
                        is ValueState -> {
                            val payload = state.value
                            // The label is set before the call so that a suspended delegate
                            // resumes this frame at step 1 rather than unwrapping again.
                            frame.label = 1
                            val suspended = SuspensionState.COROUTINE_SUSPENDED
                            if (collector.transform(payload, frame) === suspended) {
                                return suspended
                            }
                        }
                        is EmptyState -> {
                            // An empty state is treated as a case that must not occur here; null
                            // is returned after the report.
                            ContractChecks.fail(
                                "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            )
                            return null
                        }
                        else -> throw UnknownStateException()
                    }
                }
                return CoroutineUnit.INSTANCE
            }
        }
    }
}
