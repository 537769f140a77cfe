/*
 * Over binder, empty or malformed JSON strings never reach applyConfig.
 */
package com.ss.android.socialbase.downloader.callback;

import org.json.JSONObject;

/** Reads and applies a JSON config. */
public interface JsonConfigHandler
{
  String getConfigJson();

  void applyConfig(JSONObject config);
}
