// Stand-in for AndroidX Lifecycle's ViewModel: a() is onCleared.
package d.q;

public abstract class a0 {
    public void a() {
    }
}
