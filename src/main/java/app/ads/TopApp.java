/*
 * Holds a promoted app's name, package and icon URL; allApps is the shared list the slide pages
 * read.
 */
package app.ads;

import java.util.ArrayList;

public class TopApp {
    public String name = "", packageName = "", iconUrl = "";
    public static ArrayList<TopApp> allApps = new ArrayList<>();
}
