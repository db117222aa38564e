/*
 * Adds a seek target time string, such as "00:01:30", to the device uid.
 */
package com.lt.plugin.dlna.model;

public class SeekParams extends DeviceParams {
    public String relativeTimeTarget;
}
