// Stand-in for Paper, the key-value store: init() binds it to the app's files.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    private static File folder;

    public static void init(Context context) {
        folder = new File(context.getFilesDir(), "io.paperdb");
        folder.mkdirs();
    }
}
