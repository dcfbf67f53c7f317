/*
 * Handles a back event for a dispatcher. In case 0, the topmost enabled callback in dispatcher.b
 * becomes dispatcher.c, and dispatcher.c() is called first if a callback was already stored. The
 * other case searches only while dispatcher.c is null, and it leaves dispatcher.c unchanged.
 */
package unnamed;

import java.util.ListIterator;

/**
 * kind picks the case. Both cases search the dispatcher's callbacks from the top for the last
 * enabled one.
 */
public final class BackPressedLambda extends LambdaBase implements Function1 {
    /**
     * 0 selects the case that stores the found callback; any other value selects the default case.
     */
    public final int kind;
    public final androidx.activity.a dispatcher;

    public BackPressedLambda(androidx.activity.a dispatcher, int kind) {
        super(1);
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object event) {
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        Object found = null;
        androidx.activity.a dispatcher = this.dispatcher;
        switch (this.kind) {
            // The getClass call on the cast event throws if the event is null or is not a
            // BackEvent, before any dispatcher state is read.
            case 0: {
                ((BackEvent) event).getClass();
                CallbackStack callbackStack = dispatcher.b;
                // listIterator(size) starts past the end, so previous() walks from the newest
                // callback toward the oldest; for [A enabled, B disabled, C disabled], C and B are
                // checked and then A is returned.
                ListIterator listIterator = callbackStack.listIterator(callbackStack.getSize());
                // Finds the last enabled callback.
                while (listIterator.hasPrevious()) {
                    Object candidate = listIterator.previous();
                    if (((BackPressedCallback) candidate).isEnabled()) {
                        found = candidate;
                        break;
                    }
                }
                // found stays null when the stack is empty or no callback is enabled, and then
                // dispatcher.c is set to null.
                BackPressedCallback backPressedCallback = (BackPressedCallback) found;
                // dispatcher.c() is called only when a callback was stored before, and it runs
                // before the new one replaces it.
                if (dispatcher.c != null) {
                    dispatcher.c();
                }
                dispatcher.c = backPressedCallback;
                return coroutineUnit;
            }
            default: {
                ((BackEvent) event).getClass();
                // With a callback already stored, neither the search nor any change happens, and
                // both paths return the same unit value.
                if (dispatcher.c == null) {
                    CallbackStack callbackStack = dispatcher.b;
                    ListIterator listIterator = callbackStack.listIterator(callbackStack.getSize());
                    while (listIterator.hasPrevious()) {
                        Object candidate = listIterator.previous();
                        if (((BackPressedCallback) candidate).isEnabled()) {
                            found = candidate;
                            break;
                        }
                    }
                    return coroutineUnit;
                }
                return coroutineUnit;
            }
        }
    }
}
