/*
 * Holds a device's uid, name and link as three public strings.
 */
package com.lt.plugin.dlna.model;

public class DeviceInfo {
    public String uid;
    public String name;
    public String link;
}
