package unnamed;

/** How the trim screen framed a video: its preview box, the video's size, and the scale and pan. */
public final class CropParams {
    public int viewWidth;
    public int viewHeight;
    public int videoWidth;
    public int videoHeight;
    /**
     * The user's framing on the trim screen, measured against the view box above.
     */
    public float scale;
    public float offsetX;
    public float offsetY;
}
