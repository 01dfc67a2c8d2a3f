package com.dalvotix.fun.libraryfuyagift.downloadUtils;

import com.dalvotix.fun.libraryfuyabase.base.FuYaBaseApp;

import java.io.File;
import java.io.IOException;

/**
 * The app's own storage: its root directory and the file steps of the gift downloads.
 */
public class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public String getAppRootDir() {
        return FuYaBaseApp.getInstance().getFilesDir().getAbsolutePath();
    }

    /** The file at path, or null when there is none. */
    public static File isFileExists(String path) {
        File file = new File(path);
        // A directory at path also gives null.
        return file.isFile() ? file : null;
    }

    public static void createDir(String path) {
        // The result of mkdirs is dropped; an existing directory is no error.
        new File(path).mkdirs();
    }

    /**
     * A .nomedia file keeps media scanners out of the directory. An existing one is left as it is,
     * and a failed create is ignored.
     */
    public static void createNoMediaFile(String dirPath) {
        try {
            new File(dirPath, ".nomedia").createNewFile();
        } catch (IOException ignored) {
        }
    }

    /** Gives the file at oldPath the name newPath. */
    public static boolean renameFileName(String newPath, String oldPath) {
        // The new path comes first. Returns false when the rename fails.
        return new File(oldPath).renameTo(new File(newPath));
    }
}
