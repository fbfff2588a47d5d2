/*
 * Holds one media row's file path, display name and MIME type, each set once.
 */
package app.loader.model;

public class MediaItem {
  public final String path;
  public final String name;
  public final String mimeType;

  public MediaItem(String path, String name, String mimeType) {
    this.path = path;
    this.name = name;
    this.mimeType = mimeType;
  }
}
