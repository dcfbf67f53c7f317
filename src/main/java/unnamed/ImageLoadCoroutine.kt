/*
 * Runs eight unrelated suspendable tasks from one state-machine class, where mode picks the body
 * and label records where to resume. create copies the captured arguments into a fresh instance,
 * and invoke starts that instance with a unit result. Modes 0 and 1 decode or load an image and
 * pass the outcome on, either by launching work on the IO dispatcher or through withContext on the
 * main dispatcher. Mode 4 receives channel messages and feeds each to a consumer until a shared
 * counter reaches zero. The other modes wrap one suspend call, and every resumption first rethrows
 * any failure carried in its result.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.google.android.gms.internal.ads.zzgew
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.ensureActive

/**
 * Coroutine body shared by several suspend lambdas; [mode] selects which body runs.
 */
class ImageLoadCoroutine private constructor(
    @JvmField val mode: Int,
    @JvmField val param1: Any?,
    @JvmField var param2: Any?,
    completion: Continuation2?
) : SuspendLambdaBase(2, completion), Function2 {
    /**
     * Resume point of the state machine. 0 means not started, and each body sets it to 1 or 2 just
     * before a call that may suspend, so the next invokeSuspend continues from there. Any other
     * value is reported as an illegal state in every mode except the last.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a mode-5 instance, with the action in param1 and its argument in param2.
     */
    constructor(action: Function2, argument: Any?, completion: Continuation2?) :
        this(5, action, argument, completion)

    /**
     * Fills only param1. param2 stays null until create sets it for modes 0 to 2, or until mode 4
     * uses it to keep the consumer across a suspension.
     */
    constructor(target: Any?, completion: Continuation2?, mode: Int) :
        this(mode, target, null, completion)

    /**
     * The argument order is swapped here: source goes into param2 and target into param1. Mode 3
     * therefore keeps the ServiceHolder in param2 and the Uri in param1.
     */
    constructor(source: Any?, target: Any?, completion: Continuation2?, mode: Int) :
        this(mode, target, source, completion)

    /**
     * Returns a fresh instance with the same mode, so each run has its own label. Modes 0, 1 and 2
     * store the incoming value in param2, where it is later cast to WorkScope or ItemList. Modes
     * 3, 4, 6 and 7 ignore the value, and mode 5 carries param2 over unchanged. Any mode not
     * listed is treated as mode 7.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return when (mode) {
            0 -> ImageLoadCoroutine(param1 as ImageRequest, completion, 0).apply { param2 = value }
            1 -> ImageLoadCoroutine(param1 as LoadWorkerJob, completion, 1).apply { param2 = value }
            2 -> ImageLoadCoroutine(param1 as List<*>, completion, 2).apply { param2 = value }
            3 -> ImageLoadCoroutine(param2 as ServiceHolder, param1 as Uri, completion, 3)
            4 -> ImageLoadCoroutine(param1 as ChannelHolder, completion, 4)
            5 -> ImageLoadCoroutine(param1 as Function2, param2, completion)
            6 -> ImageLoadCoroutine(param2 as BitmapSource, param1 as ImageTarget, completion, 6)
            else -> ImageLoadCoroutine(param2 as zzgew, param1 as String, completion, 7)
        }
    }

    /**
     * Starts a new instance from label 0 with a unit result, so its first throwIfFailure passes.
     * The return value is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver, completion as Continuation2) as ImageLoadCoroutine).invokeSuspend(CoroutineUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = CoroutineUnit.INSTANCE
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        // Each mode numbers its labels on its own. Every path returns unit, null after an illegal
        // state, a passed-through result, or the suspended marker.
        when (mode) {
            // Crop path. It decodes from the uri when one is set, otherwise from the in-memory
            // bitmap, then resizes the result and launches delivery in the scope. An exception
            // thrown under label 0 or 1 leaves the inner when and ends in the failure delivery
            // below, which sets label 2.
            0 -> {
                val request = param1 as ImageRequest
                var failure: Exception? = null
                when (label) {
                    0 -> {
                        TypefaceProvider.throwIfFailure(result)
                        val scope = param2 as WorkScope
                        try {
                            // If the scope is no longer active, the code skips to return unit and
                            // delivers nothing, not even a failure.
                            if (ScopeChecks.isActive(scope)) {
                                val currentUri = request.uri
                                val decoded = if (currentUri != null) {
                                    ImageUtils.decodeUri(
                                        request.context, currentUri, request.cropPoints, request.degreesRotated,
                                        request.originalWidth, request.originalHeight, request.fixAspectRatio,
                                        request.aspectRatioX, request.aspectRatioY, request.requestedWidth,
                                        request.requestedHeight, request.flipHorizontally, request.flipVertically
                                    )
                                } else {
                                    // This branch is reached only when uri is null.
                                    val source = request.bitmap
                                    if (source == null) {
                                        // With neither a uri nor a bitmap, an ImageResult with all
                                        // nulls is delivered. Label 1 means that resuming only
                                        // checks the delivery's own result.
                                        label = 1
                                        return if (request.deliverResult(ImageResult(null, null, null, 1), this) === suspended) suspended else unit
                                    }
                                    ImageUtils.decodeBitmap(
                                        source, request.cropPoints, request.degreesRotated, request.fixAspectRatio,
                                        request.aspectRatioX, request.aspectRatioY, request.flipHorizontally,
                                        request.flipVertically
                                    )
                                }
                                // decoded.bitmap is cast as non-null. A null there throws, is
                                // caught, and is delivered as a failure.
                                val finalBitmap = ImageUtils.rotate(
                                    decoded.bitmap as Bitmap, request.requestedWidth, request.requestedHeight,
                                    request.resizeOptions
                                )
                                // The delivery is launched rather than awaited, so this coroutine
                                // returns unit at once while ImageResultSuspendLambda runs on the
                                // IO dispatcher.
                                CoroutineBuilders.launch(
                                    scope, Dispatchers.IO,
                                    ImageResultSuspendLambda(request, finalBitmap, decoded, null, 0), 2
                                )
                            }
                            return unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // Resumes after the empty-result delivery. A failure carried back is caught
                    // and reported again through the failure delivery.
                    1 -> {
                        try {
                            TypefaceProvider.throwIfFailure(result)
                            return unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // Resumes after the failure delivery. A failure here is not caught and
                    // propagates to the caller.
                    2 -> {
                        TypefaceProvider.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        Preconditions2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only through an exception caught under label 0 or 1.
                label = 2
                return if (request.deliverResult(ImageResult(null, null, failure, 1), this) === suspended) suspended else unit
            }

            // Load path. It reads the bitmap at the requested size, adds rotation and flips from
            // EXIF, and hands a LoadResult to CropImageCoroutine on the main dispatcher. Any
            // exception yields a LoadResult that carries the failure instead.
            1 -> {
                val request = param1 as LoadWorkerJob
                val context = request.context
                val uri = request.uri
                var failure: Exception? = null
                when (label) {
                    0 -> {
                        TypefaceProvider.throwIfFailure(result)
                        val scope = param2 as WorkScope
                        try {
                            // The scope is checked before and after the load, so cancelling it
                            // during decoding drops the result silently.
                            if (!ScopeChecks.isActive(scope)) {
                                return unit
                            }
                            val decoded = ImageUtils.loadBitmap(context, uri, request.requestedWidth, request.requestedHeight)
                            if (!ScopeChecks.isActive(scope)) {
                                return unit
                            }
                            val bitmap = decoded.bitmap as Bitmap
                            // A stream that cannot be opened or read just means there is no EXIF data.
                            val exif = try {
                                context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
                            } catch (e: Throwable) {
                                null
                            }
                            val rotation = if (exif != null) {
                                // A missing orientation tag counts as normal, which gives 0
                                // degrees and no flips.
                                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                                // For example, orientation 6 gives 90 degrees with no flip, 5
                                // gives 90 with a horizontal flip, 7 gives 90 with a vertical
                                // flip, and 2 or 4 keep 0 degrees with a horizontal or vertical
                                // flip.
                                val degrees = when (orientation) {
                                    3 -> 180
                                    5, 6, 7 -> 90
                                    8 -> 270
                                    else -> 0
                                }
                                RotationResult(
                                    bitmap, degrees,
                                    orientation == 2 || orientation == 5,
                                    orientation == 4 || orientation == 7
                                )
                            } else {
                                RotationResult(bitmap, 0, false, false)
                            }
                            // decoded.code is carried alongside the EXIF values, and the failure
                            // field stays null on success.
                            val loaded = LoadResult(
                                uri, rotation.bitmap as Bitmap, decoded.code, rotation.degrees,
                                rotation.flipHorizontally, rotation.flipVertically, null
                            )
                            // Label 1 is set before the switch, so resuming after the main-thread
                            // call only checks its result.
                            label = 1
                            val outcome = CoroutineBuilders.withContext(
                                this, Dispatchers.Main, CropImageCoroutine(request, loaded, null, 1)
                            )
                            return if (outcome === suspended) suspended else unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // A failure raised by the main-thread handler is caught and turned into a
                    // failed LoadResult, which is then sent to the same handler.
                    1 -> {
                        try {
                            TypefaceProvider.throwIfFailure(result)
                            return unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    2 -> {
                        TypefaceProvider.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        Preconditions2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The failed result has a null bitmap, a code of 0, no rotation and no flips, and
                // keeps the same uri.
                val failed = LoadResult(uri, null, 0, 0, false, false, failure)
                label = 2
                val outcome = CoroutineBuilders.withContext(
                    this, Dispatchers.Main, CropImageCoroutine(request, failed, null, 1)
                )
                return if (outcome === suspended) suspended else unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        TypefaceProvider.throwIfFailure(result)
                        val items = param1 as List<*>
                        label = 1
                        // Delegates the whole list to forEachItem with the ItemList from create.
                        // Label 1 is already set, so resuming only checks the result.
                        if (ListSegments.instance.forEachItem(items, param2 as ItemList, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    1 -> {
                        TypefaceProvider.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        Preconditions2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            3 -> {
                when (label) {
                    0 -> {
                        TypefaceProvider.throwIfFailure(result)
                        // Opens the uri through the holder's client. Resuming with label 1 returns
                        // unit whatever value the call produced.
                        val loader = (param2 as ServiceHolder).client
                        val uri = param1 as Uri
                        label = 1
                        if (loader.open(uri, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    1 -> {
                        TypefaceProvider.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        Preconditions2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Consumer loop. Step 0 receives a message, step 1 passes it to the consumer, and step
            // 2 decrements the shared counter, looping until it reaches zero. step follows label,
            // so resuming at label 1 delivers the received value and resuming at label 2 goes to
            // the decrement. For example, a counter of 3 that nothing else changes lets three
            // messages through.
            4 -> {
                val holder = param1 as ChannelHolder
                val counter = holder.counter as AtomicInteger
                var consumer: Function2? = null
                var received: Any? = null
                var step: Int
                when (label) {
                    0 -> {
                        TypefaceProvider.throwIfFailure(result)
                        // The counter must be positive on the first entry. Zero or a negative
                        // value is reported as an illegal state.
                        if (counter.get() <= 0) {
                            Preconditions2.reportIllegalState("Check failed.")
                            return null
                        }
                        step = 0
                    }
                    1 -> {
                        // Locals are lost across a suspension, so the consumer comes back from
                        // param2 and the received message arrives as result.
                        consumer = param2 as Function2
                        TypefaceProvider.throwIfFailure(result)
                        received = result
                        step = 1
                    }
                    2 -> {
                        TypefaceProvider.throwIfFailure(result)
                        step = 2
                    }
                    else -> {
                        Preconditions2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // If the scope's Job is no longer active, ensureActive throws its
                            // cancellation, so a cancelled scope stops before another receive.
                            val job = (holder.scope as WorkScope).coroutineContext.get(Job) as Job?
                            if (job != null && !job.isActive) {
                                job.ensureActive()
                            }
                            consumer = holder.consumer as Function2
                            val channel = holder.channel as ChannelCore
                            // The consumer is saved before the receive might suspend, so resuming
                            // at label 1 can still reach it.
                            param2 = consumer
                            label = 1
                            // Receive the next message: claim a cell, and suspend on it while it is still empty.
                            val receivers = ChannelCore.RECEIVE_COUNTER
                            val unsafe = UnsafeAccess.UNSAFE
                            val segmentOffset = ChannelCore.RECEIVE_SEGMENT_OFFSET
                            // Each attempt starts from the channel's current receive segment, read
                            // with volatile semantics.
                            var segment = unsafe.getObjectVolatile(channel, segmentOffset) as CellBlock
                            while (true) {
                                // Each claim first checks whether the channel is closed. A stored
                                // close cause is rethrown, and without one a
                                // ClosedReceiveChannelException is thrown.
                                if (channel.isClosed(unsafe.getLongVolatile(channel, ChannelCore.STATE_OFFSET), true)) {
                                    val cause = unsafe.getObjectVolatile(channel, ChannelCore.CLOSE_CAUSE_OFFSET) as Throwable?
                                    throw cause ?: ClosedReceiveChannelException("Channel was closed")
                                }
                                // Claims a global cell index and splits it into a segment id and
                                // an offset. For a segment size of 32, index 70 maps to segment 2,
                                // cell 6.
                                val index = receivers.getAndIncrement(channel)
                                val segmentSize = ChannelConstants.SEGMENT_SIZE.toLong()
                                val segmentId = index / segmentSize
                                val cell = (index % segmentSize).toInt()
                                if (segment.id != segmentId) {
                                    // When findSegment returns null, the loop claims a fresh index
                                    // instead of using this one.
                                    segment = channel.findSegment(segmentId, segment) ?: continue
                                }
                                // The first try passes no waiter, so SUSPENDED is not an expected
                                // outcome here.
                                var outcome = channel.tryReceiveCell(segment, cell, index, null)
                                if (outcome === ChannelConstants.SUSPENDED) {
                                    Preconditions2.reportIllegalState("unexpected")
                                    return null
                                }
                                // FAILED means the cell cannot deliver, so another index is
                                // claimed. Earlier segments are cleaned only when this index is
                                // below the senders count.
                                if (outcome === ChannelConstants.FAILED) {
                                    if (index < channel.sendersCount()) {
                                        segment.cleanPrevious()
                                    }
                                    continue
                                }
                                // The cell is still empty. A cancellable continuation is built
                                // from this intercepted coroutine, and the same cell is tried
                                // again with it as the waiter.
                                if (outcome === ChannelConstants.SUSPENDED_NO_WAITER) {
                                    val waiter = ContinuationHelpers.cancellableOf(CoroutineSupport.intercepted(this))
                                    try {
                                        val retried = channel.tryReceiveCell(segment, cell, index, waiter)
                                        if (retried === ChannelConstants.SUSPENDED) {
                                            // Registers the waiter in the cell so that a later
                                            // send resumes this coroutine.
                                            waiter.attach(segment, cell)
                                        } else if (retried === ChannelConstants.FAILED) {
                                            if (index < channel.sendersCount()) {
                                                segment.cleanPrevious()
                                            }
                                            // Retries with fresh indices, as the outer loop does,
                                            // but completes the waiter instead of returning. A
                                            // close resumes the waiter with the failure.
                                            var current = unsafe.getObjectVolatile(channel, segmentOffset) as CellBlock
                                            while (true) {
                                                if (channel.isClosed(unsafe.getLongVolatile(channel, ChannelCore.STATE_OFFSET), true)) {
                                                    val cause = unsafe.getObjectVolatile(channel, ChannelCore.CLOSE_CAUSE_OFFSET) as Throwable?
                                                    waiter.resumeWith(TypefaceProvider.failure(cause ?: ClosedReceiveChannelException("Channel was closed")))
                                                    break
                                                }
                                                val nextIndex = receivers.getAndIncrement(channel)
                                                val nextSegmentSize = ChannelConstants.SEGMENT_SIZE.toLong()
                                                val nextId = nextIndex / nextSegmentSize
                                                val nextCell = (nextIndex % nextSegmentSize).toInt()
                                                val target = if (current.id != nextId) {
                                                    channel.findSegment(nextId, current) ?: continue
                                                } else {
                                                    current
                                                }
                                                val value = channel.tryReceiveCell(target, nextCell, nextIndex, waiter)
                                                if (value === ChannelConstants.SUSPENDED) {
                                                    waiter.attach(target, nextCell)
                                                    break
                                                }
                                                if (value === ChannelConstants.FAILED) {
                                                    if (nextIndex < channel.sendersCount()) {
                                                        target.cleanPrevious()
                                                    }
                                                    current = target
                                                    continue
                                                }
                                                // A waiter is passed at this point, so this outcome
                                                // is rejected.
                                                if (value === ChannelConstants.SUSPENDED_NO_WAITER) {
                                                    throw IllegalStateException("unexpected")
                                                }
                                                // A value was received directly, so earlier segments
                                                // are cleaned and the waiter is resumed with it.
                                                target.cleanPrevious()
                                                waiter.resumeValue(value, null)
                                                break
                                            }
                                        } else {
                                            segment.cleanPrevious()
                                            waiter.resumeValue(retried, null)
                                        }
                                    } catch (e: Throwable) {
                                        // If anything throws while the waiter is being set up, its
                                        // claim is released before the exception propagates.
                                        waiter.releaseClaim()
                                        throw e
                                    }
                                    // getResult gives either the received value or
                                    // COROUTINE_SUSPENDED, which the check after the loop tells
                                    // apart.
                                    outcome = waiter.getResult()
                                } else {
                                    // The value was available at once, so earlier segments are
                                    // cleaned and it is used directly.
                                    segment.cleanPrevious()
                                }
                                received = outcome
                                break
                            }
                            if (received === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            // The consumer is no longer needed after this call, so param2 is
                            // cleared before a possible suspension at label 2.
                            param2 = null
                            label = 2
                            if (consumer!!.invoke(received, this) === suspended) {
                                return suspended
                            }
                            step = 2
                        }
                        else -> {
                            // The counter is shared through the holder. Reaching zero ends the
                            // coroutine, and any other value goes back to receiving.
                            if (counter.decrementAndGet() == 0) {
                                return unit
                            }
                            step = 0
                        }
                    }
                }
            }

            5 -> {
                when (label) {
                    0 -> {
                        TypefaceProvider.throwIfFailure(result)
                        val action = param1 as Function2
                        label = 1
                        // Returns the action's own result, either a value or the suspended marker.
                        // On resumption, that result becomes this coroutine's value.
                        return action.invoke(param2, this)
                    }
                    1 -> {
                        TypefaceProvider.throwIfFailure(result)
                        return result
                    }
                    else -> {
                        Preconditions2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            6 -> {
                when (label) {
                    0 -> {
                        TypefaceProvider.throwIfFailure(result)
                        val source = (param2 as BitmapSource).loader
                        val target = param1 as ImageTarget
                        label = 1
                        // Same pass-through as mode 5: the loader's result, or the value it
                        // resumes with, is returned unchanged.
                        return source.load(target, this)
                    }
                    1 -> {
                        TypefaceProvider.throwIfFailure(result)
                        return result
                    }
                    else -> {
                        Preconditions2.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                // Mode 7 rethrows a failure at any label. Label 0 calls zzi with the key, and any
                // nonzero label returns unit without the illegal-state report the other modes
                // make.
                TypefaceProvider.throwIfFailure(result)
                if (label == 0) {
                    val key = param1 as String
                    label = 1
                    if (zzgew.zzi(param2 as zzgew, key, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
