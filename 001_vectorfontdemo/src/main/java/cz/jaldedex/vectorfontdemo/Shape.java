package cz.jaldedex.vectorfontdemo;

import cz.jaldedex.vectorfontdemo.gfxCommands.GfxCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Character shape (outline)
 */
public class Shape {

	/** GFX commands sequence */
	private List<GfxCommand> gfxCommands;

	/**
	 * Constructor
	 *
	 * @param gfxCommands
	 *            GFX commands sequence
	 */
	public Shape(final List<GfxCommand> gfxCommands) {
		// The list is copied so the caller can clear and reuse its list; readFont does this for
		// every character.
		List<GfxCommand> gfxCommandsClone = new ArrayList<GfxCommand>(gfxCommands);
		for (GfxCommand gfxCommand : gfxCommandsClone) {
			System.out.println(gfxCommand.toString());
		}
		this.gfxCommands = gfxCommandsClone;
	}

	/**
	 * Returns the GFX commands sequence
	 *
	 * @return GFX commands sequence
	 */
	public List<GfxCommand> getGfxCommands() {
		return gfxCommands;
	}

}
