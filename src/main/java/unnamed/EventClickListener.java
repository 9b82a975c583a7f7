/*
 * A single method receives all five values of a tapped row, and every parameter is untyped.
 */
package unnamed;

/**
 * A tap on an event or channel row: the item, its stream url, its id, the common stream (null to
 * play in the player) and its title, handed on to the player.
 */
public interface EventClickListener {
    Object launch(Object item, Object url, Object id, Object commonStream, Object title);
}
