package unnamed;

public abstract class Defaults {
   public static final Mode defaultMode;
   public static final Sink defaultSink;

   static {
      defaultMode = Mode.DEFAULT;
      // Reads ComponentBase so that it is initialised before the sink.
      int flags = ComponentBase.DEFAULT_FLAGS;
      defaultSink = Sink.DEFAULT;
   }
}
