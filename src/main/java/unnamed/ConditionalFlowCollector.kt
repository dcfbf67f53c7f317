/*
 * Drops each incoming value while a suspending check returns true. The first false result sets the
 * shared flag and forwards that value, and from then on every value goes straight to the next
 * transform without the check. The work is a hand-written state machine kept in a
 * ConditionalCollectFrame. Label 0 is a fresh call, label 2 resumes after the check suspended, and
 * labels 1 and 3 resume after the forward to next suspended. The frame keeps the value and
 * collector only across the check's suspension.
 */
package unnamed

class ConditionalFlowCollector(
    val flag: ConditionFlag,
    val next: ValueTransform,
    val check: ConditionCheck,
) : ValueTransform {

    override fun transform(value: Any?, continuation: CallbackContext): Any? {
        var current = value
        var collector: ConditionalFlowCollector = this
        // resume with the caller's frame if it is ours, otherwise start a new one
        val frame: ConditionalCollectFrame
        // The sign bit of label marks a resumed frame, and subtracting it restores the plain step:
        // Int.MIN_VALUE or 2 becomes 2.
        if (continuation is ConditionalCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ConditionalCollectFrame(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        val unit = CoroutineUnit.INSTANCE
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label == 1) {
                TypefaceProvider.throwIfFailure(result)
                return unit
            }
            if (label != 2) {
                if (label == 3) {
                    TypefaceProvider.throwIfFailure(result)
                    return unit
                }
                // Any label other than 0 to 3 means the frame was resumed without ever being
                // started.
                ContractChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            current = frame.value
            collector = frame.collector
            TypefaceProvider.throwIfFailure(result)
        } else {
            TypefaceProvider.throwIfFailure(result)
            // Once the flag is set, the check is skipped and the value is forwarded at label 1.
            if (flag.value) {
                frame.label = 1
                if (next.transform(current, frame) === suspended) {
                    return suspended
                }
                return unit
            }
            frame.collector = this
            frame.value = current
            frame.label = 2
            result = check.invoke(current, frame)
            if (result === suspended) {
                return suspended
            }
        }
        // A true check drops the value without touching the flag. Only a false one sets the flag,
        // so every later call takes the fast path above.
        if (result as Boolean) return unit
        collector.flag.value = true
        val nextCollector = collector.next
        // The saved fields are cleared before forwarding because a resume at label 3 does not read
        // them.
        frame.collector = null
        frame.value = null
        frame.label = 3
        if (nextCollector.transform(current, frame) !== suspended) {
            return unit
        }
        return suspended
    }
}
