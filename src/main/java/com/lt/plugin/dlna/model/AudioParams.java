/*
 * Call parameters for audio, with only the fields inherited from MediaParams.
 */
package com.lt.plugin.dlna.model;

public class AudioParams extends MediaParams {
}
