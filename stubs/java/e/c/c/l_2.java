// Stand-in for Volley's Response, shortened: b_2 its Listener, a its ErrorListener.
package e.c.c;

import com.android.volley.VolleyError;

public class l_2 {
    public interface b_2 {
        void a(Object response);
    }

    public interface a {
        void a(VolleyError error);
    }
}
