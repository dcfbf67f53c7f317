/*
 * Provides the shared Encoder2 instance for zzpe values, which encode casts together with an
 * EncoderContext. Its static block registers property descriptors through EncoderSupport.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpe;

public final class Encoder2 implements Encoder {
   public static final Encoder2 INSTANCE = new Encoder2();

   static {
      // Builds the descriptors for the properties with tags 1 and 2.
      Class<zzbc> propertyType = zzbc.class;
      Class<zzbc> secondPropertyType = zzbc.class;
      zzbc firstProperty = EncoderSupport.newProperty(1);
      // Tag 2 is derived from the described tag-1 property, so these steps must run in this order
      // before finish.
      zzbc secondProperty = EncoderSupport.nextProperty(EncoderSupport.describe(firstProperty, propertyType, firstProperty), 2);
      EncoderSupport.finish(EncoderSupport.describe(secondProperty, secondPropertyType, secondProperty));
   }

   @Override
   public final void encode(Object value, Object context) {
      zzpe source = (zzpe)value;
      EncoderContext writer = (EncoderContext)context;
      throw null;
   }
}
