/*
 * A set of context elements keyed by ContextKey: look up one element, drop one by key, merge two
 * sets, or fold over them with a BinaryOperation.
 */
package unnamed;

public interface ContextElements
{
    Object fold(final Object p0, final BinaryOperation p1);
    
    ContextElement get(final ContextKey p0);
    
    ContextElements minusKey(final ContextKey p0);
    
    ContextElements plus(final ContextElements p0);
}
