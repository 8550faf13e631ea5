/*
 * Holds one character's graphics commands in drawing order; the getter returns the live list,
 * which callers edit in place to add, remove or copy paths.
 */
package cz.jaldedex.vectorfonteditor;

import cz.jaldedex.vectorfonteditor.gfxCommands.GfxCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Shape of a character.
 */
public class Shape {

    /**
     * Commands to graphics.
     */
    private List<GfxCommand> gfxCommands;

    /**
     * Constructor
     *
     * @param gfxCommands graphics commands
     */
    public Shape(List<GfxCommand> gfxCommands) {
        super();
        // The list is copied because the file reader clears and reuses one list for every
        // character, so sharing it would empty earlier shapes.
        List<GfxCommand> gfxCommandsClone = new ArrayList<GfxCommand>(gfxCommands);
        for (GfxCommand gfxCommand : gfxCommandsClone) {
            System.out.println(gfxCommand.toString());
        }
        this.gfxCommands = gfxCommandsClone;
    }

    public List<GfxCommand> getGfxCommands() {
        return gfxCommands;
    }
}
