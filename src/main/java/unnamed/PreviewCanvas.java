package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A light grey and white checkerboard behind the text dialog's preview, as over a transparent sticker. */
public final class PreviewCanvas extends View {
    private final Paint paint = new Paint();

    public PreviewCanvas(Context context) {
        super(context);
        paint.setColor(0xFFE4E5E8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFFFFFFF);
        // Cells are 8 dp; at density 2.0 a cell is 16 px.
        int cell = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int y = 0; y < getHeight(); y += cell) {
            // Odd rows start one cell in, so grey cells alternate. With cell c, row 0 fills x = 0,
            // 2c, … and row 1 fills c, 3c, ….
            for (int x = ((y / cell) % 2) * cell; x < getWidth(); x += 2 * cell) {
                canvas.drawRect(x, y, x + cell, y + cell, paint);
            }
        }
    }
}
