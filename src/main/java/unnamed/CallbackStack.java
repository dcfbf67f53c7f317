package unnamed;

import java.util.ArrayList;

/** The back callbacks, newest last. */
public class CallbackStack extends ArrayList<Object> {
    public int getSize() {
        // Returns size(), the number of callbacks held.
        return size();
    }
}
