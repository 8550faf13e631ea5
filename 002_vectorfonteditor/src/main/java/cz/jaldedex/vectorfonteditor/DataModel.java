package cz.jaldedex.vectorfonteditor;

import cz.jaldedex.vectorfonteditor.gfxCommands.Arc;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcE;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcN;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcNE;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcNW;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcS;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcSE;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcSW;
import cz.jaldedex.vectorfonteditor.gfxCommands.ArcW;
import cz.jaldedex.vectorfonteditor.gfxCommands.Bezier;
import cz.jaldedex.vectorfonteditor.gfxCommands.Circle;
import cz.jaldedex.vectorfonteditor.gfxCommands.GfxCommand;
import cz.jaldedex.vectorfonteditor.gfxCommands.Line;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DataModel manages font file itself, i.e. it reads & writes font file and manages font data from the memory.
 */
public class DataModel {

    /**
     * Font loaded from file.
     */
    List<Character> font = new ArrayList<Character>();

    /**
     * Writes font to file.
     *
     * @param fileToWrite path to file to write
     */
    public void writeFont(String fileToWrite) {
        BufferedWriter fout = null;
        try {
            fout = new BufferedWriter(new FileWriter(fileToWrite));

            for (Character character : font) {
                // Header line: "character <ascii> <unicode in hex> <iso> <width> <height>". For
                // example, unicode 65 is written as "41" because readFont parses it with radix 16.
                // Fields are read back by position after splitting on single spaces, so no field
                // may contain a space.
                fout.write(String.format("character %c %x %s %d %d\n", character.getAsciiCode(), character.getUnicode(), character.getIsoCode(), character.getWidth(), character.getHeight()));

                // shape of character
                if (character.getShape() != null && character.getShape().getGfxCommands() != null) {
                    for (GfxCommand gfxCommand : character.getShape().getGfxCommands()) {
                        // Each command's toString becomes one line, which readFont parses by its
                        // first word and positional fields.
                        fout.write(gfxCommand.toString());
                        fout.write("\n");
                    }
                }

                // readFont adds a character to the font only when it reaches this line.
                fout.write("end\n");
            }
            fout.flush();
        } catch (IOException ex) {
            // Errors are rethrown, so the caller knows when the file was not fully written.
            throw new UncheckedIOException(ex);
        } finally {
            // fout is still null if opening the file failed, and then there is nothing to close.
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads font from file.
     *
     * @param pathToFile full path to file
     */
    public void readFont(final String pathToFile) {
        // The old font is dropped once the file is open, so a file that cannot be opened keeps
        // it; errors are rethrown to the caller.
        BufferedReader fin = null;
        try {
            fin = new BufferedReader(new FileReader(pathToFile));
            font.clear();
            String line = null;
            Character character = null;
            List<GfxCommand> gfxCommands = new ArrayList<GfxCommand>();
            while ((line = fin.readLine()) != null) {
                // Split on a single space: fields must be separated by exactly one space.
                String[] items = line.split(" ");
                FontCommand command = FontCommand.resolveCommand(items[0]);
                // A blank line or an unknown keyword is skipped.
                if (command == null) {
                    continue;
                }

                switch (command) {
                    case CHARACTER:
                        // creates instance of class Character
                        char asciiCode = items[1].charAt(0);
                        int unicode = Integer.parseInt(items[2], 16);
                        String isoCode = items[3];
                        int width = Integer.parseInt(items[4]);
                        int height = Integer.parseInt(items[5]);
                        character = new Character(asciiCode, unicode, isoCode, width, height);
                        // Clearing this shared list is possible because Shape copies it.
                        // Characters finished earlier keep their own commands.
                        gfxCommands.clear();
                        System.out.println(String.format("beginning of character %c %s", character.getAsciiCode(), character.getIsoCode()));
                        break;
                    case END:
                        // creates shape of character
                        character.setShape(new Shape(gfxCommands));
                        // A character block with no closing "end" line is never added.
                        font.add(character);
                        System.out.println(String.format("adding character %c %s", character.getAsciiCode(), character.getIsoCode()));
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
                        Arc arc = constructArc(type, xa, ya, radiusa);
                        // An unknown arc type gives null and is skipped.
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
                    default:
                        // no operation
                        break;
                }
            }
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates an instance of arc.
     * 
     * @param type one of symbolic arc types (n, nw, w, sw, s, se, e, ne)
     * @param xa circle center's x coordinate
     * @param ya circle center's y coordinate
     * @param radiusa radius
     * @return arc, or null for an unknown type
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
        // Matching is exact and case-sensitive. Any other string, including "N", gives null.
        return arc;
    }

    public List<Character> getFont() {
        return font;
    }


    /**
     * Adds path to character. The index must be checked because the selection could be invalid.
     *
     * @param characterIndex index of character
     * @param gfxCommand command to add to shape of this character.
     */
    public void addPathToCharacter(int characterIndex, final GfxCommand gfxCommand) {
        // check index of character
        if (!(characterIndex >= 0 && characterIndex < getFont().size())) {
            // An invalid selection is silently ignored.
            return;
        }
        // add path
        Character character = getFont().get(characterIndex);
        // This edits the list held by the Shape directly. The character must already have a shape,
        // which is always true for characters loaded by readFont.
        character.getShape().getGfxCommands().add(gfxCommand);
    }

    /**
     * Deletes path from character.
     *
     * @param characterIndex index of character
     * @param pathIndex index of path
     */
    public void deletePathFromCharacter(int characterIndex, int pathIndex) {
        // check index of character
        if (!(characterIndex >= 0 && characterIndex < getFont().size())) {
            return;
        }

        // delete selected path from character
        Character character = getFont().get(characterIndex);
        // The path index is checked against this character's own command list.
        if (!(pathIndex >= 0 && pathIndex < character.getShape().getGfxCommands().size())) {
            return;
        }
        character.getShape().getGfxCommands().remove(pathIndex);

    }

    /**
     * Copies path to character. Modifies font.
     * 
     * @param leftSelectedCharacter left selected character
     * @param leftSelectedPath left selected path
     * @param rightSelectedCharacter right selected character
     */
    public void copyPath(final int leftSelectedCharacter, final int leftSelectedPath, final int rightSelectedCharacter) {
        // check indices of characters
        if (!(leftSelectedCharacter >= 0 && leftSelectedCharacter < getFont().size())) {
            return;
        }
        if (!(rightSelectedCharacter >= 0 && rightSelectedCharacter < getFont().size())) {
            return;
        }

        // get selected character
        Character character1 = getFont().get(leftSelectedCharacter);
        // get selected path
        if (!(leftSelectedPath >= 0 && leftSelectedPath < character1.getShape().getGfxCommands().size())) {
            return;
        }

        // add selected path to second character
        Character character2 = getFont().get(rightSelectedCharacter);
        // The same command object is shared, not copied, so a later change to it shows in both
        // characters. If both indices are equal, the path is duplicated within one character.
        GfxCommand pathToCopy = character1.getShape().getGfxCommands().get(leftSelectedPath);
        character2.getShape().getGfxCommands().add(pathToCopy);
    }
}
