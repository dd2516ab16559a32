// Stand-in for the observer that Transformations.map adds: it sets the mapped value of each source
// value on the mediator.
package d.q;

public class z implements r {
    private final o_2 mediator;
    private final d.c.a.c.a function;

    public z(o_2 mediator, d.c.a.c.a function) {
        this.mediator = mediator;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object value) {
        mediator.h(function.a(value));
    }
}
