/*
 * Names the target device by uid; MediaParams and SeekParams build on it.
 */
package com.lt.plugin.dlna.model;

public class DeviceParams {
    public String uid;
}
