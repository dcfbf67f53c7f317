package unnamed;

/** The lifecycle image requests follow (Glide's). */
public interface LoaderLifecycle extends com.bumptech.glide.manager.Lifecycle {
}
