/*
 * Runnable that either performs one HTTP request and reports the result to a ResponseCallback
 * (kind 0) or forwards a media load error to an event listener (kind 1). The constructor picked
 * sets kind and stores its arguments in shared generic fields, which run casts back; payload is
 * Serializable because it holds either the request body bytes or an IOException. For requests, the
 * connection takes its User-Agent value and timeout from the zzghf client, and is disconnected
 * both when the callback's future completes and when run finishes.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzghf;
import com.google.android.gms.internal.ads.zznu;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxp;
import com.google.android.gms.internal.ads.zzxt;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

public final class NetworkTask implements Runnable {
    // 0 runs an HTTP request, 1 forwards a load error
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object descriptor;
    public final Object receiver;
    public final Serializable payload;
    public final boolean flag;

    public NetworkTask(zzghf client, String url, ResponseCallback callback, boolean post, String contentType, byte[] body) {
        this.kind = 0;
        this.owner = client;
        this.key = url;
        this.receiver = callback;
        this.flag = post;
        this.descriptor = contentType;
        this.payload = body;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                byte[] body = (byte[]) this.payload;
                ResponseCallback callback = (ResponseCallback) this.receiver;
                String contentType = (String) this.descriptor;
                zzghf client = (zzghf) this.owner;
                String url = (String) this.key;
                boolean post = this.flag;
                HttpURLConnection connection = null;
                try {
                    // URI.create throws IllegalArgumentException for a malformed url; like any
                    // other failure here it is caught below and passed to onFailure.
                    connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
                    Objects.requireNonNull(connection);
                    ExecutorService executor = client.a;
                    ConnectionDisconnector connectionDisconnector = new ConnectionDisconnector(22, connection);
                    FutureHandle future = callback.future;
                    if (future != null) {
                        // drops the connection once the callback's future completes
                        future.addListener(connectionDisconnector, executor);
                    }
                    connection.setRequestProperty("User-Agent", client.b);
                    // The same value, narrowed to int, is used for both connect and read timeouts,
                    // which HttpURLConnection takes in milliseconds; a value above
                    // Integer.MAX_VALUE would wrap in the cast.
                    int timeout = (int) client.c;
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (post) {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        if (contentType != null) {
                            connection.setRequestProperty("Content-Type", contentType);
                        }
                        OutputStream outputStream = connection.getOutputStream();
                        // Try-with-resources closes the buffered stream, which flushes the body
                        // and closes the connection's output stream before the response code is
                        // read.
                        try (OutputStream bufferedOutputStream = new BufferedOutputStream(outputStream)) {
                            bufferedOutputStream.write(body);
                        }
                    }
                    int responseCode = connection.getResponseCode();
                    byte[] responseBody;
                    // Status codes of 400 and above are read from the error stream, since
                    // getInputStream throws for them; getErrorStream may return null, which yields
                    // an empty body.
                    try (InputStream inputStream = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
                         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                        if (inputStream == null) {
                            responseBody = new byte[0];
                        } else {
                            // The body is copied in 4096-byte chunks until read returns -1; a
                            // 10000-byte body takes reads of up to 4096, 4096 and 1808 bytes.
                            byte[] chunk = new byte[4096];
                            while (true) {
                                int read = inputStream.read(chunk);
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(chunk, 0, read);
                            }
                            responseBody = byteArrayOutputStream.toByteArray();
                        }
                    }
                    callback.onResponse(new HttpResponse(responseCode, responseBody));
                } catch (SocketTimeoutException e) {
                    String message = e.getMessage();
                    // Socket timeouts are reported as TimeoutException carrying the original
                    // message, so callers see one timeout type; all other throwables pass through
                    // unchanged.
                    callback.onFailure(new TimeoutException("Timeout: " + message));
                } catch (Throwable e) {
                    callback.onFailure(e);
                } finally {
                    if (connection != null) {
                        // disconnect runs here even if the future's listener already called it;
                        // both paths end the same connection.
                        connection.disconnect();
                    }
                }
                return;
            default:
                Pair pair = (Pair) this.key;
                // The pair carries an int index and a zzxt, which are passed with the stored event
                // info, load data, error and flag to zzal of the forwarder's host listener.
                int index = ((Integer) pair.first).intValue();
                zzxt second = (zzxt) pair.second;
                ((zznu) ((MediaEventForwarder) this.owner).host.eventListener).zzal(index, second, (zzxk) this.descriptor, (zzxp) this.receiver, (IOException) this.payload, this.flag);
                return;
        }
    }

    public NetworkTask(MediaEventForwarder forwarder, Pair pair, zzxk eventInfo, zzxp loadData, IOException error, boolean flag) {
        this.kind = 1;
        this.owner = forwarder;
        this.key = pair;
        this.descriptor = eventInfo;
        this.receiver = loadData;
        this.payload = error;
        this.flag = flag;
    }
}
