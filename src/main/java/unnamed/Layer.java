package unnamed;

import java.util.UUID;

/**
 * One layer of the layer editor's 512x512 scene: its centre (x, y) in scene units, rotation in
 * degrees, scale, opacity (0..1), visibility and lock. The content is drawn by LayerUtils.
 */
public abstract class Layer implements Cloneable {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_EMOJI = 2;
    public static final int TYPE_IMAGE = 3;

    /**
     * Each new layer gets a random id; copy keeps it, so a copy shares its source's id.
     */
    public String id = UUID.randomUUID().toString();
    public int type;
    /**
     * The defaults put the centre in the middle of the 512x512 scene (512 / 2 = 256).
     */
    public float x = 256f;
    public float y = 256f;
    public float rotation;
    public float scale = 1f;
    public float opacity = 1f;
    public boolean visible = true;
    public boolean locked;

    protected Layer(int type) {
        this.type = type;
    }

    /** A field-by-field copy with the same id; a bitmap is shared, not copied. */
    public Layer copy() {
        try {
            // Layer implements Cloneable, so clone does not throw here.
            return (Layer) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
