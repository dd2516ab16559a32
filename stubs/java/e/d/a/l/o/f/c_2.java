// Stand-in for Glide's GifDrawable: only the type of an asGif request.
package e.d.a.l.o.f;

public class c_2 {
}
