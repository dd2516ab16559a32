// Stand-in for the observer that Transformations.map adds: it sets the mapped value of each source
// value on the mediator.
package d.q;

import androidx.arch.core.util.Function;

public class z implements r {
    private final o_2 mediator;
    private final Function function;

    public z(o_2 mediator, Function function) {
        this.mediator = mediator;
        this.function = function;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(Object value) {
        mediator.h(function.apply(value));
    }
}
