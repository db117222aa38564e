/*
 * Adds a media url, title and creator to the inherited device uid.
 */
package com.lt.plugin.dlna.model;

public class MediaParams extends DeviceParams {
    public String url;
    public String title;
    public String creator;
}
