/*
 * Builds an arc command with the fixed pair 270, 360 passed to Arc, and writes it as "arc se x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcSE extends Arc {

    public ArcSE(int x, int y, int radius) {
        super(x, y, radius, 270, 360);
    }

    @Override
    public String toString() {
        return String.format("arc se %d %d %d", getX(), getY(), getRadius());
    }

}
