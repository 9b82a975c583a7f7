/*
 * Abstract, thread-safe, non-blocking queue type that adds no members.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class TaskQueue extends ConcurrentLinkedQueue {
}
