/*
 * Queries the external media store for images and videos, newest first, copies each row into a
 * MediaItem, and hands the list to the callback as is or, for any id other than 2, grouped into
 * folders.
 */
package app.loader.callback;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import d.j.a.e_2;

import app.loader.model.FolderItem;
import app.loader.model.MediaItem;

/** Loads the device's images and videos, newest first: id 2 hands on the items, id 1 their folders. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CallbackTask implements LoaderManager.LoaderCallbacks<Cursor> {
  // Column order matters: onLoadFinished reads index 0 as path, 1 as display name and 2 as MIME
  // type.
  private static final String[] PROJECTION = {
      MediaStore.Files.FileColumns.DATA,
      MediaStore.Files.FileColumns.DISPLAY_NAME,
      MediaStore.Files.FileColumns.MIME_TYPE};
  // Matches rows whose media type is image or video; the two placeholders take SELECTION_ARGS in
  // order.
  private static final String SELECTION =
      MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
  private static final String[] SELECTION_ARGS = {
      String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
      String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

  private final e_2 host;
  private final ResultCallback callback;
  private final int id;

  public CallbackTask(e_2 host, ResultCallback callback, int id) {
    this.host = host;
    this.callback = callback;
    this.id = id;
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    return new CursorLoader(host, MediaStore.Files.getContentUri("external"), PROJECTION,
        SELECTION, SELECTION_ARGS, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    List<MediaItem> items = new ArrayList<>();
    for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
      items.add(new MediaItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
    }
    // Decided by the constructor's id, not the loader id passed to the callbacks; the callback is
    // raw, so it gets MediaItems here and FolderItems below.
    if (id == 2) {
      callback.onResult(items);
      return;
    }
    // Keyed by parent path in insertion order, so folders follow their newest item: c.mp4 in
    // Camera, b.png in Camera/Trip and a.jpg in Camera give Camera [c.mp4, a.jpg] then Trip
    // [b.png].
    Map<String, FolderItem> folders = new LinkedHashMap<>();
    for (MediaItem item : items) {
      File folder = new File(item.path).getParentFile();
      folders.computeIfAbsent(folder.getPath(), path -> new FolderItem(folder.getName(), path))
          .items.add(item);
    }
    callback.onResult(new ArrayList<>(folders.values()));
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
  }
}
