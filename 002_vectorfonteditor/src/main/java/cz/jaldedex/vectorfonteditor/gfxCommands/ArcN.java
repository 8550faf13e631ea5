/*
 * Builds an arc command with the fixed pair 0, 180 passed to Arc, and writes it as "arc n x y
 * radius".
 */
package cz.jaldedex.vectorfonteditor.gfxCommands;

public class ArcN extends Arc {

    public ArcN(int x, int y, int radius) {
        super(x, y, radius, 0, 180);
    }

    @Override
    public String toString() {
        return String.format("arc n %d %d %d", getX(), getY(), getRadius());
    }

}
