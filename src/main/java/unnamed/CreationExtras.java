/*
 * The base for keyed extras stored in an insertion-ordered map. Equality, hash code and the string
 * form all come from the map alone, so instances of different subclasses with equal maps are
 * equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras
{
    public final LinkedHashMap extras = new LinkedHashMap<>();
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof CreationExtras && this.extras.equals(((CreationExtras)o).extras);
    }
    
    public abstract Object get(final ExtrasKey p0);
    
    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }
    
    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
