/*
 * Writes four dated files under a temporary root, registers the media store provider on them,
 * builds a bare e_2 as host, then runs each load with a callback that appends to a list and pumps
 * the main looper until that list fills.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import d.j.a.e_2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.loader.model.FolderItem;
import app.loader.model.MediaItem;
import device.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private File camera;
  private File trip;
  private e_2 host;

  /** Media in Camera and its subfolder Trip, newest first: c.mp4, b.png, a.jpg; notes.txt is newest of all. */
  public static void makeMedia(File root) throws IOException {
    // Set before the provider is registered, since the provider reads media.dir when it starts;
    // setUp keeps that order.
    System.setProperty("media.dir", root.getPath());
    // Whole seconds, matching the seconds the store keeps, with 100 s gaps so the newest-first
    // order is unambiguous.
    long now = System.currentTimeMillis() / 1000 * 1000;
    file(root, "Camera/a.jpg", now - 300_000);
    file(root, "Camera/Trip/b.png", now - 200_000);
    file(root, "Camera/c.mp4", now - 100_000);
    // Newest of all yet expected in no result, so it shows the image-or-video filter at work.
    file(root, "Camera/notes.txt", now);
  }

  private static void file(File root, String name, long modified) throws IOException {
    File file = new File(root, name);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), name.getBytes());
    // This time becomes the file's date_added in the store.
    file.setLastModified(modified);
  }

  @Before
  public void setUp() throws IOException {
    makeMedia(tmp.getRoot());
    camera = new File(tmp.getRoot(), "Camera");
    trip = new File(camera, "Trip");
    Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    // A plain e_2 activity, set up through its lifecycle, is the loaders' host.
    host = Robolectric.buildActivity(e_2.class).setup().get();
  }

  @Test
  public void loadPrimaryGivesImagesAndVideosNewestFirst() throws InterruptedException {
    List<MediaItem> items = new ArrayList<>();
    MediaLoader.loadPrimary(host, items::addAll);
    await(() -> !items.isEmpty());
    assertEquals(List.of("c.mp4", "b.png", "a.jpg"), names(items));
    assertEquals(new File(camera, "c.mp4").getPath(), items.get(0).path);
    assertEquals(List.of("video/mp4", "image/png", "image/jpeg"),
        List.of(items.get(0).mimeType, items.get(1).mimeType, items.get(2).mimeType));
  }

  @Test
  public void loadSecondaryGroupsItemsByFolder() throws InterruptedException {
    List<FolderItem> folders = new ArrayList<>();
    MediaLoader.loadSecondary(host, folders::addAll);
    await(() -> !folders.isEmpty());
    // Camera comes first because its c.mp4 is the newest item.
    assertEquals(2, folders.size());
    assertEquals("Camera", folders.get(0).name);
    assertEquals(camera.getPath(), folders.get(0).path);
    // Items keep newest-first order inside a folder; b.png sits under Trip, not Camera, because
    // grouping uses the direct parent.
    assertEquals(List.of("c.mp4", "a.jpg"), names(folders.get(0).items));
    assertEquals("Trip", folders.get(1).name);
    assertEquals(trip.getPath(), folders.get(1).path);
    assertEquals(List.of("b.png"), names(folders.get(1).items));
  }

  /** Runs the main looper until done holds, as loads finish on a background thread; fails after 30 s. */
  public static void await(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("not done within 30 s");
      }
      // idle runs the tasks queued on the main looper so posted results can reach the callback;
      // the sleep spaces out the checks.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  private static List<String> names(List<MediaItem> items) {
    List<String> names = new ArrayList<>();
    for (MediaItem item : items) {
      names.add(item.name);
    }
    return names;
  }
}
