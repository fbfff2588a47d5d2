/*
 * Each static method calls host.s2().c with a fixed id, a null second argument and a CallbackTask
 * that wraps the host, the callback and that same id.
 */
package app.loader;

import d.j.a.e_2;

import app.loader.callback.CallbackTask;
import app.loader.callback.ResultCallback;
import app.loader.model.FolderItem;
import app.loader.model.MediaItem;

public class MediaLoader {
  public static void loadPrimary(e_2 host, ResultCallback<MediaItem> resultCallback) {
    // The id 2 is passed both to c and to the task, so change both together and keep it distinct
    // from the 1 used below.
    host.s2().c(2, null, new CallbackTask(host,resultCallback,2));
  }

  public static void loadSecondary(e_2 host, ResultCallback<FolderItem> resultCallback) {
    host.s2().c(1, null, new CallbackTask(host,resultCallback,1));
  }

}
