/*
 * Builds an arc command with the fixed pair 90, 270 passed to Arc, and writes it as "arc w x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcW extends Arc {

    public ArcW(int x, int y, int radius) {
        super(x, y, radius, 90, 270);
    }

    @Override
    public String toString() {
        return String.format("arc w %d %d %d", getX(), getY(), getRadius());
    }

}
