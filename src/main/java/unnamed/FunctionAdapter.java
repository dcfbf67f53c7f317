package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A Kotlin function reference: its arity, owner, name and signature. */
public class FunctionAdapter extends FunctionReferenceImpl {
    /**
     * All five values go unchanged to FunctionReferenceImpl; arity counts the function's
     * parameters.
     */
    public FunctionAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
