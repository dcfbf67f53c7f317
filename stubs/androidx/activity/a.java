package androidx.activity;

import unnamed.BackPressedCallback;
import unnamed.CallbackStack;

/** Stand-in for the back dispatcher's internals that activity 1.2.4 does not have (back events in progress): its callbacks and the one handling the event in progress. */
public class a {
    public final CallbackStack b = new CallbackStack();
    public BackPressedCallback c;

    /** Cancels the back event in progress. */
    public void c() {
        c = null;
    }
}
