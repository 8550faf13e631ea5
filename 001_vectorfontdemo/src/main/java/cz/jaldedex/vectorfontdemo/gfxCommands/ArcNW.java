package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the Northwest (in compass rose).
 */
public class ArcNW extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcNW(
          int x,
          int y,
          int radius)
    {
        // A quarter circle from 90 to 180 degrees, sweeping 90 counter-clockwise through the left.
        super(x, y, radius, 90, 180);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        return String.format("arc nw %d %d %d", getX(), getY(), getRadius());
    }
}
