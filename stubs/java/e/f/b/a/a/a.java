// Stand-in for Mobile Ads' AdError, given when a full-screen ad fails to show.
package e.f.b.a.a;

public class a {
}
