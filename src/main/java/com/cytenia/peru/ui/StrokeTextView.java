package com.cytenia.peru.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that can draw an outline of its own colour and width around its letters. */
public class StrokeTextView extends AppCompatTextView {

    public boolean strokeEnabled;
    public int strokeColor;
    public float strokeWidthPx;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter redraws. The outline shows only while enabled and once a layout exists.
     */
    public void setStrokeEnabled(boolean enabled) {
        strokeEnabled = enabled;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidthPx(float width) {
        strokeWidthPx = width;
        invalidate();
    }

    /** The outline is the text's layout drawn once with a stroke under the normal fill. */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // With no layout yet, only the normal text is drawn.
        if (strokeEnabled && layout != null) {
            TextPaint paint = getPaint();
            canvas.save();
            // Moves to where TextView draws its own text, so the outline lines up with the fill.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke is centred on the glyph edges, so half its width lies outside them.
            paint.setStrokeWidth(strokeWidthPx);
            paint.setColor(strokeColor);
            layout.draw(canvas);
            // The paint is shared with super.onDraw, which must fill rather than stroke.
            paint.setStyle(Paint.Style.FILL);
            canvas.restore();
        }
        // Drawn last, so the fill covers the inner half of the stroke.
        super.onDraw(canvas);
    }
}
