/*
 * Builds one of four objects from an options input, with the kind fixed by the modelType given at
 * construction. Every branch takes the same path: cast the input to its options type, pair it with
 * the application context from the ComponentRegistry singleton, read its name through zzb(), fetch
 * the ModelDownloadManager registered in that registry, and pass context, manager, paired object
 * and name to the result's constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzsb;
import com.google.android.gms.internal.mlkit_common.zzsc;
import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_vision_common.zzme;
import com.google.android.gms.internal.mlkit_vision_common.zzmf;
import com.google.android.gms.internal.mlkit_vision_common.zzmj;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzsy;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzsz;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztg;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zztd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzte;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zztl;

public final class ModelFactory extends BaseFactory {
   /**
    * Set once and final, so a given factory builds the same kind on every call to create.
    */
   public final int modelType;

   public ModelFactory(int modelType) {
      super(2);
      this.modelType = modelType;
   }

   @Override
   public final Object create(Object input) {
      // Values 0, 1 and 2 each pick their own branch; any other value, negative ones included,
      // falls to default and builds a zztl.
      switch(this.modelType) {
      case 0: {
         // The input must match the branch's options type; a mismatched object throws
         // ClassCastException here, before the registry is read.
         zzme options = (zzme)input;
         Object sharedState = zzmj.j;
         ComponentRegistry registry = ComponentRegistry.getInstance();
         Context context = ComponentRegistry.getInstance().getApplicationContext();
         zzmf loggingContext = new zzmf(context, options);
         String name = options.zzb();
         Context appContext = registry.getApplicationContext();
         // Looked up by class and then cast, so the registry must hold a ModelDownloadManager
         // under that key or this line throws.
         ModelDownloadManager manager = (ModelDownloadManager)registry.get(ModelDownloadManager.class);
         return new zzmj(appContext, manager, loggingContext, name);
      }
      case 1: {
         zzsb options = (zzsb)input;
         Object sharedState = zzsh.i;
         ComponentRegistry registry = ComponentRegistry.getInstance();
         Context context = ComponentRegistry.getInstance().getApplicationContext();
         zzsc loggingContext = new zzsc(context, options);
         String name = options.zzb();
         Context appContext = registry.getApplicationContext();
         ModelDownloadManager manager = (ModelDownloadManager)registry.get(ModelDownloadManager.class);
         return new zzsh(appContext, manager, loggingContext, name);
      }
      case 2: {
         zzsy options = (zzsy)input;
         Object sharedState = zztg.k;
         ComponentRegistry registry = ComponentRegistry.getInstance();
         Context context = ComponentRegistry.getInstance().getApplicationContext();
         zzsz loggingContext = new zzsz(context, options);
         String name = options.zzb();
         Context appContext = registry.getApplicationContext();
         ModelDownloadManager manager = (ModelDownloadManager)registry.get(ModelDownloadManager.class);
         return new zztg(appContext, manager, loggingContext, name);
      }
      default: {
         // A modelType such as 7 lands here too, so its input must be a zztd.
         zztd options = (zztd)input;
         Object sharedState = zztl.k;
         ComponentRegistry registry = ComponentRegistry.getInstance();
         Context context = ComponentRegistry.getInstance().getApplicationContext();
         zzte loggingContext = new zzte(context, options);
         String name = options.zzb();
         Context appContext = registry.getApplicationContext();
         ModelDownloadManager manager = (ModelDownloadManager)registry.get(ModelDownloadManager.class);
         return new zztl(appContext, manager, loggingContext, name);
      }
      }
   }
}
