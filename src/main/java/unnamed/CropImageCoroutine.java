package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

/**
 * Coroutine body that hands a finished crop (kind 0) or image load (kind 1) back to its
 * CropImageView.
 */
public final class CropImageCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    // 0 delivers a crop result, 1 delivers a loaded image
    public final int kind;
    public final WorkScope job;
    public final Object result;

    public CropImageCoroutine(WorkScope job, Object result, Continuation2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.job = job;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((CropImageCoroutine) create((WorkScope) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((CropImageCoroutine) create((WorkScope) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                CropImageCoroutine cropImageCoroutine = new CropImageCoroutine((CropWorkerJob) this.job, (CropResult) this.result, continuation, 0);
                cropImageCoroutine.scope = obj;
                return cropImageCoroutine;
            default:
                CropImageCoroutine cropImageCoroutine2 = new CropImageCoroutine((LoadWorkerJob) this.job, (LoadResult) this.result, continuation, 1);
                cropImageCoroutine2.scope = obj;
                return cropImageCoroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineUnit unit = CoroutineUnit.INSTANCE;
                CropResult cropResult = (CropResult) this.result;
                // Rethrows if the previous step failed, before anything touches the view.
                TypefaceProvider.throwIfFailure(obj);
                CropImageView cropImageView;
                // Delivers only while the scope is active and the view is still alive via the weak
                // reference.
                if (ScopeChecks.isActive((WorkScope) this.scope) && (cropImageView = (CropImageView) ((CropWorkerJob) this.job).viewReference.get()) != null) {
                    // Clearing the job field marks the crop done before the progress view is
                    // refreshed.
                    cropImageView.L = null;
                    cropImageView.h();
                    CropCompleteListener cropCompleteListener = cropImageView.B;
                    if (cropCompleteListener != null) {
                        Uri uri = cropResult.uri;
                        Exception exc = cropResult.error;
                        float[] cropPoints = cropImageView.getCropPoints();
                        // The remaining getter results are unused; only the crop points are
                        // null-checked.
                        cropImageView.getCropRect();
                        cropImageView.getWholeImageRect();
                        cropImageView.getRotatedDegrees();
                        int sampleSize = cropResult.sampleSize;
                        cropPoints.getClass();
                        ((CropImageActivity) cropCompleteListener).h(uri, exc, sampleSize);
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
                TypefaceProvider.throwIfFailure(obj);
                CropImageView cropImageView2;
                if (ScopeChecks.isActive((WorkScope) this.scope) && (cropImageView2 = (CropImageView) ((LoadWorkerJob) this.job).viewReference.get()) != null) {
                    cropImageView2.K = null;
                    cropImageView2.h();
                    Exception exc2 = loadResult.error;
                    // On a load error the view keeps its old image and only the listener is told.
                    if (exc2 == null) {
                        Bitmap bitmap2 = loadResult.bitmap;
                        int degreesRotated = loadResult.degreesRotated;
                        cropImageView2.j = degreesRotated;
                        cropImageView2.l = loadResult.flipHorizontally;
                        cropImageView2.m = loadResult.flipVertically;
                        cropImageView2.f(bitmap2, 0, loadResult.uri, loadResult.sampleSize, degreesRotated);
                    }
                    ImageLoadListener imageLoadListener = cropImageView2.A;
                    if (imageLoadListener != null) {
                        Exception exc3 = loadResult.error;
                        CropImageActivity cropImageActivity = (CropImageActivity) imageLoadListener;
                        if (exc3 == null) {
                            CropImageOptions options = cropImageActivity.b;
                            // Options must be set by the activity before loading; otherwise this
                            // throws.
                            if (options == null) {
                                NullChecks.throwUninitialized("cropImageOptions");
                                throw null;
                            }
                            Rect rect = options.initialCropRect;
                            if (rect != null) {
                                CropImageView cropImageView3 = cropImageActivity.c;
                                if (cropImageView3 != null) {
                                    cropImageView3.setCropRect(rect);
                                }
                            }
                            CropImageOptions options2 = cropImageActivity.b;
                            if (options2 == null) {
                                NullChecks.throwUninitialized("cropImageOptions");
                                throw null;
                            }
                            int rotation = options2.initialRotation;
                            // Only positive initial rotations are applied.
                            if (rotation > 0) {
                                CropImageView cropImageView4 = cropImageActivity.c;
                                if (cropImageView4 != null) {
                                    cropImageView4.setRotatedDegrees(rotation);
                                }
                            }
                            CropImageOptions options3 = cropImageActivity.b;
                            if (options3 == null) {
                                NullChecks.throwUninitialized("cropImageOptions");
                                throw null;
                            }
                            // With skipEditing the crop starts as soon as the image is in place.
                            if (options3.skipEditing) {
                                cropImageActivity.g();
                            }
                        } else {
                            // A failed load is reported as a crop result with no URI and a sample
                            // size of 1.
                            cropImageActivity.h(null, exc3, 1);
                        }
                    }
                } else {
                    // nobody takes the image, free the bitmap
                    Bitmap bitmap3 = loadResult.bitmap;
                    if (bitmap3 != null) {
                        bitmap3.recycle();
                    }
                }
                return unit2;
        }
    }
}
