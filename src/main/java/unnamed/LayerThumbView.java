/*
 * Draws one layer centred in the view, scaled so that its larger scaled side spans 80% of the
 * view's smaller dimension.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

/** A layers panel thumbnail: the layer drawn alone, fitted into the view. */
public final class LayerThumbView extends View {

    private Layer layer;

    public LayerThumbView(Context context) {
        super(context);
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer == null) return;
        RectF box = LayerUtils.getBounds(layer, new RectF());
        // The scale is floored at 0.05 and the size at 1, so an empty or tiny layer never divides
        // by zero. For example, a 200x100 box at scale 0.5 gives size 100, and in a 60x60 view fit
        // is 48/100 = 0.48.
        float size = Math.max(1f, Math.max(box.width(), box.height()) * Math.max(0.05f, layer.scale));
        float fit = Math.min(getWidth(), getHeight()) * 0.8f / size;
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.scale(fit, fit);
        // Translating by minus the layer's position cancels the translate in drawLayer, so the
        // layer's centre lands at the view's centre.
        canvas.translate(-layer.x, -layer.y);
        LayerUtils.drawLayer(canvas, layer);
        canvas.restore();
    }
}
