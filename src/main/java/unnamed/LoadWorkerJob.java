package unnamed;

import android.content.Context;
import android.net.Uri;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * The background job that loads an image for a CropImageView; holds the view weakly. The image's
 * uri, the context to read it with and the size wanted are set in the fields after the view.
 */
public final class LoadWorkerJob implements WorkScope {
    public final WeakReference<CropImageView> viewReference;
    public Context context;
    public Uri uri;
    public int requestedWidth;
    public int requestedHeight;
    /**
     * A new Job with no parent, so cancelling it stops only this scope's work.
     */
    public final CoroutineContext job = JobKt.Job(null);

    public LoadWorkerJob(CropImageView view) {
        // Held weakly, so a pending load does not keep a closed view in memory.
        this.viewReference = new WeakReference<>(view);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return job;
    }
}
