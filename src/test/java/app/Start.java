package app;

import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.loader.MediaLoaderTest;
import device.MediaStoreProvider;

/**
 * The host's part of the app's start: mvn -q test -Dtest=Start -Dmedia.dir=FOLDER registers the
 * media store stand-in on FOLDER, starts MainActivity as a device would and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws InterruptedException {
    System.out.print(run());
  }

  /** Starts MainActivity on the media under media.dir and gives its screen once both loads are on it. */
  static String run() throws InterruptedException {
    Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    TextView view = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    MediaLoaderTest.await(() -> view.getText().toString().startsWith("Folders\n")
        && view.getText().toString().contains("\nMedia\n"));
    return view.getText().toString();
  }
}
