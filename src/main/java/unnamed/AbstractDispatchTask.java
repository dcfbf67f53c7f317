/*
 * Empty abstract subclass of DispatchBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDispatchTask extends DispatchBase {}
