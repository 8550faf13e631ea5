package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the South (in compass rose).
 */
public class ArcS extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcS(
          int x,
          int y,
          int radius)
    {
        // start angle 180, end angle 360 means "half circle"
        super(x, y, radius, 180, 360);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        // Angles are not printed because the "s" keyword implies them, e.g. "arc s 10 20 5".
        return String.format("arc s %d %d %d", getX(), getY(), getRadius());
    }
}
