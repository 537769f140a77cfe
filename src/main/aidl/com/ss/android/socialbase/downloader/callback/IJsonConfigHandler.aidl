package com.ss.android.socialbase.downloader.callback;

interface IJsonConfigHandler {
  String getConfigJson();
  void applyConfig(String json);
  int[] getIds();
}
