/* Stand-in for the host app's plug-in API: the type that marks a class the host calls by method name. */
package com.lt.plugin;

public interface IPlugin {
}
