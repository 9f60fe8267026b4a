/*
 * Keeps all of FileProvider's behavior, serving files through content URIs under its own class
 * name.
 */
package com.braneno.jinli.event.provider;

import android.support.v4.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
