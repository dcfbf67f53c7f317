/*
 * Handles list fields of a message, reached through UnsafeUtil by raw field offset. makeImmutable
 * replaces or freezes the list stored at an offset. mergeLists appends a source message's list
 * onto the target's list at the same offset, swapping in a larger copy when the target's list
 * cannot be grown in place.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkc;
import com.google.android.gms.internal.measurement.zzkj;
import com.google.android.gms.internal.measurement.zzkq;
import com.google.android.gms.internal.measurement.zzkr;
import com.google.android.gms.internal.measurement.zzmq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldCopier extends FieldCopier {
   /**
    * The runtime class that Collections.unmodifiableList returns. It is captured once so
    * isAssignableFrom can recognise lists that are already read-only.
    */
   public static final Class UNMODIFIABLE_LIST_CLASS;

   @Override
   public final void makeImmutable(long offset, Object message) {
      List list = (List)UnsafeUtil.getObject(offset, message);
      // A zzkr list is replaced by the list its zze() returns. A plain list is wrapped in
      // Collections.unmodifiableList.
      if (list instanceof zzkr) {
         list = ((zzkr)list).zze();
      } else {
         // An already unmodifiable JDK list is left in place, and nothing is written back.
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
         }

         // A list that is both Mutable and zzkj is handled in place through zzc and zzb, with no
         // new list stored.
         if (list instanceof Mutable && list instanceof zzkj) {
            zzkj protoList = (zzkj)list;
            if (protoList.zzc()) {
               protoList.zzb();
            }

            return;
         }

         list = Collections.unmodifiableList(list);
      }

      UnsafeUtil.putObject(offset, message, list);
   }

   @Override
   public final void mergeLists(zzkc target, Object source, long offset) {
      List sourceList = (List)UnsafeUtil.getObject(offset, source);
      int sourceSize = sourceList.size();
      List targetList = (List)UnsafeUtil.getObject(offset, target);
      // An empty target gets a new list sized for the source, chosen to match the kind of list
      // that was there.
      if (targetList.isEmpty()) {
         if (targetList instanceof zzkr) {
            targetList = new zzkq(sourceSize);
         } else if (targetList instanceof Mutable && targetList instanceof zzkj) {
            targetList = ((zzkj)targetList).zzd(sourceSize);
         } else {
            targetList = new ArrayList(sourceSize);
         }

         UnsafeUtil.putObject(offset, target, targetList);
      } else {
         Object copy;
         // A non-empty read-only target is copied into an ArrayList with room for both lists. For
         // example, 2 target items and 3 source items give capacity 5, and the copy is stored back
         // before the append.
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(targetList.getClass())) {
            copy = new ArrayList(targetList.size() + sourceSize);
            ((ArrayList)copy).addAll(targetList);
            UnsafeUtil.putObject(offset, target, copy);
            targetList = (List)copy;
         } else if (targetList instanceof zzmq) {
            // A zzmq target is copied into a new zzkq sized for both lists, and that copy replaces
            // the stored list.
            copy = new zzkq(targetList.size() + sourceSize);
            ((zzkq)copy).addAll(((zzkq)copy).size(), (zzmq)targetList);
            UnsafeUtil.putObject(offset, target, copy);
            targetList = (List)copy;
         } else if (targetList instanceof Mutable && targetList instanceof zzkj) {
            // A Mutable zzkj target whose zzc() is false is replaced by its zzd copy sized for
            // both lists.
            zzkj protoList = (zzkj)targetList;
            if (!protoList.zzc()) {
               targetList = protoList.zzd(targetList.size() + sourceSize);
               UnsafeUtil.putObject(offset, target, targetList);
            }
         }
      }

      int targetCount = targetList.size();
      int sourceCount = sourceList.size();
      // Items are appended only when both lists hold items.
      if (targetCount > 0 && sourceCount > 0) {
         targetList.addAll(sourceList);
      }

      // If the target was empty, the source list object itself is stored in the target, which
      // overwrites the list allocated above. For example, with 0 target items and 3 source items,
      // both messages end up sharing one list.
      if (targetCount > 0) {
         sourceList = targetList;
      }

      UnsafeUtil.putObject(offset, target, sourceList);
   }

   static {
      UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();
   }
}
