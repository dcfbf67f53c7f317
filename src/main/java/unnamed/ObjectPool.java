/*
 * Keeps released instances in a fixed-size array used as a stack. acquire takes the most recently
 * added one, or returns null when empty. release appends an instance only when it is absent and
 * space remains. store appends without the duplicate check and silently drops the instance when
 * full.
 */
package unnamed;

public class ObjectPool implements InstancePool {
   public final Object[] items;
   public int size;

   public ObjectPool() {
      this.items = new Object[256];
   }

   public ObjectPool(int maxSize) {
      // Capacity must be at least 1; zero or negative sizes are reported through Preconditions2.
      if (maxSize <= 0) {
         Preconditions2.reportIllegalArgument("The max pool size must be > 0");
         throw null;
      } else {
         this.items = new Object[maxSize];
      }
   }

   @Override
   public Object acquire() {
      int count = this.size;
      if (count > 0) {
         int lastIdx = count - 1;
         Object[] slots = this.items;
         Object result = slots[lastIdx];
         result.getClass();
         slots[lastIdx] = null;
         this.size--;
         return result;
      } else {
         return null;
      }
   }

   @Override
   public boolean release(Object instance) {
      // A null instance throws NullPointerException here. The scan compares by identity, so an
      // equal but distinct object is still accepted.
      instance.getClass();
      int i = 0;

      while (true) {
         int count = this.size;
         Object[] slots = this.items;
         if (i >= count) {
            if (count < slots.length) {
               slots[count] = instance;
               this.size++;
               return true;
            }

            return false;
         }

         if (slots[i] == instance) {
            Preconditions2.reportIllegalState("Already in the pool!");
            return false;
         }

         ++i;
      }
   }

   public void store(Object instance) {
      int count = this.size;
      Object[] slots = this.items;
      if (count < slots.length) {
         slots[count] = instance;
         this.size = count + 1;
      }
   }
}
