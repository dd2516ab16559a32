// Stand-in for Mobile Ads' internal ad request, made from its builder (zk2).
package e.f.b.a.g.a;

import java.util.Set;

public class al2 {
    public final Set<String> testDevices;

    public al2(zk2 builder) {
        testDevices = builder.d;
    }
}
