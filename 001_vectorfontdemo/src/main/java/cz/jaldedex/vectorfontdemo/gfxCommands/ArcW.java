package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the West (in compass rose).
 */
public class ArcW extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcW(
          int x,
          int y,
          int radius)
    {
        // start angle 90, end angle 270 means "half circle"
        super(x, y, radius, 90, 270);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        // Angles are not printed because the "w" keyword implies them, e.g. "arc w 10 20 5".
        return String.format("arc w %d %d %d", getX(), getY(), getRadius());
    }
}
