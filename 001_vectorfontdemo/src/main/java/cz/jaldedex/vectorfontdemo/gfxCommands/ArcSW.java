package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the Southwest (in compass rose).
 */
public class ArcSW extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcSW(
          int x,
          int y,
          int radius)
    {
        // start angle 180, end angle 270 means "a quarter of a circle"
        super(x, y, radius, 180, 270);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        // Angles are not printed because the "sw" keyword implies them, e.g. "arc sw 10 20 5".
        return String.format("arc sw %d %d %d", getX(), getY(), getRadius());
    }
}
