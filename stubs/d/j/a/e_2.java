// Stand-in for an obfuscated support-library activity that cannot be had here: only what
// app.loader calls. s2() gives its loader manager; c(...) hands on to the framework's initLoader.
package d.j.a;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

public class e_2 extends Activity {
  public final Loaders s2() {
    return new Loaders(getLoaderManager());
  }

  public static final class Loaders {
    private final LoaderManager manager;

    Loaders(LoaderManager manager) {
      this.manager = manager;
    }

    public <D> Loader<D> c(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callbacks) {
      return manager.initLoader(id, args, callbacks);
    }
  }
}
