/*
 * Groups a notification id with a channel's id, name and description as constants. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

public final class NotificationConstants {
    public static final NotificationConstants INSTANCE = new NotificationConstants();
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "download_file_worker_demo_channel_123456";
    public static final String CHANNEL_NAME = "download_file_worker_demo_channel";
    public static final String CHANNEL_DESCRIPTION = "download_file_worker_demo_description";

    private NotificationConstants() {
    }
}
