// Stand-in for the device's media store, which cannot be had here: a ContentProvider that the runs
// and tests register for MediaStore.AUTHORITY. At its start it reads the files under the folder named
// by the system property media.dir into an in-memory SQLite table, and runs each query on it.
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.net.URLConnection;

public class MediaStoreProvider extends ContentProvider {
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE files (_data TEXT, _display_name TEXT, mime_type TEXT,"
        + " media_type INTEGER, date_added INTEGER)");
    add(new File(System.getProperty("media.dir")));
    return true;
  }

  private void add(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        add(child);
      }
      return;
    }
    String mime = URLConnection.guessContentTypeFromName(file.getName());
    ContentValues row = new ContentValues();
    row.put("_data", file.getPath());
    row.put("_display_name", file.getName());
    row.put("mime_type", mime);
    row.put("media_type", mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("video/") ? 3 : 0);
    row.put("date_added", file.lastModified() / 1000);
    db.insert("files", null, row);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
