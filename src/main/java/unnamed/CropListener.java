package unnamed;

/** What CropView reports to (through CropListenerAdapter): whether an outline exists. */
public interface CropListener {
}
