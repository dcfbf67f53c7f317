/*
 * Decodes image data in one of three ways, chosen by kind. Kind 0 delegates to another DataDecoder
 * and wraps a non-null result with the Resources it holds. Kind 1 accepts only android.resource
 * URIs, decodes a drawable and converts it to a bitmap result at the requested size. Any other
 * kind decodes an InputStream with a BitmapDownsampler. It wraps the stream in a RecyclableStream
 * when needed and borrows a PassthroughStream from a shared pool, returning it on success and on
 * failure.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ResourceLoaderWrapper implements DataDecoder {

    public final Object loader;
    public final Object resources;
    public final int kind;

    /**
     * The meaning of loader and resources depends on kind: a decoder and Resources, a drawable
     * decoder and a result sink, or a downsampler and a byte array pool.
     */
    public ResourceLoaderWrapper(int kind, Object loader, Object resources) {
        this.kind = kind;
        this.loader = loader;
        this.resources = resources;
    }

    /**
     * This is the same as the kind 0 form of the general constructor.
     */
    public ResourceLoaderWrapper(Resources resources, DataDecoder loader) {
        this.kind = 0;
        this.resources = resources;
        this.loader = loader;
    }

    @Override
    public final boolean canHandle(Object input, DecodeOptions options) throws IOException {
        switch (this.kind) {
            case 0:
                return ((DataDecoder) this.loader).canHandle(input, options);
            case 1:
                // Only the URI scheme is checked here, and the cast assumes the input is a Uri.
                return "android.resource".equals(((Uri) input).getScheme());
            default:
                InputStream inputStream = (InputStream) input;
                // Every stream is accepted, so any rejection happens only during decoding.
                return true;
        }
    }

    @Override
    public final DecodedResource buildLoadData(Object data, int width, int height, DecodeOptions options) throws IOException {
        BitmapResult result = null;
        switch (this.kind) {
            case 0:
                DecodedResource decoded = ((DataDecoder) this.loader).buildLoadData(data, width, height, options);
                Resources resources = (Resources) this.resources;
                // A null from the inner decoder is returned as null rather than wrapped.
                if (decoded != null) {
                    result = new BitmapResult(resources, decoded);
                }
                return result;
            case 1:
                Uri uri = (Uri) data;
                DecodedResource drawableResource = ((DrawableDecoder) this.loader).decodeDrawable(uri, options);
                if (drawableResource != null) {
                    Drawable drawable = (Drawable) ((DrawableResult) drawableResource).get();
                    result = DrawableConverter.toBitmap((ResultSink) this.resources, drawable, width, height);
                }
                return result;
            default:
                InputStream inputStream = (InputStream) data;
                PassthroughStream passthrough = null;
                // The created RecyclableStream is the only kind released below, and a stream that
                // was already recyclable is left to its owner.
                boolean wrapped = !(inputStream instanceof RecyclableStream);
                RecyclableStream stream = inputStream instanceof RecyclableStream ? (RecyclableStream) inputStream : new RecyclableStream(inputStream, (ByteArrayPool) this.resources);
                ArrayDeque pool = PassthroughStream.POOL;
                // The pool is shared by every instance, so it is locked for each poll and offer.
                synchronized (pool) {
                    passthrough = (PassthroughStream) pool.poll();
                }
                if (passthrough == null) {
                    passthrough = new PassthroughStream();
                }
                passthrough.source = stream;
                MarkGuardStream guardedStream = new MarkGuardStream(passthrough);
                // The callbacks get both the stream and the passthrough, so the downsampler can
                // report back through them.
                DecodeCallbacks callbacks = new DecodeCallbacks(1, stream, passthrough);
                try {
                    BitmapDownsampler downsampler = (BitmapDownsampler) this.loader;
                    result = downsampler.decode(new ReaderRegistry(guardedStream, downsampler.headerParsers, downsampler.arrayPool), width, height, options, callbacks);
                } catch (Throwable th) {
                    // The fields are cleared before the passthrough goes back to the pool, so a
                    // pooled instance holds no stream or error. The throwable is then rethrown.
                    passthrough.error = null;
                    passthrough.source = null;
                    ArrayDeque failurePool = PassthroughStream.POOL;
                    synchronized (failurePool) {
                        failurePool.offer(passthrough);
                    }
                    if (wrapped) {
                        stream.release();
                    }
                    throw th;
                }
                // The success path repeats the same cleanup, in the same order, as the failure
                // path.
                passthrough.error = null;
                passthrough.source = null;
                synchronized (pool) {
                    pool.offer(passthrough);
                }
                if (wrapped) {
                    stream.release();
                }
                return result;
        }
    }
}
