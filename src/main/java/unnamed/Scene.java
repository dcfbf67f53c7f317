package unnamed;

import java.util.ArrayList;

/**
 * The layer editor's 512x512 scene: a background colour (0 for transparent) and the layers,
 * drawn in list order. The primary image, if any, is kept at the bottom.
 */
public final class Scene {
    public int background;
    public final ArrayList<Layer> layers = new ArrayList<>();

    public Layer findLayer(String id) {
        int index = indexOfLayer(id);
        return index < 0 ? null : layers.get(index);
    }

    public int indexOfLayer(String id) {
        for (int i = 0; i < layers.size(); i++) {
            // The first layer with the id wins; an absent id gives -1.
            if (layers.get(i).id.equals(id)) return i;
        }
        return -1;
    }

    public BaseImageLayer getBaseImageLayer() {
        for (Layer layer : layers) {
            // Only a base image marked primary counts.
            if (layer instanceof BaseImageLayer && ((BaseImageLayer) layer).primary) return (BaseImageLayer) layer;
        }
        return null;
    }

    /** A copy whose layers are copies too (bitmaps shared), so editing one leaves the other as it was. */
    public Scene copy() {
        Scene copy = new Scene();
        copy.background = background;
        for (Layer layer : layers) copy.layers.add(layer.copy());
        return copy;
    }

    /** Rotations into (-180, 180], opacity into 0..1, and the primary image to the bottom. */
    public void normalize() {
        for (Layer layer : layers) {
            // Java's % keeps the sign, so -450 gives -90 and 540 gives 180; the checks below then
            // turn -180 into 180 and 190 into -170.
            layer.rotation %= 360f;
            if (layer.rotation <= -180f) layer.rotation += 360f;
            if (layer.rotation > 180f) layer.rotation -= 360f;
            layer.opacity = Math.max(0f, Math.min(1f, layer.opacity));
        }
        BaseImageLayer base = getBaseImageLayer();
        // Index 0 is drawn first, at the bottom; a base already there is left in place.
        if (base != null && layers.indexOf(base) > 0) {
            layers.remove(base);
            layers.add(0, base);
        }
    }

    public static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean sameValue(float a, float b) {
        // Differences under 0.0001 count as equal, so float rounding noise does not make two
        // values differ.
        return Math.abs(a - b) < 0.0001f;
    }
}
