package unnamed;

/** View models kept by key across configuration changes. */
public class ViewModelStore extends java.util.HashMap<String, Object> {
}
