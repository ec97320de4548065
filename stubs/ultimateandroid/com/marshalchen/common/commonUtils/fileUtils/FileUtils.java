/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.fileUtils.FileUtils under its real name, called by the older layer of the app;
 * it hands on to commonUtils.b.a, the file helper under its ProGuard name. */
package com.marshalchen.common.commonUtils.fileUtils;

public class FileUtils {

    public static boolean isFileExist(String path) {
        return com.marshalchen.common.commonUtils.b.a.b(path);
    }
}
