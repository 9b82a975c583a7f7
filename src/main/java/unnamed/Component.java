package unnamed;

/**
 * Marks a view binding class (one per layout, in com.calrolin.sports.databinding).
 */
public interface Component {
}
