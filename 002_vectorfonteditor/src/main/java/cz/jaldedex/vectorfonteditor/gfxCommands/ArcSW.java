/*
 * Builds an arc command with the fixed pair 180, 270 passed to Arc, and writes it as "arc sw x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcSW extends Arc {

    public ArcSW(int x, int y, int radius) {
        super(x, y, radius, 180, 270);
    }

    @Override
    public String toString() {
        return String.format("arc sw %d %d %d", getX(), getY(), getRadius());
    }

}
