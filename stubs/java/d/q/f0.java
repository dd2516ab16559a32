// Stand-in for AndroidX Lifecycle's OnRequeryFactory: b() is told of a model found in the store.
package d.q;

public abstract class f0 {
    public void b(a0 model) {
    }
}
