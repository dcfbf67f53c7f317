/*
 * Draws one of twelve stroked line icons, chosen by icon from 1 to 12, centred in the view in the
 * tint colour; any other icon value leaves it blank. The constructor sets up one anti-aliased
 * stroke paint with round caps and joins, and onDraw reapplies colour, style and a 2 dp width
 * before each draw. One Path is shared by onDraw and drawDiamond, and each resets it before use.
 * setIcon and setTint store the value and invalidate, so the next draw shows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class IconButton2 extends View {
   public final Paint paint;
   public final Path path;
   public int icon;
   public int tint;

   public IconButton2(Context context) {
      super(context, null);
      this.path = new Path();
      // Starts on icon 2 with an opaque tint until the setters change them.
      this.icon = 2;
      this.tint = 0xFF17181A;
      Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint = strokePaint;
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(this.getStrokeWidth());
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      strokePaint.setStrokeJoin(Paint.Join.ROUND);
   }

   public final float getStrokeWidth() {
      // Two density-independent pixels, so a density-3 screen gets 6 px.
      return this.getResources().getDisplayMetrics().density * 2.0F;
   }

   /**
    * Closes a flat diamond centred on (x, y) that is 0.84 × size wide and 0.44 × size tall. It
    * resets the shared path, so it must not be called while onDraw is still building a shape in
    * it.
    */
   public final void drawDiamond(Canvas canvas, float x, float y, float size) {
      Path diamond = this.path;
      diamond.reset();
      float halfHeight = 0.22F * size;
      diamond.moveTo(x, y - halfHeight);
      float halfWidth = size * 0.42F;
      diamond.lineTo(x + halfWidth, y);
      diamond.lineTo(x, halfHeight + y);
      diamond.lineTo(x - halfWidth, y);
      diamond.close();
      canvas.drawPath(diamond, this.paint);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int color = this.tint;
      Paint strokePaint = this.paint;
      // Colour and width are applied on every draw, so a new tint shows on the next invalidate.
      strokePaint.setColor(color);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(this.getStrokeWidth());
      Path shape = this.path;
      shape.reset();
      float width = (float)this.getWidth();
      float height = (float)this.getHeight();
      float cx = width / 2.0F;
      float cy = height / 2.0F;
      // Icons are drawn inside a centred square of 58% of the smaller side.
      float size = Math.min(width, height) * 0.58F;
      // With a 100 × 200 view, size is 58 and the square spans x 21 to 79 and y 71 to 129.
      float half = size / 2.0F;
      float left = cx - half;
      float top = cy - half;
      float right = cx + half;
      float bottom = cy + half;
      int iconId = this.icon;
      switch (iconId) {
         case 1: {
            // A rounded frame whose corner radius equals the stroke width, with a small circle
            // near the top-left and a four-segment line across the lower part.
            canvas.drawRoundRect(new RectF(left, top, right, bottom), this.getStrokeWidth(), this.getStrokeWidth(), strokePaint);
            float inset = 0.28F * size;
            canvas.drawCircle(left + inset, top + inset, 0.09F * size, strokePaint);
            float baseY = bottom - 0.12F * size;
            shape.moveTo(0.08F * size + left, baseY);
            shape.lineTo(0.38F * size + left, 0.52F * size + top);
            shape.lineTo(0.55F * size + left, 0.68F * size + top);
            shape.lineTo(0.72F * size + left, 0.48F * size + top);
            shape.lineTo(right - size * 0.06F, baseY);
            canvas.drawPath(shape, strokePaint);
            return;
         }
         case 2: {
            // A bar across the top, a stem down the centre and a short foot at the bottom.
            float inset = 0.1F * size;
            float barY = 0.12F * size + top;
            canvas.drawLine(left + inset, barY, right - inset, barY, strokePaint);
            float stemBottom = bottom - 0.08F * size;
            canvas.drawLine(cx, barY, cx, stemBottom, strokePaint);
            float footHalf = size * 0.22F;
            canvas.drawLine(cx - footHalf, stemBottom, cx + footHalf, stemBottom, strokePaint);
            return;
         }
         case 3: {
            canvas.drawCircle(cx, cy, 0.48F * size, strokePaint);
            float eyeOffset = 0.16F * size;
            float eyeY = cy - 0.12F * size;
            float eyeRadius = 0.03F * size;
            canvas.drawCircle(cx - eyeOffset, eyeY, eyeRadius, strokePaint);
            canvas.drawCircle(cx + eyeOffset, eyeY, eyeRadius, strokePaint);
            float mouthHalf = 0.22F * size;
            // Android measures arc angles clockwise from three o'clock, so a start of 18° with a
            // 144° sweep ends at 162° and traces the lower part below the two dots.
            canvas.drawArc(new RectF(cx - mouthHalf, cy - 0.02F * size, cx + mouthHalf, size * 0.26F + cy), 18.0F, 144.0F, false, strokePaint);
            return;
         }
         case 4:
            // A frame split into quarters by a horizontal and a vertical centre line.
            canvas.drawRoundRect(new RectF(left, top, right, bottom), this.getStrokeWidth(), this.getStrokeWidth(), strokePaint);
            canvas.drawLine(left, cy, right, cy, strokePaint);
            canvas.drawLine(cx, top, cx, bottom, strokePaint);
            return;
         case 5: {
            float diamondSize = 0.44F * size;
            // Three diamonds of 0.44 × size stacked on the centre line at cy − 0.16, cy + 0.05 and
            // cy + 0.26 of size.
            this.drawDiamond(canvas, cx, cy - 0.16F * size, diamondSize);
            this.drawDiamond(canvas, cx, 0.05F * size + cy, diamondSize);
            this.drawDiamond(canvas, cx, size * 0.26F + cy, diamondSize);
            return;
         }
         case 6:
         case 7: {
            boolean forward;
            // Icon 7 is icon 6 mirrored. direction flips the arrowhead's x offsets, and the arc
            // runs from -35 to 210 degrees instead of from -30 to 215.
            if (iconId == 7) {
               forward = true;
            } else {
               forward = false;
            }

            float direction = forward ? 1.0F : -1.0F;
            float radius = size * 0.34F;
            float arcTop = cy - 0.28F * size;
            // The arc sweeps 245° in both variants; only its start angle differs.
            canvas.drawArc(new RectF(cx - radius, arcTop, radius + cx, 0.32F * size + cy), forward ? -35.0F : -30.0F, 245.0F, false, strokePaint);
            // Both arrowhead strokes start at the tip, 0.34 × size right of centre for icon 7 and
            // left of it for icon 6. They run to points 0.18 and 0.16 × size out on the same side.
            float reach = direction * size;
            float tipX = 0.34F * reach + cx;
            float tipY = cy - 0.13F * size;
            shape.moveTo(tipX, tipY);
            shape.lineTo(0.18F * reach + cx, arcTop);
            shape.moveTo(tipX, tipY);
            shape.lineTo(reach * 0.16F + cx, cy - size * 0.06F);
            canvas.drawPath(shape, strokePaint);
            return;
         }
         case 8: {
            canvas.drawRoundRect(new RectF(left, top, right, bottom), this.getStrokeWidth(), this.getStrokeWidth(), strokePaint);
            float inset = size * 0.2F;
            float innerLeft = left + inset;
            // Inside the frame are a short box along the top edge and a larger box in the lower
            // half.
            canvas.drawRect(innerLeft, top, right - 0.18F * size, 0.28F * size + top, strokePaint);
            canvas.drawRect(innerLeft, 0.08F * size + cy, right - inset, bottom - size * 0.12F, strokePaint);
            return;
         }
         case 9: {
            float inset = size * 0.12F;
            float startX = left + inset;
            float startY = top + inset;
            float endX = right - inset;
            float endY = bottom - inset;
            // Two diagonals inset by 12% of size form a cross.
            canvas.drawLine(startX, startY, endX, endY, strokePaint);
            canvas.drawLine(endX, startY, startX, endY, strokePaint);
            return;
         }
         case 10: {
            float inset = 0.08F * size;
            // A two-segment check mark from the left middle down to near the bottom centre, then
            // up to the top right.
            shape.moveTo(left + inset, cy);
            shape.lineTo(cx - 0.06F * size, bottom - 0.1F * size);
            shape.lineTo(right - size * 0.04F, top + inset);
            canvas.drawPath(shape, strokePaint);
            return;
         }
         case 11: {
            float tailInset = 0.08F * size;
            float inset = size * 0.12F;
            float tipX = left + inset;
            // An arrow pointing left, with a shaft from the right to a tip at left + 12% and two
            // wings drawn back to cx − 8%.
            canvas.drawLine(right - tailInset, cy, tipX, cy, strokePaint);
            float wingX = cx - tailInset;
            canvas.drawLine(tipX, cy, wingX, top + inset, strokePaint);
            canvas.drawLine(tipX, cy, wingX, bottom - inset, strokePaint);
            return;
         }
         case 12: {
            float inset = 0.04F * size;
            // Two overlapping rounded boxes, the first up and left of centre and the second down
            // and right.
            canvas.drawRoundRect(
               new RectF(left + inset, 0.12F * size + top, 0.06F * size + cx, 0.14F * size + cy), this.getStrokeWidth(), this.getStrokeWidth(), strokePaint
            );
            float offset = 0.02F * size;
            canvas.drawRoundRect(
               new RectF(cx - offset, cy - offset, right - inset, bottom - 0.08F * size), this.getStrokeWidth(), this.getStrokeWidth(), strokePaint
            );
            // The vertical and horizontal lines cross at (cx + 0.17 × size, top + 0.15 × size),
            // forming a plus at the upper right.
            float lineX = 0.17F * size + cx;
            canvas.drawLine(lineX, top + offset, lineX, 0.28F * size + top, strokePaint);
            float lineY = 0.15F * size + top;
            canvas.drawLine(cx + inset, lineY, size * 0.3F + cx, lineY, strokePaint);
            return;
         }
         // Unknown icon values draw nothing, though the path was still reset above.
         default:
            return;
      }
   }

   /**
    * Any int is accepted, and values outside 1 to 12 make onDraw draw nothing.
    */
   public void setIcon(int icon) {
      this.icon = icon;
      this.invalidate();
   }

   public void setTint(int tint) {
      this.tint = tint;
      this.invalidate();
   }
}
