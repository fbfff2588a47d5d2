/*
 * Builds the fixture media, starts the activity and compares its whole screen text.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.loader.MediaLoaderTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void startShowsFoldersWithCountsThenMedia() throws Exception {
    MediaLoaderTest.makeMedia(tmp.getRoot());
    // notes.txt is absent, being neither image nor video; Camera counts c.mp4 and a.jpg, Trip
    // counts b.png.
    assertEquals("Folders\nCamera (2)\nTrip (1)\nMedia\nc.mp4\nb.png\na.jpg\n", Start.run());
  }
}
