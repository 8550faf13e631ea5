package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the Northeast (in compass rose).
 */
public class ArcNE extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcNE(
          int x,
          int y,
          int radius)
    {
        // A quarter circle from 0 to 90 degrees, sweeping 90 counter-clockwise through the top.
        super(x, y, radius, 0, 90);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        return String.format("arc ne %d %d %d", getX(), getY(), getRadius());
    }
}
