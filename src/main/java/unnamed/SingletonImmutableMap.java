/*
 * One-entry immutable map that keeps the key in values[0] and the value in values[1], and always
 * reports size 1. get returns the value only for a non-null key equal to the stored key; otherwise
 * it returns null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzr;

public final class SingletonImmutableMap extends zzr {
   public final transient Object[] values;

   public SingletonImmutableMap(Object[] values) {
      this.values = values;
   }

   @Override
   public final ImmutableEntryList a() {
      return new ImmutableEntryList(1, this.values);
   }

   @Override
   public final ImmutableList b() {
      return new ImmutableList(this, this.values, 0);
   }

   @Override
   public final ImmutableList c() {
      ImmutableEntryList entries = new ImmutableEntryList(0, this.values);
      return new ImmutableList(this, entries, 1);
   }

   @Override
   public final Object get(Object key) {
      Object value;
      if (key != null) {
         Object[] values = this.values;
         Object storedKey = values[0];
         // getClass forces a NullPointerException if the stored key is null.
         storedKey.getClass();
         if (storedKey.equals(key)) {
            value = values[1];
            // Likewise fails at once if the stored value is null.
            value.getClass();
         } else {
            value = null;
         }
      } else {
         value = null;
      }
      if (value == null) {
         return null;
      }
      return value;
   }

   @Override
   public final int size() {
      return 1;
   }
}
