/*
 * Coroutine body that hands the outcome of a background crop (kind 0) or image load (kind 1) back
 * to the CropImageView the worker job refers to. invoke builds a fresh instance through create,
 * which copies job and result and records the receiver as scope, then runs invokeSuspend on it.
 * invokeSuspend delivers only while the scope is active and the view is still returned by
 * viewReference; otherwise it recycles the result bitmap so its memory is released. Listener
 * callbacks are reached through casts to CropImageActivity, so any other listener type fails with
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

public final class CropImageCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    // 0 delivers a crop result, 1 delivers a loaded image
    public final int kind;
    public final WorkScope job;
    public final Object result;

    public CropImageCoroutine(WorkScope job, Object result, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.job = job;
        this.result = result;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((CropImageCoroutine) create((WorkScope) receiver, (Continuation2) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((CropImageCoroutine) create((WorkScope) receiver, (Continuation2) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                // The casts require kind 0 instances to carry a CropWorkerJob and CropResult and
                // kind 1 instances a LoadWorkerJob and LoadResult; a mismatch throws
                // ClassCastException.
                CropImageCoroutine cropCoroutine = new CropImageCoroutine((CropWorkerJob) this.job, (CropResult) this.result, continuation, 0);
                cropCoroutine.scope = receiver;
                return cropCoroutine;
            default:
                CropImageCoroutine loadCoroutine = new CropImageCoroutine((LoadWorkerJob) this.job, (LoadResult) this.result, continuation, 1);
                loadCoroutine.scope = receiver;
                return loadCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object stepResult) {
        switch (this.kind) {
            case 0:
                CoroutineUnit unit = CoroutineUnit.INSTANCE;
                CropResult cropResult = (CropResult) this.result;
                // stepResult is passed to TypefaceProvider.throwIfFailure before the view is
                // touched, so anything it throws stops delivery.
                TypefaceProvider.throwIfFailure(stepResult);
                CropImageView cropImageView;
                if (ScopeChecks.isActive((WorkScope) this.scope) && (cropImageView = (CropImageView) ((CropWorkerJob) this.job).viewReference.get()) != null) {
                    // The view's own updates, clearing L and calling h, run before the listener is
                    // notified.
                    cropImageView.L = null;
                    cropImageView.h();
                    CropCompleteListener cropCompleteListener = cropImageView.B;
                    if (cropCompleteListener != null) {
                        Uri uri = cropResult.uri;
                        Exception error = cropResult.error;
                        float[] cropPoints = cropImageView.getCropPoints();
                        // The rect, whole-image rect and rotation getters are called but their
                        // values are not used; only the uri, error and sample size reach the
                        // activity.
                        cropImageView.getCropRect();
                        cropImageView.getWholeImageRect();
                        cropImageView.getRotatedDegrees();
                        int sampleSize = cropResult.sampleSize;
                        // getClass throws NullPointerException if getCropPoints returned null,
                        // before the activity is called.
                        cropPoints.getClass();
                        ((CropImageActivity) cropCompleteListener).h(uri, error, sampleSize);
                    }
                } else {
                    // nobody takes the result, free the bitmap
                    Bitmap bitmap = cropResult.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                return unit;
            default:
                CoroutineUnit unit2 = CoroutineUnit.INSTANCE;
                LoadResult loadResult = (LoadResult) this.result;
                TypefaceProvider.throwIfFailure(stepResult);
                CropImageView imageView;
                if (ScopeChecks.isActive((WorkScope) this.scope) && (imageView = (CropImageView) ((LoadWorkerJob) this.job).viewReference.get()) != null) {
                    imageView.K = null;
                    imageView.h();
                    Exception loadError = loadResult.error;
                    if (loadError == null) {
                        Bitmap bitmap = loadResult.bitmap;
                        int degreesRotated = loadResult.degreesRotated;
                        // The rotation and both flip flags are stored on the view before f
                        // receives the bitmap, and only when loading produced no error.
                        imageView.j = degreesRotated;
                        imageView.l = loadResult.flipHorizontally;
                        imageView.m = loadResult.flipVertically;
                        imageView.f(bitmap, 0, loadResult.uri, loadResult.sampleSize, degreesRotated);
                    }
                    ImageLoadListener imageLoadListener = imageView.A;
                    if (imageLoadListener != null) {
                        Exception error = loadResult.error;
                        CropImageActivity cropImageActivity = (CropImageActivity) imageLoadListener;
                        if (error == null) {
                            CropImageOptions options = cropImageActivity.b;
                            // Each read of cropImageOptions is null-checked; an unset value fails
                            // through NullChecks.throwUninitialized, and the throw null after it
                            // guarantees an exception even if that call returns.
                            if (options == null) {
                                NullChecks.throwUninitialized("cropImageOptions");
                                throw null;
                            }
                            Rect rect = options.initialCropRect;
                            if (rect != null) {
                                CropImageView activityCropView = cropImageActivity.c;
                                if (activityCropView != null) {
                                    activityCropView.setCropRect(rect);
                                }
                            }
                            CropImageOptions options2 = cropImageActivity.b;
                            if (options2 == null) {
                                NullChecks.throwUninitialized("cropImageOptions");
                                throw null;
                            }
                            int rotation = options2.initialRotation;
                            // Only a positive initialRotation is applied, so 0 or a negative value
                            // leaves the view's rotation as loaded.
                            if (rotation > 0) {
                                CropImageView activityCropView = cropImageActivity.c;
                                if (activityCropView != null) {
                                    activityCropView.setRotatedDegrees(rotation);
                                }
                            }
                            CropImageOptions options3 = cropImageActivity.b;
                            if (options3 == null) {
                                NullChecks.throwUninitialized("cropImageOptions");
                                throw null;
                            }
                            // With skipEditing set, g runs right after the initial rect and
                            // rotation are applied.
                            if (options3.skipEditing) {
                                cropImageActivity.g();
                            }
                        } else {
                            // A load error goes to h with a null uri and a sample size of 1.
                            cropImageActivity.h(null, error, 1);
                        }
                    }
                } else {
                    // nobody takes the image, free the bitmap
                    Bitmap bitmap = loadResult.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                return unit2;
        }
    }
}
