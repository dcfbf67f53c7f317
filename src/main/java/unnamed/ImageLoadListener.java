package unnamed;

/** Told when a CropImageView's image has loaded. */
public interface ImageLoadListener {
}
