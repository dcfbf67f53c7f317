package unnamed;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** The background job that crops an image for a CropImageView; holds the view weakly. */
public final class CropWorkerJob implements WorkScope {
    /**
     * Weak, so a running crop does not keep the view alive; get() may return null.
     */
    public final WeakReference<CropImageView> viewReference;
    /**
     * A Job of its own, with no parent.
     */
    public final CoroutineContext context = JobKt.Job(null);

    public CropWorkerJob(CropImageView view) {
        this.viewReference = new WeakReference<>(view);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
