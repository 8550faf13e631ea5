package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the Southeast (in compass rose).
 */
public class ArcSE extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcSE(
          int x,
          int y,
          int radius)
    {
        // start angle 270, end angle 360 means "a quarter of a circle"
        super(x, y, radius, 270, 360);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        // Angles are not printed because the "se" keyword implies them, e.g. "arc se 10 20 5".
        return String.format("arc se %d %d %d", getX(), getY(), getRadius());
    }
}
