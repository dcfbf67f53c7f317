package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps a font file into memory. */
public final class FontFileReader {
    /** The file behind the content URI, mapped read-only; null when it cannot be opened. */
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream stream = new FileInputStream(file.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            // The mapping stays valid after the stream and descriptor close.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            // Any failure, including a missing file or a refused permission, gives null.
            return null;
        }
    }
}
