package cn.gd.snmottclient.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers behind UtilsBridge.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * @return the file at filePath, or null for a blank path
     */
    public static File getFileByPath(final String filePath) {
        return StringUtils.isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * Creates the file, and its parent folders, unless it already exists.
     *
     * @return true when the file exists afterwards
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }
}
