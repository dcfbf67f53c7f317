package unnamed;

/** Work to do once the service is connected. */
public abstract class ServiceTask {
    public abstract void onServiceConnected();
}
