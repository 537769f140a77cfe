/*
 * Lets another process read and set a local JsonConfigHandler's config as JSON text. Outgoing
 * config is the delegate's string as is; incoming text is checked for emptiness, parsed into a
 * JSONObject here and only then handed over, so the delegate only ever sees parsed objects. getIds
 * adds an optional id list when the delegate also implements ConfigIdsProvider.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.callback.ConfigIdsProvider;
import com.ss.android.socialbase.downloader.callback.IJsonConfigHandler;
import com.ss.android.socialbase.downloader.callback.JsonConfigHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonConfigHandlerBinder extends IJsonConfigHandler.Stub
{
  final JsonConfigHandler delegate;

  JsonConfigHandlerBinder(JsonConfigHandler delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final String getConfigJson()
    throws RemoteException
  {
    // Returned as the delegate gives it; this side does not check that it is JSON.
    return this.delegate.getConfigJson();
  }

  @Override
  public final void applyConfig(String json) throws RemoteException {
    // A null or empty string is ignored and the delegate is never called.
    if (TextUtils.isEmpty(json)) return;
    try
    {
      // Malformed JSON is only logged. The previous config stays in effect because applyConfig is
      // never reached.
      this.delegate.applyConfig(new JSONObject(json)); } catch (JSONException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final int[] getIds() throws RemoteException
  {
    // Ids are available only when the delegate also implements ConfigIdsProvider. Otherwise remote
    // callers get null.
    if (this.delegate instanceof ConfigIdsProvider) return ((ConfigIdsProvider)this.delegate).getIds();
    return null;
  }
}
