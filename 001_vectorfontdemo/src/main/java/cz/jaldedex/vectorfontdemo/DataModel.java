package cz.jaldedex.vectorfontdemo;

import cz.jaldedex.vectorfontdemo.gfxCommands.Arc;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcE;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcN;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcNE;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcNW;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcS;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcSE;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcSW;
import cz.jaldedex.vectorfontdemo.gfxCommands.ArcW;
import cz.jaldedex.vectorfontdemo.gfxCommands.Bezier;
import cz.jaldedex.vectorfontdemo.gfxCommands.Circle;
import cz.jaldedex.vectorfontdemo.gfxCommands.GfxCommand;
import cz.jaldedex.vectorfontdemo.gfxCommands.Line;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Font data model
 */
public class DataModel {

	/** Font (map of the characters, indexed by Unicodes) */
	Map<Integer, VectorCharacter> font = new HashMap<Integer, VectorCharacter>();

	/**
	 * Constructor
	 */
	public DataModel() {

	}

	/**
	 * Stores vector font into the file
	 *
	 * @param fileToWrite
	 *            path to the file that will be written
	 */
	public void writeFont(final String fileToWrite) {
		// A failed write is rethrown, so the caller can tell a failed or partial write from a
		// successful one.
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(fileToWrite));

			// HashMap iteration order is unspecified, so characters are not written in any
			// guaranteed order.
			for (Map.Entry<Integer, VectorCharacter> vectorCharacterEntry : font.entrySet()) {
				VectorCharacter vectorCharacter = vectorCharacterEntry.getValue();
				// Each field is one space-separated token that readFont splits on single spaces
				// and reads back by position; the Unicode is written in hex, e.g. 65 becomes "41".
				// An ISO code containing a space would shift every later field.
				writer.write(String.format("character %c %x %s %d %d\n", vectorCharacter.getAsciiCode(), vectorCharacter.getUnicode(),
						vectorCharacter.getIsoCode(), vectorCharacter.getWidth(), vectorCharacter.getHeight()));
				// The shape stays null for a character built without one; it is still written,
				// with no commands.
				if (vectorCharacter.getShape() != null) {
					if (vectorCharacter.getShape().getGfxCommands() != null) {
						for (GfxCommand gfxCommand : vectorCharacter.getShape().getGfxCommands()) {
							writer.write(gfxCommand.toString());
							writer.write("\n");
						}
					}
				}
				// Every character is closed with "end", even without a shape, so reading it back
				// gives it an empty shape.
				writer.write("end\n");
			}
			writer.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Loads vector font from the file
	 *
	 * @param pathToFile
	 *            path to the file
	 */
	public void readFont(final String pathToFile) {
		// The old font is discarded before the file is opened, so a missing or unreadable file
		// leaves the model empty or partly filled.
		font.clear();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(pathToFile));
			String line = null;
			VectorCharacter vectorCharacter = null;
			List<GfxCommand> gfxCommands = new ArrayList<GfxCommand>();
			while ((line = reader.readLine()) != null) {
				// Fields must be separated by exactly one space; two spaces produce an empty token
				// and shift the positions.
				String[] items = line.split(" ");
				FontCommand command = FontCommand.resolveCommand(items[0]);
				// A blank line or an unknown keyword is skipped.
				if (command == null) {
					continue;
				}
				switch (command) {
				case CHARACTER:
					char asciiCode = items[1].charAt(0);
					// Parsed in base 16 to match the %x written by writeFont.
					int unicode = Integer.parseInt(items[2], 16);
					String isoCode = items[3];
					int width = Integer.parseInt(items[4]);
					int height = Integer.parseInt(items[5]);
					vectorCharacter = new VectorCharacter(asciiCode, unicode, isoCode, width, height);
					// The same list is reused for every character; this is only correct because
					// the Shape constructor copies it.
					gfxCommands.clear();
					System.out.println(String.format("beginning of character %c %x %s", vectorCharacter.getAsciiCode(),
							vectorCharacter.getUnicode(), vectorCharacter.getIsoCode()));
					break;
				case LINE:
					int x1 = Integer.parseInt(items[1]);
					int y1 = Integer.parseInt(items[2]);
					int x2 = Integer.parseInt(items[3]);
					int y2 = Integer.parseInt(items[4]);
					gfxCommands.add(new Line(x1, y1, x2, y2));
					break;
				case CIRCLE:
					int xc = Integer.parseInt(items[1]);
					int yc = Integer.parseInt(items[2]);
					int radiusc = Integer.parseInt(items[3]);
					gfxCommands.add(new Circle(xc, yc, radiusc));
					break;
				case ARC:
					String type = items[1];
					int xa = Integer.parseInt(items[2]);
					int ya = Integer.parseInt(items[3]);
					int radiusa = Integer.parseInt(items[4]);
					// Only the eight lower-case compass codes give an arc; any other type gives
					// null and is skipped.
					Arc arc = constructArc(type, xa, ya, radiusa);
					if (arc != null) {
						gfxCommands.add(arc);
					}
					break;
				case BEZIER:
					int xb1 = Integer.parseInt(items[1]);
					int yb1 = Integer.parseInt(items[2]);
					int xb2 = Integer.parseInt(items[3]);
					int yb2 = Integer.parseInt(items[4]);
					int xb3 = Integer.parseInt(items[5]);
					int yb3 = Integer.parseInt(items[6]);
					gfxCommands.add(new Bezier(xb1, yb1, xb2, yb2, xb3, yb3));
					break;
				case END:
					// Only "end" stores the character, so commands after the last "end" are never
					// added to the font.
					vectorCharacter.setShape(new Shape(gfxCommands));
					// A later character with the same Unicode replaces the earlier one.
					font.put(vectorCharacter.getUnicode(), vectorCharacter);
					System.out.println(String.format("adding character %c %x %s", vectorCharacter.getAsciiCode(),
							vectorCharacter.getUnicode(), vectorCharacter.getIsoCode()));
					break;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns an instance of class
	 *
	 * @param type
	 *            arc type
	 * @param xa
	 *            arc x-cordinate (center)
	 * @param ya
	 *            arc y-cordinate (center)
	 * @param radiusa
	 *            arc radius
	 * @return instance of class <code>Arc</code> or one of it's subclasses
	 */
	private Arc constructArc(final String type, final int xa, final int ya, final int radiusa) {
		Arc arc = null;
		if ("n".equals(type)) {
			arc = new ArcN(xa, ya, radiusa);
		} else if ("ne".equals(type)) {
			arc = new ArcNE(xa, ya, radiusa);
		} else if ("e".equals(type)) {
			arc = new ArcE(xa, ya, radiusa);
		} else if ("se".equals(type)) {
			arc = new ArcSE(xa, ya, radiusa);
		} else if ("s".equals(type)) {
			arc = new ArcS(xa, ya, radiusa);
		} else if ("sw".equals(type)) {
			arc = new ArcSW(xa, ya, radiusa);
		} else if ("w".equals(type)) {
			arc = new ArcW(xa, ya, radiusa);
		} else if ("nw".equals(type)) {
			arc = new ArcNW(xa, ya, radiusa);
		}
		return arc;
	}

	/**
	 * Returns the font
	 *
	 * @return font (map of the characters identified by its Unicodes)
	 */
	public Map<Integer, VectorCharacter> getFont() {
		// Returns the live map, not a copy; changes made by callers change the model.
		return font;
	}

	/**
	 * Returns character identified by a given Unicode value
	 *
	 * @param unicode
	 *            character Unicode
	 * @return an instance of <code>VectorCharacter</code> class
	 */
	public VectorCharacter getCharacter(final int unicode) {
		return font.get(unicode);
	}

	/**
	 * Returns character identified by a given character code
	 *
	 * @param code
	 *            character code
	 * @return an instance of <code>VectorCharacter</code> class
	 */
	public VectorCharacter getCharacted(final char code) {
		// The char widens to its UTF-16 code unit value, which is used as the Unicode key.
		return getCharacter(code);
	}

	/**
	 * Adds GFX command to the character provided as an argument
	 *
	 * @param unicode
	 *            character Unicode
	 * @param gfxCommand
	 *            GFX command to be added to the charater
	 */
	public void addPathToCharacter(final int unicode, final GfxCommand gfxCommand) {
		// An unknown Unicode is ignored without any signal to the caller.
		if (!font.containsKey(unicode)) {
			return;
		}
		VectorCharacter vectorCharacter = getFont().get(unicode);
		// This modifies the shape's own list in place.
		vectorCharacter.getShape().getGfxCommands().add(gfxCommand);
	}

	/**
	 * Removes GFX command from the character provided as an argument
	 *
	 * @param unicode
	 *            character Unicode
	 * @param pathIndex
	 *            index of the GFX command in GFX commands list
	 */
	public void deletePathFromCharacter(final int unicode, final int pathIndex) {
		if (!font.containsKey(unicode)) {
			return;
		}
		VectorCharacter vectorCharacter = getFont().get(unicode);
		List<GfxCommand> commands = vectorCharacter.getShape().getGfxCommands();
		// An index outside the list is ignored silently.
		if (pathIndex >= 0 && pathIndex < commands.size()) {
			commands.remove(pathIndex);
		}
	}

	/**
	 * Copy a GFX command from one character to another
	 *
	 * @param leftSelectedCharacter
	 *            line for the left character list
	 * @param leftSelectedPath
	 *            index of the GFX command going to be added to the other
	 *            character
	 * @param rightSelectedCharacter
	 *            line for the right character list
	 */
	public void copyPath(final int leftSelectedCharacter, final int leftSelectedPath, final int rightSelectedCharacter) {
		if (!font.containsKey(leftSelectedCharacter)) {
			return;
		}
		if (!font.containsKey(rightSelectedCharacter)) {
			return;
		}
		VectorCharacter character1 = getFont().get(leftSelectedCharacter);
		if (leftSelectedPath < 0 || leftSelectedPath >= character1.getShape().getGfxCommands().size()) {
			return;
		}
		VectorCharacter character2 = getFont().get(rightSelectedCharacter);
		GfxCommand pathToCopy = character1.getShape().getGfxCommands().get(leftSelectedPath);
		// The same command instance is added to the second character, so both characters share it.
		character2.getShape().getGfxCommands().add(pathToCopy);
	}
}
