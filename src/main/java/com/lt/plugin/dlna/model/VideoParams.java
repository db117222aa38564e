package com.lt.plugin.dlna.model;

/**
 * Call parameters for video, with only the fields inherited from MediaParams.
 */
public class VideoParams extends MediaParams {
}
