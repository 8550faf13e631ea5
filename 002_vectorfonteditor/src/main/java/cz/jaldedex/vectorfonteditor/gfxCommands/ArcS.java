/*
 * Builds an arc command with the fixed pair 180, 360 passed to Arc, and writes it as "arc s x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcS extends Arc {

    public ArcS(int x, int y, int radius) {
        super(x, y, radius, 180, 360);
    }

    @Override
    public String toString() {
        return String.format("arc s %d %d %d", getX(), getY(), getRadius());
    }

}
