/*
 * Renders and measures the three layer kinds. Text goes through a StaticLayout built fresh on each
 * call, emoji are drawn as centred glyphs, and images are drawn as bitmaps stretched to the
 * layer's width and height. getBounds measures with the same textLayout and emojiPaint that
 * drawLayer draws with, so measured and drawn sizes agree. Opacity, position, rotation and scale
 * are applied only in drawLayer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;

/**
 * Draws the layer editor's layers and measures them. A layer's own coordinates have its centre at
 * 0,0; drawLayer maps them to the scene by the layer's position, rotation and scale.
 */
public final class LayerUtils {

    private LayerUtils() {
    }

    public static void drawLayer(Canvas canvas, Layer layer) {
        // Opacity is clamped to 0..1 and turned into an alpha of 0..255 for an offscreen layer;
        // for example, 0.5 gives 128. Compositing the whole layer at once keeps the stroke and
        // fill of text from showing through each other.
        int saved = canvas.saveLayerAlpha(null, Math.round(255f * Math.max(0f, Math.min(1f, layer.opacity))));
        // The order is translate, then rotate, then scale, so rotation and scaling happen about
        // the layer's centre.
        canvas.translate(layer.x, layer.y);
        canvas.rotate(layer.rotation);
        canvas.scale(layer.scale, layer.scale);
        if (layer instanceof TextLayer) {
            TextLayer text = (TextLayer) layer;
            StaticLayout layout = textLayout(text);
            // Shifting by minus half the box width and half the layout height centres the text
            // block on 0,0.
            canvas.translate(-text.boxWidth / 2f, -layout.getHeight() / 2f);
            TextPaint paint = layout.getPaint();
            // The stroke pass runs first and the fill is painted over it, so only the part of the
            // outline outside the glyphs stays visible. The same paint is then switched back to
            // FILL.
            if (text.strokeWidth > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(text.strokeWidth);
                paint.setColor(text.strokeColor);
                layout.draw(canvas);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(text.textColor);
            // The shadow is set only before the fill pass, so the stroke pass has none.
            if (text.shadowRadius > 0f) paint.setShadowLayer(text.shadowRadius, text.shadowDx, text.shadowDy, text.shadowColor);
            layout.draw(canvas);
        } else if (layer instanceof EmojiLayer) {
            EmojiLayer emoji = (EmojiLayer) layer;
            Paint paint = emojiPaint(emoji);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Placing the baseline at minus half of ascent plus descent centres the glyph
            // vertically. For example, ascent -80 and descent 20 give y = 30.
            canvas.drawText(emoji.emoji, 0f, -(metrics.ascent + metrics.descent) / 2f, paint);
        } else if (layer instanceof BaseImageLayer) {
            BaseImageLayer image = (BaseImageLayer) layer;
            // A missing or recycled bitmap draws nothing, but the saved layer is still restored
            // below.
            if (image.bitmap != null && !image.bitmap.isRecycled()) {
                if (image.flipHorizontal) canvas.scale(-1f, 1f);
                canvas.rotate(90f * image.quarterTurns);
                // The rectangle keeps the unturned width and height and the quarter turns rotate
                // it, which is why getBounds swaps them for odd turns.
                RectF box = new RectF(-image.width / 2f, -image.height / 2f, image.width / 2f, image.height / 2f);
                canvas.drawBitmap(image.bitmap, null, box, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
            }
        }
        // restoreToCount also undoes every transform above, because saveLayerAlpha saved the
        // matrix along with the layer.
        canvas.restoreToCount(saved);
    }

    /** The layer's box in its own coordinates (centred on 0,0, before its scale), written into out. */
    public static RectF getBounds(Layer layer, RectF out) {
        float width = 0f;
        float height = 0f;
        if (layer instanceof TextLayer) {
            width = ((TextLayer) layer).boxWidth;
            // A full StaticLayout is built just to read its wrapped height at boxWidth.
            height = textLayout((TextLayer) layer).getHeight();
        } else if (layer instanceof EmojiLayer) {
            Paint paint = emojiPaint((EmojiLayer) layer);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            width = paint.measureText(((EmojiLayer) layer).emoji);
            // The emoji's height is the font's descent minus its ascent, not the glyph's ink
            // bounds.
            height = metrics.descent - metrics.ascent;
        } else if (layer instanceof BaseImageLayer) {
            BaseImageLayer image = (BaseImageLayer) layer;
            // An odd number of quarter turns swaps the sides; for example, a 300x100 image with
            // one turn measures 100x300.
            boolean turned = (image.quarterTurns & 1) == 1;
            width = turned ? image.height : image.width;
            height = turned ? image.width : image.height;
        }
        out.set(-width / 2f, -height / 2f, width / 2f, height / 2f);
        return out;
    }

    public static StaticLayout textLayout(TextLayer text) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(text.textSize);
        paint.setLetterSpacing(text.letterSpacing);
        paint.setTypeface(Typeface.create(text.fontName, (text.bold ? Typeface.BOLD : 0) | (text.italic ? Typeface.ITALIC : 0)));
        // Gravity.LEFT maps to normal alignment, Gravity.RIGHT to opposite, and any other value to
        // centre.
        Layout.Alignment alignment = text.alignment == Gravity.LEFT ? Layout.Alignment.ALIGN_NORMAL
                : text.alignment == Gravity.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        String value = text.text == null ? "" : text.text;
        // A null text is laid out as empty, and the width is kept at least 1 pixel; for example, a
        // boxWidth of 0.3 rounds to 0 and becomes 1. lineSpacing is passed as the spacing
        // multiplier, with no extra spacing added.
        return StaticLayout.Builder.obtain(value, 0, value.length(), paint, Math.max(1, Math.round(text.boxWidth)))
                .setAlignment(alignment).setLineSpacing(0f, text.lineSpacing).build();
    }

    private static Paint emojiPaint(EmojiLayer emoji) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(emoji.size);
        // Centre alignment makes x = 0 the glyph's horizontal middle, which is why drawLayer draws
        // the emoji at x = 0.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        return paint;
    }
}
