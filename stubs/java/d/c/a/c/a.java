// Stand-in for AndroidX arch core's Function: a() applies it.
package d.c.a.c;

public interface a {
    Object a(Object input);
}
