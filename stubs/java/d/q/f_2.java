// Stand-in for AndroidX Lifecycle's Lifecycle, shortened: b_2 is its State enum.
package d.q;

public class f_2 {
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
