/*
 * Value pair compared on both elements with an exact class match and a 31-based hash; toString
 * prints a single element when the two are equal.
 */
package unnamed;

public final class Pair2
{

    public final PairElement first;

    public final PairElement second;

    public Pair2(PairElement first, PairElement second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this==o)
        {
            return true;
        }
        if (o!=null)
        {
            // The exact class comparison, rather than instanceof, means only Pair2 instances can
            // be equal.
            if (Pair2.class==o.getClass())
            {
                Pair2 pair = (Pair2) o;
                if (first.equals(pair.first))
                {
                    return second.equals(pair.second);
                }
            }

        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Example: element hashes of 2 for first and 5 for second give 2*31+5 = 67.
        return second.hashCode()+first.hashCode()*31;
    }

    @Override
    public final String toString()
    {

        StringBuilder sb = new StringBuilder("[");
        PairElement firstElement = this.first;
        sb.append(firstElement);
        PairElement secondElement = this.second;
        String str;
        // Equal elements collapse to one, printing [x] for (x, x) and [x, y] otherwise.
        if (firstElement.equals(secondElement))
        {
            str = "";
        }
        else
        {
            str = ", " + secondElement;
        }
        sb.append(str);
        sb.append("]");
        return sb.toString();
    }

}
