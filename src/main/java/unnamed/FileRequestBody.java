package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class FileRequestBody extends RequestBody {
    public final File file;
    public final UploadCallback uploadCallback;

    public FileRequestBody(File file, UploadCallback uploadCallback) {
        this.file = file;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final long contentLength() {
        // The file length in bytes is the content length.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        try {
            // MediaType.get throws IllegalArgumentException for a malformed type, and the catch
            // turns that into a null content type.
            return MediaType.get("image/*");
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    @Override
    public final void writeTo(BufferedSink progressSink) {
        try {
            File file = this.file;
            long length = file.length();
            byte[] buffer = new byte[2048];
            FileInputStream fileInputStream = new FileInputStream(file);
            long uploaded = 0;
            try {
                // Updates are posted to the main looper, so progress callbacks run on the UI
                // thread while the writing stays on the calling thread.
                Handler mainThreadHandler = new MainThreadHandler(Looper.getMainLooper());
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read != -1) {
                        // Progress is posted before uploaded advances, so each update reports the
                        // bytes sent before this chunk; a 5000-byte file posts 0, 2048 and 4096.
                        mainThreadHandler.post(new ProgressRunnable(this, uploaded, length));
                        uploaded += read;
                        progressSink.write(buffer, 0, read);
                    } else {
                        fileInputStream.close();
                        return;
                    }
                }
            } catch (Throwable e) {
                fileInputStream.close();
                throw e;
            }
        } catch (Throwable e) {
            // Checked exceptions such as IOException leave through sneakyThrow unchanged, because
            // writeTo here declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
