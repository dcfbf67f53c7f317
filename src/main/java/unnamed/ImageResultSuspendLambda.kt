/*
 * Runs one of two single-step suspending jobs chosen by kind. Kind 0 writes a bitmap to a Uri
 * using the request's format, quality and target. It then wraps the bitmap, Uri and the decode
 * result's code in an ImageResult and passes it to the request's deliverResult. Kind 1 registers a
 * Uri and an InputEvent with a service client. invoke builds a fresh instance through create and
 * starts it with a unit result. label0 then moves from 0 to 1, so a resumed call only rethrows a
 * failure and finishes.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.view.InputEvent

class ImageResultSuspendLambda(
    val source: Any?,
    val extra: Parcelable?,
    val extraArg: Any?,
    completion: Continuation2?,
    val kind: Int,
) : SuspendLambdaBase(2, completion), Function2 {

    var label0: Int = 0

    /**
     * The captured fields are copied into a new instance, and the value argument is not kept. Any
     * kind other than 0 is rebuilt as kind 1, and the casts fail at once on fields of the wrong
     * type.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        when (kind) {
            0 -> ImageResultSuspendLambda(source as ImageRequest, extra as Bitmap, extraArg as DecodeResult, completion, 0)
            else -> ImageResultSuspendLambda(source as ServiceHolder, extra as Uri, extraArg as InputEvent, completion, 1)
        }

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (create(receiver as WorkScope, completion as Continuation2) as ImageResultSuspendLambda).invokeSuspend(CoroutineUnit.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        if (kind == 0) {
            val bitmap = extra as Bitmap
            val request = source as ImageRequest
            if (label0 == 0) {
                TypefaceProvider.throwIfFailure(result)
                // The write happens only at label0 0, so a resume after a suspended delivery does
                // not write the bitmap a second time.
                val uri = BitmapUtils.writeToUri(request.context, bitmap, request.outputFormat, request.outputQuality, request.outputTarget)
                val code = (extraArg as DecodeResult).code
                val imageResult = ImageResult(bitmap, uri, null, code)
                // label0 is set before delivering so that a suspended deliverResult resumes into
                // the label-1 branch.
                label0 = 1
                if (request.deliverResult(imageResult, this) === suspended) return suspended
                return CoroutineUnit.INSTANCE
            } else if (label0 == 1) {
                TypefaceProvider.throwIfFailure(result)
                return CoroutineUnit.INSTANCE
            } else {
                ContractChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            if (label0 == 0) {
                TypefaceProvider.throwIfFailure(result)
                val client = (source as ServiceHolder).client
                val uri = extra as Uri
                val event = extraArg as InputEvent
                // As with kind 0, the step is recorded before register so that resumption skips
                // the registration.
                label0 = 1
                if (client.register(uri, event, this) === suspended) return suspended
                return CoroutineUnit.INSTANCE
            } else if (label0 == 1) {
                TypefaceProvider.throwIfFailure(result)
                return CoroutineUnit.INSTANCE
            } else {
                ContractChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
