package unnamed;

/** An ads component's holder; a click on its view has nothing to run without the ads SDK. */
public class ExecutorHolder {
    public void handleClick() {
    }
}
