package cz.jaldedex.vectorfontdemo.gfxCommands;

/**
 * Implementation of class describing one arc of a shape with
 * center directed to the North (in compass rose).
 */
public class ArcN extends Arc
{
    /**
     * Constructor.
     *
     * @param x arc center X coordinate
     * @param y arc center Y coordinate
     * @param radius arc radius
     */
    public ArcN(
          int x,
          int y,
          int radius)
    {
        // start angle 0, end angle 180 means "half circle"
        super(x, y, radius, 0, 180);
    }

    /**
     * Return this class as a string,
     *
     * @return description of class as a string
     */
    @Override
    public String toString()
    {
        // Angles are not printed because the "n" keyword implies them, e.g. "arc n 10 20 5".
        return String.format("arc n %d %d %d", getX(), getY(), getRadius());
    }
}
