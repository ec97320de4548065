/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.fileUtils.FileUtils, the file helper class (make a directory, create a
 * file, test for a file, copy and delete files). Written from the app's calls. */
package com.marshalchen.common.commonUtils.fileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Makes the directory and any missing parents. */
    public static void makeDirs(String dir) {
        File file = new File(dir);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

    /** Creates the empty file name inside dir (dir is made first when missing). */
    public static void createFile(String dir, String name) throws IOException {
        makeDirs(dir);
        new File(dir, name).createNewFile();
    }

    /** True when path names an existing file. */
    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** Copies the file at source to target, replacing target. */
    public static void copyFile(String source, String target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Deletes the file at path. */
    public static void deleteFile(String path) throws IOException {
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + path);
        }
    }
}
