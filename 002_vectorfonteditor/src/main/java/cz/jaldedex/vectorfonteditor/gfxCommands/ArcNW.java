/*
 * Builds an arc command with the fixed pair 90, 180 passed to Arc, and writes it as "arc nw x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcNW extends Arc {

    public ArcNW(int x, int y, int radius) {
        super(x, y, radius, 90, 180);
    }

    @Override
    public String toString() {
        return String.format("arc nw %d %d %d", getX(), getY(), getRadius());
    }

}
