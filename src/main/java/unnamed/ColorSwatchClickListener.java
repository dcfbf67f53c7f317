package unnamed;

import android.view.View;

/** A tapped swatch: the hue slider moves to its colour, which the listener takes. */
public final class ColorSwatchClickListener implements View.OnClickListener {
    public final HueSliderView hue;
    public final int color;
    public final ColorTarget listener;
    /**
     * Kind plays no part in the tap.
     */
    public final int kind;

    public ColorSwatchClickListener(HueSliderView hue, int color, ColorTarget listener, int kind) {
        this.hue = hue;
        this.color = color;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The slider moves first, then the listener takes the same colour.
        hue.setColor(color);
        listener.onColorChanged(color);
    }
}
