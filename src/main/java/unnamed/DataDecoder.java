package unnamed;

import java.io.IOException;

/** Decodes data of one kind into a resource. */
public interface DataDecoder {
    /** Whether this decoder takes the input. */
    boolean canHandle(Object input, DecodeOptions options) throws IOException;

    /** The decoded resource at the asked size, or null. */
    DecodedResource buildLoadData(Object data, int width, int height, DecodeOptions options) throws IOException;
}
