/*
 * Wraps a single suspending call chosen by kind. Kinds 0 to 5 call one of six static zzgew methods
 * on the payload, and any other kind queries the client of a ServiceHolder. invoke builds a fresh
 * instance through create and starts it with a unit result. label0 changes from 0 to 1 before the
 * call, so a resumed lambda does not repeat the call.
 */
package unnamed

import com.google.android.gms.internal.ads.zzgew

class MultiStepSuspendLambda(
    val payload: Any?,
    completion: Continuation2?,
    val kind: Int,
) : SuspendLambdaBase(2, completion), Function2 {

    var label0: Int = 0

    /**
     * Kinds outside 0..5 are rebuilt as 6, which selects the client branch in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        if (kind in 0..5) MultiStepSuspendLambda(payload as zzgew, completion, kind)
        else MultiStepSuspendLambda(payload as ServiceHolder, completion, 6)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as WorkScope, p2 as Continuation2) as MultiStepSuspendLambda).invokeSuspend(CoroutineUnit.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        if (kind in 0..5) {
            // In the zzgew branch the failure check runs on every call, and a resume at label0 1
            // just returns unit.
            TypefaceProvider.throwIfFailure(result)
            if (label0 == 0) {
                val target = payload as zzgew
                label0 = 1
                val r = when (kind) {
                    0 -> zzgew.zzj(target, this)
                    1 -> zzgew.zzn(target, this)
                    2 -> zzgew.zzl(target, this)
                    3 -> zzgew.zzh(target, this)
                    4 -> zzgew.zzm(target, this)
                    else -> zzgew.zzk(target, this)
                }
                if (r === suspended) return suspended
            }
            return CoroutineUnit.INSTANCE
        } else {
            when (label0) {
                0 -> {
                    TypefaceProvider.throwIfFailure(result)
                    val action = (payload as ServiceHolder).client
                    label0 = 1
                    // The query's own return value, including the suspension marker, is passed
                    // back unchanged. On resume, the delivered result becomes the lambda's result.
                    return action.query(this)
                }
                1 -> {
                    TypefaceProvider.throwIfFailure(result)
                    return result
                }
                else -> {
                    ContractChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}
