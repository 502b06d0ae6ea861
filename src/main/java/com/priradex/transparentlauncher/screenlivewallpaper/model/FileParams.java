/*
 * Holds the string keys under which a file's name, type, URI and URL are passed. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

public final class FileParams {
    public static final FileParams INSTANCE = new FileParams();
    public static final String KEY_FILE_NAME = "key_file_name";
    public static final String KEY_FILE_TYPE = "key_file_type";
    public static final String KEY_FILE_URI = "key_file_uri";
    public static final String KEY_FILE_URL = "key_file_url";

    private FileParams() {
    }
}
