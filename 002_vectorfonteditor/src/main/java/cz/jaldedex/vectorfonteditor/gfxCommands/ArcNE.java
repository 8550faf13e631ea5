/*
 * Builds an arc command with the fixed pair 0, 90 passed to Arc, and writes it as "arc ne x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcNE extends Arc {

    public ArcNE(int x, int y, int radius) {
        super(x, y, radius, 0, 90);
    }

    @Override
    public String toString() {
        return String.format("arc ne %d %d %d", getX(), getY(), getRadius());
    }

}
