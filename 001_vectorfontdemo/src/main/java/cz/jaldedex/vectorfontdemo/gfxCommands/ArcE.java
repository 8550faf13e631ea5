package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the East (in compass rose).
 */
public class ArcE extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcE(
          int x,
          int y,
          int radius)
    {
        // start angle -90, end angle 90 means "half circle"
        super(x, y, radius, -90, 90);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        // Angles are not printed because the "e" keyword implies them, e.g. "arc e 10 20 5".
        return String.format("arc e %d %d %d", getX(), getY(), getRadius());
    }
}
