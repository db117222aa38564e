/*
 * A parameter type that declares no fields, so it holds no values.
 */
package com.lt.plugin.dlna.model;

public class SearchParams {
}
