// Stand-in for AndroidX Lifecycle's KeyedFactory: c() creates a model for a key.
package d.q;

public abstract class d0 implements c0 {
    public abstract <T extends a0> T c(String key, Class<T> modelClass);

    @Override
    public <T extends a0> T a(Class<T> modelClass) {
        throw new UnsupportedOperationException("create(String, Class) must be called on a keyed factory");
    }
}
