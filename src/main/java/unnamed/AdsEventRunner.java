/*
 * Forwards a callback on the zzcly owner: zzds calls zzq on whatever owner.zzP() returns, and
 * skips the call when that is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzdew;

public final class AdsEventRunner implements zzdew {
   public final int caseIndex;
   public final zzcly owner;

   public AdsEventRunner(zzcly owner, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final void zzds() {
      zzcly ctx = this.owner;

      // Every branch, including default for any other caseIndex, does the same thing, so caseIndex
      // does not change the outcome.
      switch (this.caseIndex) {
         case 0:
            if (ctx.zzP() != null) {
               ctx.zzP().zzq();
            }
            return;
         case 1:
            if (ctx.zzP() != null) {
               ctx.zzP().zzq();
            }
            return;
         case 2:
            if (ctx.zzP() != null) {
               ctx.zzP().zzq();
            }
            return;
         default:
            if (ctx.zzP() != null) {
               ctx.zzP().zzq();
            }
      }
   }
}
