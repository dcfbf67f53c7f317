// Stand-in for Play Core's in-app update listener registration: a marker for one registered listener.
package unnamed;

public class ListenerToken {
}
