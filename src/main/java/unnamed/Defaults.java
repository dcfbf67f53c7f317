/*
 * Publishes Mode.DEFAULT and Sink.DEFAULT as shared constants, set at class initialization.
 */
package unnamed;

public abstract class Defaults {
   public static final Mode defaultMode;
   public static final Sink defaultSink;

   static {
      defaultMode = Mode.DEFAULT;
      defaultSink = Sink.DEFAULT;
   }
}
