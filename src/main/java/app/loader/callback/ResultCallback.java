/*
 * Receives a finished load's whole list in one call.
 */
package app.loader.callback;

import java.util.List;

public interface ResultCallback<T> {
  void onResult(List<T> result);
}
