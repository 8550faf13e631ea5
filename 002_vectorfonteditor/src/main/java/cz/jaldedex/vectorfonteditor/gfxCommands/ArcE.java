/*
 * Builds an arc command with the fixed pair -90, 90 passed to Arc, and writes it as "arc e x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcE extends Arc {

    public ArcE(int x, int y, int radius) {
        super(x, y, radius, -90, 90);
    }

    @Override
    public String toString() {
        return String.format("arc e %d %d %d", getX(), getY(), getRadius());
    }

}
