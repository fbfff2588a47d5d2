/*
 * Shows two text sections in one TextView, a folder list with item counts and a list of media
 * names, each built by its own load callback; each callback stores its section and redraws folders
 * then media, so that order holds whichever result comes first.
 */
package app;

import android.os.Bundle;
import android.widget.TextView;

import d.j.a.e_2;

import app.loader.MediaLoader;
import app.loader.model.FolderItem;
import app.loader.model.MediaItem;

/** The app's start: shows the device's folders with their counts, then its media items. */
public class MainActivity extends e_2 {
  private TextView view;
  /**
   * Empty until its load reports, so the other section shows alone meanwhile.
   */
  private String folders = "";
  private String media = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    view = new TextView(this);
    setContentView(view);
    MediaLoader.loadSecondary(this, result -> {
      StringBuilder text = new StringBuilder("Folders\n");
      for (FolderItem folder : result) {
        text.append(folder.name).append(" (").append(folder.items.size()).append(")\n");
      }
      folders = text.toString();
      view.setText(folders + media);
    });
    MediaLoader.loadPrimary(this, result -> {
      StringBuilder text = new StringBuilder("Media\n");
      for (MediaItem item : result) {
        text.append(item.name).append('\n');
      }
      media = text.toString();
      view.setText(folders + media);
    });
  }
}
