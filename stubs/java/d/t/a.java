// Stand-in for MultiDex: f() is install(), which has nothing to do on SDK 21 and later.
package d.t;

import android.content.Context;

public class a {
    public static void f(Context context) {
    }
}
