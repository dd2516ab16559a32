// Stand-in for AndroidX Lifecycle's Observer: a() is onChanged.
package d.q;

public interface r {
    void a(Object value);
}
