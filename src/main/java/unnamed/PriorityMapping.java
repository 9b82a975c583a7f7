/*
 * Fills the forward HashMap by hand in a static block, then derives the SparseArray from it so the
 * two tables stay inverse; lookups that miss log an error instead of throwing.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Maps each Priority to an integer value and back.
 */
abstract public class PriorityMapping {

  public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
  public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // The values are distinct, so no reverse entry is overwritten; for example, 2 maps back to
    // HIGHEST.
    for (Priority priority : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(priority), priority);
    }
  }

  public static int priorityValue(Priority priority) {

    Integer value = priorityToValue.get(priority);
    if (value != null) {
      return value;
    }
    // Falls back to 0, the same value that DEFAULT maps to.
    Logger2.error(priority, "PriorityMapping is missing known Priority value ");
    return 0;
  }

  public static Priority priorityFromValue(int value) {
    Priority priority = valueToPriority.get(value);
    if (priority != null) {
      return priority;
    }

    AppLog.error(TextUtil.concat(value, "Unknown Priority for value "));
    return null;
  }
}
