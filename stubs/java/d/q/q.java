// Stand-in for AndroidX Lifecycle's MutableLiveData: h() is setValue.
package d.q;

import androidx.lifecycle.LiveData;

public class q<T> extends LiveData<T> {
    public void h(T value) {
        setValue(value);
    }
}
