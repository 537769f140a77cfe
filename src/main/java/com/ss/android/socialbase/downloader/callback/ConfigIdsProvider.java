/*
 * JsonConfigHandlerBinder returns these ids only when its handler also implements this interface.
 */
package com.ss.android.socialbase.downloader.callback;

/** Supplies the ids a config applies to. */
public interface ConfigIdsProvider
{
  int[] getIds();
}
