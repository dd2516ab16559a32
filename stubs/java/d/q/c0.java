// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory: a() creates a model.
package d.q;

public interface c0 {
    <T extends a0> T a(Class<T> modelClass);

    /** The NewInstanceFactory: a model made with its no-argument constructor. */
    c0 NEW_INSTANCE = new c0() {
        @Override
        public <T extends a0> T a(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    };
}
