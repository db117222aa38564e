/*
 * Call parameters for images, with only the fields inherited from MediaParams.
 */
package com.lt.plugin.dlna.model;

public class ImageParams extends MediaParams {
}
