/*
 * One folder's name and path, with an initially empty list that its media items are added to.
 */
package app.loader.model;

import java.util.ArrayList;
import java.util.List;

public class FolderItem {
  public final String name;
  public final String path;
  public final List<MediaItem> items = new ArrayList<>();

  public FolderItem(String name, String path) {
    this.name = name;
    this.path = path;
  }
}
