/*
 * Reads the public static int fields of two drawable id tables by reflection, requires each
 * table's ids to rise strictly in name order, and requires names found in both tables to share an
 * id.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class DrawableIdsTest {
  @Test
  public void idsRiseWithTheirNamesAndBothTablesAgree() throws IllegalAccessException {
    Map<String, Integer> res = ids(app.res.DrawableIds.class);
    Map<String, Integer> drawable = ids(app.drawable.DrawableIds.class);
    for (Map.Entry<String, Integer> id : drawable.entrySet()) {
      if (res.containsKey(id.getKey())) {
        // Names found only in the drawable table are skipped, not failed.
        assertEquals(id.getKey(), res.get(id.getKey()), id.getValue());
      }
    }
    assertTrue(app.drawable.DrawableIds.abc_vector_test < app.drawable.DrawableIds.drop_shadow);
    assertTrue(app.drawable.DrawableIds.drop_shadow < app.drawable.DrawableIds.fab_bg_mini);
  }

  /** The table's ids by name, checking that they rise as the names do. */
  private static Map<String, Integer> ids(Class<?> table) throws IllegalAccessException {
    // TreeMap sorts by field name, which the rising check below relies on.
    Map<String, Integer> ids = new TreeMap<>();
    for (Field field : table.getFields()) {
      ids.put(field.getName(), field.getInt(null));
    }
    int previous = Integer.MIN_VALUE;
    for (Map.Entry<String, Integer> id : ids.entrySet()) {
      // Strict greater-than, so two names with the same id fail.
      assertTrue(table.getName() + "." + id.getKey(), id.getValue() > previous);
      previous = id.getValue();
    }
    return ids;
  }
}
