package unnamed;

/** Builds the image request manager for one lifecycle. */
public interface RequestManagerBuilder {
    /**
     * Called once for each lifecycle, with that lifecycle's tree node and context.
     */
    ImageRequestManager createLoader(com.bumptech.glide.Glide glide, LoaderLifecycle lifecycle, RequestManagerTree requestTree, android.content.Context context);
}
