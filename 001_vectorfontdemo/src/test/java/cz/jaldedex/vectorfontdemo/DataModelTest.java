package cz.jaldedex.vectorfontdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cz.jaldedex.vectorfontdemo.gfxCommands.GfxCommand;
import cz.jaldedex.vectorfontdemo.gfxCommands.Line;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each block opens with a header that the tests read back as ASCII 'Z', Unicode 0x5a, ISO
     * string "Z", width 100 and height 140; its paths follow until end.
     */
    private static final String FONT = "character Z 5a Z 100 140\nline 0 100 90 100\ncircle 45 50 20\n"
            + "arc n 45 50 20\narc ne 45 50 20\narc e 45 50 20\narc se 45 50 20\narc s 45 50 20\n"
            + "arc sw 45 50 20\narc w 45 50 20\narc nw 45 50 20\nbezier 0 0 45 100 90 0\nend\n"
            + "character I 49 I 60 140\nline 30 0 30 100\nend\n";

    /**
     * Each call gets its own new file and model, so no test sees another's edits.
     */
    private DataModel read(String font) throws IOException {
        File file = folder.newFile();
        Files.writeString(file.toPath(), font);
        DataModel dataModel = new DataModel();
        dataModel.readFont(file.getPath());
        return dataModel;
    }

    /**
     * Lists the paths in stored order; comparing strings checks their content without needing
     * equals on the path classes.
     */
    private static List<String> paths(DataModel dataModel, int unicode) {
        List<String> paths = new ArrayList<String>();
        for (GfxCommand gfxCommand : dataModel.getCharacter(unicode).getShape().getGfxCommands()) {
            paths.add(gfxCommand.toString());
        }
        return paths;
    }

    @Test
    public void writtenFontReadsBack() throws IOException {
        DataModel dataModel = read(FONT);
        VectorCharacter z = dataModel.getCharacter(0x5a);
        assertEquals('Z', z.getAsciiCode());
        assertEquals(100, z.getWidth());
        assertEquals(140, z.getHeight());
        // One line, one circle, eight arcs and one bezier give eleven.
        assertEquals(11, z.getShape().getGfxCommands().size());

        // Writing and then reading into a second model must keep both characters, every path in
        // the same order and the ISO string.
        File written = folder.newFile();
        dataModel.writeFont(written.getPath());
        DataModel again = new DataModel();
        again.readFont(written.getPath());
        assertEquals(2, again.getFont().size());
        assertEquals(paths(dataModel, 0x5a), paths(again, 0x5a));
        assertEquals(paths(dataModel, 0x49), paths(again, 0x49));
        assertEquals("Z", again.getCharacter(0x5a).getIsoCode());
    }

    @Test
    public void blankLinesUnknownKeywordsAndArcTypesAreSkipped() throws IOException {
        // The leading blank line, the unknown keyword foo and the arc type x are each expected to
        // be dropped, leaving only the line.
        DataModel dataModel = read("\ncharacter I 49 I 60 140\nfoo 1\narc x 30 50 20\nline 30 0 30 100\nend\n");
        assertEquals(List.of("line 30 0 30 100"), paths(dataModel, 0x49));
    }

    @Test
    public void pathsAreAddedDeletedAndCopiedByUnicode() throws IOException {
        DataModel dataModel = read(FONT);
        GfxCommand line = new Line(0, 0, 60, 0);
        dataModel.addPathToCharacter(0x49, line);
        dataModel.addPathToCharacter(0x41, line);
        assertSame(line, dataModel.getCharacter(0x49).getShape().getGfxCommands().get(1));

        dataModel.deletePathFromCharacter(0x49, 0);
        dataModel.deletePathFromCharacter(0x49, 1);
        dataModel.deletePathFromCharacter(0x41, 0);
        assertEquals(List.of("line 0 0 60 0"), paths(dataModel, 0x49));

        // Z's path 1 is the circle; index 11 is one past Z's last path, and A is missing as source
        // and as target, so only the first copy is expected to act.
        dataModel.copyPath(0x5a, 1, 0x49);
        dataModel.copyPath(0x5a, 11, 0x49);
        dataModel.copyPath(0x41, 0, 0x49);
        dataModel.copyPath(0x5a, 0, 0x41);
        assertEquals(List.of("line 0 0 60 0", "circle 45 50 20"), paths(dataModel, 0x49));
        assertEquals(2, dataModel.getFont().size());
    }
}
