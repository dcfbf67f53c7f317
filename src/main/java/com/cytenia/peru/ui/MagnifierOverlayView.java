package com.cytenia.peru.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lies over DrawView and, while a lasso is drawn (active), shows the canvas around the finger at
 * 2.25x in a circle at the top left, as DrawView's built-in magnifier does; DrawView fills the
 * fields and invalidates it.
 */
public class MagnifierOverlayView extends View {

    public boolean active;
    public Bitmap bitmap;
    public Path path;
    public float touchX;
    public float touchY;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MagnifierOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(5.0f);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(5.5f);
        // Read once at construction, so a later change to DrawView.accentColor is not picked up.
        pathPaint.setColor(DrawView.accentColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until DrawView has both set active and supplied a bitmap.
        if (!active || bitmap == null) return;
        Path circle = new Path();
        circle.addCircle(110.0f, 110.0f, 96.0f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        // An alpha of 230 out of 255 shows transparent parts of the bitmap as near white.
        canvas.drawColor(Color.argb(230, 255, 255, 255));
        // Translating before scaling maps the touch point onto the circle centre. Touch (100, 40)
        // gives a shift of (-115, 20), and 2.25 × 100 - 115 = 110.
        canvas.translate(110.0f - touchX * 2.25f, 110.0f - touchY * 2.25f);
        canvas.scale(2.25f, 2.25f);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // Drawn in the scaled space, so the 5.5 stroke appears about 12.4 px wide.
        if (path != null) canvas.drawPath(path, pathPaint);
        canvas.restore();
        // Drawn after restore, so the ring is neither clipped nor scaled.
        canvas.drawCircle(110.0f, 110.0f, 96.0f, ringPaint);
    }
}
