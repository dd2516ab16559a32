// Stand-in for Mobile Ads' internal ad request builder: d holds the test device ids.
package e.f.b.a.g.a;

import java.util.HashSet;

public class zk2 {
    public final HashSet<String> d = new HashSet<>();
}
