/*
 * Measures a file tree in KB and empties a directory on a background thread, then signals a
 * handler.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.util;

import android.os.Handler;

import java.io.File;

public class CacheUtils {

    /** @return 目录下所有文件的大小，单位KB */
    public static double getSize(File file) {
        if (file.isFile()) {
            // Example: a 1024-byte file gives 1.0; a path that is neither a file nor a listable
            // directory gives 0.
            return file.length() / 1024.0;
        }
        double size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static void clear(final File dir, final Handler handler) {
        new Thread(() -> {
            deleteBelow(dir);
            // Message 0 goes out once deletion ends, whatever each delete returned; the directory
            // itself is kept.
            handler.sendEmptyMessage(0);
        }).start();
    }

    private static void deleteBelow(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed first because a directory can only be deleted once it is
                // empty.
                deleteBelow(child);
                child.delete();
            }
        }
    }
}
