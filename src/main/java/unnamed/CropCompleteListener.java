package unnamed;

/** Told when a CropImageView's crop finishes. */
public interface CropCompleteListener {
}
