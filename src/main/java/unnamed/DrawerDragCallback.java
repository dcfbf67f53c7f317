package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutInternals;

/**
 * Drag callback for the drawer on one side, given by gravity (Gravity.LEFT or Gravity.RIGHT).
 */
public final class DrawerDragCallback extends DragCallback {
   public final DrawerLayout drawerLayout;
   public DragHelper dragHelper;
   public final int gravity;
   public final AnimatedTrimHolder closeRunnable;

   public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
      this.drawerLayout = drawerLayout;
      this.closeRunnable = new AnimatedTrimHolder(12, this);
      this.gravity = gravity;
   }

   @Override
   public final int clampHorizontal(int left, View child) {
      DrawerLayout layout = this.drawerLayout;
      // A left drawer keeps left in [-width, 0]. With width 300, left -500 becomes -300 and left 50
      // becomes 0. The other side keeps left in [layoutWidth - width, layoutWidth].
      if (DrawerViews.checkDrawerViewAbsoluteGravity(layout, Gravity.LEFT, child)) {
         return Math.max(-child.getWidth(), Math.min(left, 0));
      } else {
         int layoutWidth = layout.getWidth();
         return Math.max(layoutWidth - child.getWidth(), Math.min(left, layoutWidth));
      }
   }

   @Override
   public final int clampVertical(int top, View child) {
      // Returning the current top keeps the drawer from moving vertically.
      return child.getTop();
   }

   @Override
   public final int getHorizontalDragRange(View child) {
      return DrawerViews.isDrawerView(child) ? child.getWidth() : 0;
   }

   @Override
   public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
      DrawerLayout layout = this.drawerLayout;
      View drawer;
      // The left edge picks the left drawer. Every other edge picks the right drawer.
      if ((edgeFlags & ViewDragHelper.EDGE_LEFT) == ViewDragHelper.EDGE_LEFT) {
         drawer = DrawerViews.findDrawerWithGravity(layout, Gravity.LEFT);
      } else {
         drawer = DrawerViews.findDrawerWithGravity(layout, Gravity.RIGHT);
      }

      if (drawer != null && layout.getDrawerLockMode(drawer) == DrawerLayout.LOCK_MODE_UNLOCKED) {
         this.dragHelper.captureView(pointerId, drawer);
      }
   }

   @Override
   public final void onEdgeTouched() {
      // closeRunnable is deferred by 160 ms after an edge touch.
      this.drawerLayout.postDelayed(this.closeRunnable, 160L);
   }

   @Override
   public final void onViewCaptured(int activePointerId, View captured) {
      DrawerLayoutInternals.setPeeking(captured, false);
      int otherGravity;
      // Any gravity other than left treats left as the opposite side.
      if (this.gravity == Gravity.LEFT) {
         otherGravity = Gravity.RIGHT;
      } else {
         otherGravity = Gravity.LEFT;
      }

      DrawerLayout layout = this.drawerLayout;
      View otherDrawer = DrawerViews.findDrawerWithGravity(layout, otherGravity);
      if (otherDrawer != null) {
         // The drawer on the opposite side is closed, animated, when a drawer is captured.
         layout.closeDrawer(otherDrawer, true);
      }
   }

   @Override
   public final void onDragStateChanged(int state) {
      View captured = this.dragHelper.capturedView;
      DrawerLayoutInternals.updateDrawerState(this.drawerLayout, state, captured);
   }

   @Override
   public final void onViewPositionChanged(View changed, int left, int top) {
      int width = changed.getWidth();
      DrawerLayout layout = this.drawerLayout;
      float visibleWidth;
      if (DrawerViews.checkDrawerViewAbsoluteGravity(layout, Gravity.LEFT, changed)) {
         visibleWidth = (float)(left + width);
      } else {
         visibleWidth = (float)(layout.getWidth() - left);
      }

      // Fraction of the drawer on screen. With width 300 and left -120 on the left side, the result
      // is 180 / 300 = 0.6. This requires a nonzero width.
      float offset = visibleWidth / (float)width;
      DrawerLayoutInternals.setDrawerViewOffset(layout, changed, offset);
      int visibility;
      // Offset 0 means none of the drawer is visible, so it is made invisible.
      if (offset == 0.0F) {
         visibility = View.INVISIBLE;
      } else {
         visibility = View.VISIBLE;
      }

      changed.setVisibility(visibility);
      layout.invalidate();
   }

   @Override
   public final void onViewReleased(View released, float xVelocity, float yVelocity) {
      float onScreen = DrawerLayoutInternals.getDrawerViewOffset(released);
      int width = released.getWidth();
      DrawerLayout layout = this.drawerLayout;
      int left;
      if (DrawerViews.checkDrawerViewAbsoluteGravity(layout, Gravity.LEFT, released)) {
         // Opens when flung right, or when released more than half on screen.
         left = !(xVelocity > 0.0F) && (xVelocity != 0.0F || !(onScreen > 0.5F)) ? -width : 0;
      } else {
         int layoutWidth = layout.getWidth();
         // Mirror of the rule above: the drawer opens when flung left, or when released with zero
         // velocity and more than half on screen.
         left = xVelocity < 0.0F || xVelocity == 0.0F && onScreen > 0.5F ? layoutWidth - width : layoutWidth;
      }

      this.dragHelper.settleCapturedViewAt(left, released.getTop());
      layout.invalidate();
   }

   @Override
   public final boolean tryCaptureView(int pointerId, View child) {
      // Captures only a drawer on this callback's side, and only while it is unlocked.
      return DrawerViews.isDrawerView(child) && DrawerViews.checkDrawerViewAbsoluteGravity(this.drawerLayout, this.gravity, child) && this.drawerLayout.getDrawerLockMode(child) == DrawerLayout.LOCK_MODE_UNLOCKED;
   }
}
