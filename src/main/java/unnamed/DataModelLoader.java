package unnamed;

/** Loads data of one class for models of another. */
public class DataModelLoader {
    /**
     * modelClass is what is asked for; dataClass what loading it yields.
     */
    public final Class<?> modelClass;
    public final Class<?> dataClass;

    public DataModelLoader(Class<?> modelClass, Class<?> dataClass) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
    }
}
