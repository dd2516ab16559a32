/*
 * Holds a page's section number and republishes it as a zero-based page index. The constructor
 * wires a mediator that passes each sectionNumber value through a subtract-one mapper, so setting
 * 2 publishes 1.
 */
package app.ads;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

public class SlideViewModel extends d.q.a0 {

    public d.q.q<Integer> sectionNumber;
    // Observable ViewPager page position, changes when sectionNumber is updated.
    public LiveData<Integer> pageIndex;

    public SlideViewModel() {
        d.q.q source = new d.q.q<>();
        sectionNumber = source;
        Function<Integer, Integer> mapper = new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer input) {
                // Subtract 1 because the first position has index 0
                return input - 1;
            }
        };
        // Mediator that republishes sectionNumber through the mapper.
        d.q.o_2 mapped = new d.q.o_2<>();
        d.q.z mappingObserver = new d.q.z(mapped, mapper);
        d.q.o_2.a addedSource = new d.q.o_2.a<>(source, mappingObserver);
        // Registers sectionNumber as the mediator's source; the check below rejects the same
        // source registered with a different observer.
        d.q.o_2.a existing = (d.q.o_2.a) mapped.k.putIfAbsent(source, addedSource);
        if (existing != null && existing.b != mappingObserver) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && mapped.c > 0) {
            addedSource.b();
        }
        pageIndex = mapped;
    }
}
