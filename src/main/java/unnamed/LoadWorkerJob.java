package unnamed;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** The background job that loads an image for a CropImageView; holds the view weakly. */
public final class LoadWorkerJob implements WorkScope {
    public final WeakReference<CropImageView> viewReference;
    public final CoroutineContext context = JobKt.Job(null);

    public LoadWorkerJob(CropImageView view) {
        this.viewReference = new WeakReference<>(view);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
