/*
 * Defines a one-argument suspend lambda. Its first step sets label0 to 1 and then throws
 * NullPointerException, so a fresh run never completes normally; only a resume at label 1 returns
 * unit.
 */
package unnamed

class ThrowingSuspendLambda(
    arity: Int,
    completion: Continuation2?,
) : SuspendLambdaBase(arity, completion), Function1 {

    var label0: Int = 0

    override fun create(completion: Continuation2): Continuation2 =
        ThrowingSuspendLambda(1, completion)

    /**
     * A fresh instance is built for each call. Whatever invokeSuspend returns is ignored, and
     * invoke returns unit.
     */
    override fun invoke(p1: Any?): Any? {
        val lambda = create(p1 as Continuation2) as ThrowingSuspendLambda
        lambda.invokeSuspend(CoroutineUnit.INSTANCE)
        return CoroutineUnit.INSTANCE
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label0) {
            0 -> {
                TypefaceProvider.throwIfFailure(result)
                label0 = 1
                throw NullPointerException()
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
