package unnamed;

/** Takes a colour chosen on a HueSliderView or a swatch. */
public interface ColorTarget {
    /**
     * The colour is an int, packed ARGB as Android colours are.
     */
    void onColorChanged(int color);
}
