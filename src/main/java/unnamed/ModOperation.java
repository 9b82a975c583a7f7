/*
 * Integer operation with a step of 1 and Java's % remainder, whose sign follows the dividend: -7 %
 * 3 gives -1, and a zero divisor throws ArithmeticException.
 */
package unnamed;

/**
 * Mod operation.
 */
public final class ModOperation extends IntOperation
{

    @Override
    public final int getStep(int n)
    {
        return 1;
    }

    @Override
    public final int remainder(int n, int n2)
    {
        return n%n2;
    }

}
