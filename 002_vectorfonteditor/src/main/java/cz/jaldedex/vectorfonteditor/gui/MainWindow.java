/*
 * Builds and runs the editor window: two drawings side by side, a column of tool buttons between
 * them, and underneath them character lists, path lists and a message area. run reads the font
 * into the DataModel, then builds the menu, the frame, the button column and the lists, in that
 * order. List selections update the selected character and path index fields. The copy, delete and
 * redraw methods read those fields to call the DataModel and refresh the path lists and drawings.
 * Menu items all go through actionPerformed by command string, while each button has its own
 * listener. Only the left drawing is given drawing operations, and the right side is the copy
 * target.
 */
package cz.jaldedex.vectorfonteditor.gui;

import cz.jaldedex.vectorfonteditor.Character;
import cz.jaldedex.vectorfonteditor.Configuration;
import cz.jaldedex.vectorfonteditor.DataModel;
import cz.jaldedex.vectorfonteditor.Shape;
import cz.jaldedex.vectorfonteditor.gfxCommands.GfxCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JOptionPane;

/**
 * Serves as the single listener for every menu item; buttons and lists use anonymous listeners
 * that call back into this window.
 */
public class MainWindow implements ActionListener
{
    /**
     * Action command strings linking menu entries to the branches of actionPerformed; each must
     * stay distinct or one branch would shadow another.
     */
    private static final String HELP_ABOUT = "HelpAbout";

    private static final String SNAP_TO_GRID = "SnapToGrid";

    private static final String GRID_ON_OFF = "GridOnOff";

    private static final String AXES_ON_OFF = "AxesOnOff";

    private static final String FILE_QUIT = "FileQuit";

    private static final String FILE_SAVE = "FileSave";

    private static final String FILE_REOPEN = "FileReopen";

    /**
     * Created at the start of run, before any panel or listener reads it.
     */
    DataModel dataModel;

    Frame frame;

    private MenuBar mainMenu;

    /**
     * Both drawings are given this window in their constructor; the left one shows the selected
     * left character and the right one the selected right character.
     */
    Drawing leftDrawing = new Drawing(Configuration.DEFAULT_DRAWING_WIDTH, Configuration.DEFAULT_DRAWING_HEIGHT, this);

    Drawing rightDrawing = new Drawing(Configuration.DEFAULT_DRAWING_WIDTH, Configuration.DEFAULT_DRAWING_HEIGHT, this);

    List leftCharacterList = new List(10);

    List rightCharacterList = new List(10);

    /**
     * The second argument enables multiple selection, so copy and delete can act on several left
     * paths at once; the right path list allows only one.
     */
    List leftPathList = new List(10, true);

    List rightPathList = new List(10);

    /**
     * Font indexes. Both start at 0, so the drawings show the first character at start-up while
     * the path lists stay empty until a character is picked. A negative value makes
     * redrawPathPanel and setDataToBothDrawings skip that side.
     */
    int leftSelectedCharacter = 0;

    int rightSelectedCharacter = 0;

    /**
     * Selected path indexes as returned by List.getSelectedIndexes; null when nothing is selected
     * or after the character changes.
     */
    int [] leftSelectedPath = null;

    int [] rightSelectedPath = null;

    TextArea textArea = new TextArea();

    /**
     * Defaults from Configuration, replaced by command-line arguments in run; Save writes
     * fileToWrite and Reopen reads fileToRead, so the two may differ.
     */
    String fileToWrite = Configuration.FILE_TO_WRITE;

    String fileToRead = Configuration.FILE_TO_READ;

    /**
     * The no-argument entry becomes a divider before Quit; for the others the mnemonic char
     * becomes the shortcut key.
     */
    MenuItemStruct [] menuFileItems =
    {
        new MenuItemStruct("Reopen", 'R', KeyEvent.VK_R, FILE_REOPEN),
        new MenuItemStruct("Save", 'S', KeyEvent.VK_S, FILE_SAVE),
        new MenuItemStruct(),
        new MenuItemStruct("Quit", 'Q', KeyEvent.VK_Q, FILE_QUIT),
    };

    /**
     * These use the three-argument constructor, so they carry no mnemonic and the function-key
     * code alone sets the shortcut.
     */
    MenuItemStruct [] menuSettingsItems =
    {
        new MenuItemStruct("Axes", KeyEvent.VK_F6, AXES_ON_OFF),
        new MenuItemStruct("Grid", KeyEvent.VK_F7, GRID_ON_OFF),
        new MenuItemStruct("Snap to grid", KeyEvent.VK_F9, SNAP_TO_GRID),
    };

    /**
     * Key code 0 means the shortcut comes from the mnemonic 'A'.
     */
    MenuItemStruct [] menuHelpItems =
    {
        new MenuItemStruct("About", 'A', 0, HELP_ABOUT, null),
    };

    /**
     * Echoes a message to standard output and appends it as one line to the message area in the
     * lower panel; every prompt and status report goes through here.
     */
    protected void print(String str)
    {
        System.out.println(str);

        textArea.append(str + '\n');
    }

    /**
     * Turns an entry array into one pull-down menu: a null label gives a separator, otherwise a
     * MenuItem carrying the entry's command string with this window as listener, so
     * actionPerformed can dispatch on it.
     */
    private Menu initPullDownMenu(String label, MenuItemStruct [] menuItems)
    {
        Menu menu = new Menu(label);
        for (MenuItemStruct menuItem : menuItems)
        {
            if (menuItem.getLabel() == null)
            {
                menu.addSeparator();
            }
            else
            {
                URL url = null;
                try
                {
                    // The path is resolved relative to this class's package; a missing resource or
                    // a failed lookup leaves url null.
                    url = MainWindow.class.getResource("images/" +
                        menuItem.getIcon() + ".gif");
                }
                catch(Exception exception)
                {
                    url = null;
                }
                MenuItem mit = null;
                if (url != null)
                {
                    mit = new MenuItem(menuItem.getLabel());
                }
                else
                {
                    mit = new MenuItem(menuItem.getLabel());
                }
                // A mnemonic of ' ' means none. A menu item holds one shortcut, so when a key code
                // is also set, the call below replaces this one. The char is widened to an int key
                // code, so 'R' gives the same key as VK_R.
                if (menuItem.getMnemonic() != ' ')
                {
                    mit.setShortcut(new MenuShortcut(menuItem.getMnemonic()));
                }
                if (menuItem.getKeycode() != 0)
                {
                    mit.setShortcut(new MenuShortcut(menuItem.getKeycode()));
                }
                mit.setActionCommand(menuItem.getCommand());
                mit.addActionListener(this);
                menu.add(mit);
            }
        }
        return menu;
    }
    
    /**
     * Edit is added as an empty menu. This must run before createFrame, which installs mainMenu on
     * the frame.
     */
    private void createMainMenu()
    {
        mainMenu = new MenuBar();
        Menu menuEdit = new Menu("Edit");
        mainMenu.add(initPullDownMenu("File", menuFileItems));
        mainMenu.add(menuEdit);
        mainMenu.add(initPullDownMenu("Settings", menuSettingsItems));
        mainMenu.add(initPullDownMenu("Help", menuHelpItems));
    }

    private void createCenterPanel()
    {
        // 17 rows of one column match the 13 buttons plus 4 empty labels added below; the labels
        // act as spacers between button groups.
        Panel centerPanel = new Panel(new GridLayout(17, 1, 5, 5));
        
        Button buttonLine = new Button("Line");
        buttonLine.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonLineClick();
            }
        });

        Button buttonCircle = new Button("Circle");
        buttonCircle.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonCircleClick();
            }
        });
        
        // The eight arc buttons differ only in the ArcType they pass to onButtonArc.
        Button buttonArcN = new Button("ArcN");
        buttonArcN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.N);
            }
        });
        
        Button buttonArcNE = new Button("ArcNE");
        buttonArcNE.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.NE);
            }
        });

        Button buttonArcE = new Button("ArcE");
        buttonArcE.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.E);
            }
        });
        
        Button buttonArcSE = new Button("ArcSE");
        buttonArcSE.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.SE);
            }
        });
        
        Button buttonArcS = new Button("ArcS");
        buttonArcS.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.S);
            }
        });
        
        Button buttonArcSW = new Button("ArcSW");
        buttonArcSW.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.SW);
            }
        });
        
        Button buttonArcW = new Button("ArcW");
        buttonArcW.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.W);
            }
        });
        
        Button buttonArcNW = new Button("ArcNW");
        buttonArcNW.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonArc(ArcType.NW);
            }
        });
        
        Button buttonBezier = new Button("Bezier");
        buttonBezier.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonBezierClick();
            }
        });
        
        Button buttonCopy = new Button("Copy >>");
        buttonCopy.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonCopy();
            }
        });
        
        Button buttonDelete = new Button("Delete");
        buttonDelete.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent anEvent)
            {
                onButtonDelete();
            }
        });

        // The order of these add calls sets the top-to-bottom order of the column.
        centerPanel.add(new Label());
        centerPanel.add(buttonLine);
        centerPanel.add(buttonCircle);
        centerPanel.add(buttonBezier);
        centerPanel.add(new Label());
        centerPanel.add(buttonArcN);
        centerPanel.add(buttonArcNE);
        centerPanel.add(buttonArcE);
        centerPanel.add(buttonArcSE);
        centerPanel.add(buttonArcS);
        centerPanel.add(buttonArcSW);
        centerPanel.add(buttonArcW);
        centerPanel.add(buttonArcNW);
        centerPanel.add(new Label());
        centerPanel.add(buttonDelete);
        centerPanel.add(new Label());
        centerPanel.add(buttonCopy);

        frame.add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * Copies each selected left path into the right character with one DataModel.copyPath call per
     * index. Both character indexes are first checked against the font size. A path index outside
     * the left character's command list aborts with a message, leaving earlier copies in place and
     * skipping the refresh. For example, selection {0, 2} on a character with 2 commands copies
     * path 0, then stops at 2.
     */
    protected void onButtonCopy()
    {
        if ((this.leftSelectedCharacter >= 0) && (this.leftSelectedCharacter < dataModel.getFont().size()))
        {
            if ((this.rightSelectedCharacter >= 0) && (this.rightSelectedCharacter < dataModel.getFont().size()))
            {
                Character character = dataModel.getFont().get(leftSelectedCharacter);
                if ((this.leftSelectedPath != null) && (this.leftSelectedPath.length != 0))
                {
                    for (int pathIndex : leftSelectedPath)
                    {
                        if ((pathIndex < 0) || (pathIndex >= character.getShape().getGfxCommands().size()))
                        {
                            print("Path not selected");
                            return;
                        }
                        print("Path #" + pathIndex + " copied to character #" + this.rightSelectedCharacter);
                        dataModel.copyPath(leftSelectedCharacter, pathIndex, this.rightSelectedCharacter);
                    }
                    this.leftDrawing.repaint();
                    this.rightDrawing.repaint();
                    // Only the right path list is rebuilt, since only the right character gained
                    // paths; this also reloads both drawings.
                    this.redrawPathPanel(this.rightPathList, this.rightSelectedCharacter);
                    return;
                }
                else
                {
                    print("Nothing selected");
                }
            }
            else
            {
                print("Right character not selected");
            }
        }
        else
        {
            print("Left character not selected");
        }
    }

    /**
     * Deletes the selected left paths by calling the model once per index, from the highest index
     * down, so that each deletion leaves the lower indexes in place. An out-of-range index stops
     * the loop, and deletions already made remain. The selection is cleared afterwards.
     */
    protected void onButtonDelete()
    {
        if ((this.leftSelectedCharacter >= 0) && (this.leftSelectedCharacter < dataModel.getFont().size()))
        {
            Character character = dataModel.getFont().get(leftSelectedCharacter);
            if ((this.leftSelectedPath != null) && (this.leftSelectedPath.length != 0))
            {
                for (int i = leftSelectedPath.length - 1; i >= 0; i--)
                {
                    int pathIndex = leftSelectedPath[i];
                    if ((pathIndex < 0) || (pathIndex >= character.getShape().getGfxCommands().size()))
                    {
                        print("Path not selected");
                        return;
                    }
                    print("Path #" + pathIndex + " deleted");
                    dataModel.deletePathFromCharacter(leftSelectedCharacter, pathIndex);
                }
                // The stored indexes now point at shifted or removed commands, so the field and
                // the drawing both drop the selection before the left list is rebuilt.
                this.leftSelectedPath = null;
                this.leftDrawing.setSelectedPath(null);
                this.leftDrawing.repaint();
                this.redrawPathPanel(this.leftPathList, this.leftSelectedCharacter);
                return;
            }
            else
            {
                print("Nothing selected");
            }
        }
        else
        {
            print("Character not selected");
        }
    }
    
    /**
     * The tool handlers only switch the left drawing into the starting operation of a tool and
     * print the prompt for the first click; none of them touches the model.
     */
    protected void onButtonArc(ArcType arcType)
    {
        leftDrawing.setOperation(Operation.ARC_CENTER);
        leftDrawing.setArcType(arcType);
        print("select center of arc");
    }

    protected void onButtonLineClick()
    {
        leftDrawing.setOperation(Operation.LINE_FIRST_POINT);
        print("select first point of line");
    }

    protected void onButtonCircleClick()
    {
        leftDrawing.setOperation(Operation.CIRCLE_CENTER);
        print("select center of circle");
    }

    protected void onButtonBezierClick()
    {
        leftDrawing.setOperation(Operation.BEZIER_FIRST_POINT);
        print("select first endpoint of Bezier curve");
    }
    
    /**
     * Fills both character lists with one entry per font character, in font order, so a list index
     * is also a font index. It then attaches the selection listeners. The font must already be
     * read.
     */
    private void createLowerPanel()
    {
        Panel lowerPanel = new Panel(new GridLayout(1, 6, 5, 5));
        
        for (Character character : dataModel.getFont())
        {
            // Entry text is the ASCII code as a character, the Unicode value in hex, then the ISO
            // code; for example, ASCII 65 with Unicode 0x41 gives text starting "A 41".
            this.leftCharacterList.add(String.format("%c %x %s", character.getAsciiCode(), character.getUnicode(), character.getIsoCode()));
            this.rightCharacterList.add(String.format("%c %x %s", character.getAsciiCode(), character.getUnicode(), character.getIsoCode()));
        }
        
        lowerPanel.add(this.leftCharacterList);
        lowerPanel.add(this.leftPathList);
        lowerPanel.add(this.rightCharacterList);
        lowerPanel.add(this.rightPathList);
        lowerPanel.add(this.textArea);
        
        this.leftCharacterList.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                // For an AWT List the event item is the Integer index of the clicked entry, so
                // parsing its text yields the font index. The path selection is cleared first
                // because its indexes belong to the previous character.
                MainWindow.this.leftSelectedPath = null;
                MainWindow.this.leftDrawing.setSelectedPath(null);
                MainWindow.this.leftSelectedCharacter = Integer.parseInt(evt.getItem().toString());
                MainWindow.this.redrawPathPanel(MainWindow.this.leftPathList, MainWindow.this.leftSelectedCharacter);
            }
        });

        this.leftPathList.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                // Reads the whole selection rather than the event item, because several left paths
                // can be selected at once; the same array is stored and handed to the drawing.
                int [] indexes = MainWindow.this.leftPathList.getSelectedIndexes();
                MainWindow.this.leftSelectedPath = indexes;
                MainWindow.this.leftDrawing.setSelectedPath(indexes);
                MainWindow.this.leftDrawing.repaint();
            }
        });

        this.rightCharacterList.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                MainWindow.this.rightSelectedPath = null;
                MainWindow.this.rightDrawing.setSelectedPath(null);
                MainWindow.this.rightSelectedCharacter = Integer.parseInt(evt.getItem().toString());
                MainWindow.this.redrawPathPanel(MainWindow.this.rightPathList, MainWindow.this.rightSelectedCharacter);
            }
        });

        this.rightPathList.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                // The right list is single-select, so this array holds at most one index.
                int [] indexes = MainWindow.this.rightPathList.getSelectedIndexes();
                MainWindow.this.rightSelectedPath = indexes;
                MainWindow.this.rightDrawing.setSelectedPath(indexes);
                MainWindow.this.rightDrawing.repaint();
            }
        });
        
        frame.add(lowerPanel, BorderLayout.SOUTH);
    }

    /**
     * Used after Reopen so both sides reflect the reloaded font with the current selection
     * indexes.
     */
    protected void redrawBothPathPanels()
    {
        this.redrawPathPanel(this.leftPathList, this.leftSelectedCharacter);
        this.redrawPathPanel(this.rightPathList, this.rightSelectedCharacter);
    }

    /**
     * Rebuilds one path list with one entry per GfxCommand of the character's shape, using its
     * toString, so a list index equals a command index, which copy and delete rely on. A negative
     * index returns before touching the list or the drawings. Whichever list is rebuilt, both
     * drawings then get their shapes again and are repainted.
     */
    protected void redrawPathPanel(List pathList, int selectedCharacter)
    {
        if (selectedCharacter < 0)
        {
            return;
        }

        Character character = dataModel.getFont().get(selectedCharacter);
        Shape shape = character.getShape();

        pathList.removeAll();
        for (GfxCommand gfxCommand : shape.getGfxCommands())
        {
            pathList.add(gfxCommand.toString());
        }

        setDataToBothDrawings();
        this.leftDrawing.repaint();
        this.rightDrawing.repaint();
    }

    /**
     * Hands each side's current shape to its drawing; a negative selection leaves that drawing's
     * data unchanged.
     */
    private void setDataToBothDrawings()
    {
        if (this.leftSelectedCharacter >= 0)
        {
            this.leftDrawing.setData(dataModel.getFont().get(this.leftSelectedCharacter).getShape());
        }
        if (this.rightSelectedCharacter >= 0)
        {
            this.rightDrawing.setData(dataModel.getFont().get(this.rightSelectedCharacter).getShape());
        }
    }

    /**
     * Uses a BorderLayout with drawings at WEST and EAST; the button column and the lower panel
     * are added to CENTER and SOUTH later. mainMenu must already exist.
     */
    private void createFrame()
    {
        frame = new Frame("Vector Font Editor version 1.0, (c) John Doe 2009");
        frame.setLayout(new BorderLayout(4, 4));
        frame.setSize(Configuration.MAIN_WINDOW_WIDTH, Configuration.MAIN_WINDOW_HEIGHT);
        frame.setMenuBar(mainMenu);
        frame.setBackground(SystemColor.control);

        Panel leftPanel = new Panel();
        leftPanel.setSize(Configuration.DEFAULT_DRAWING_WIDTH, Configuration.DEFAULT_DRAWING_HEIGHT);
        leftPanel.add(leftDrawing);

        Panel rightPanel = new Panel();
        rightPanel.setSize(Configuration.DEFAULT_DRAWING_WIDTH, Configuration.DEFAULT_DRAWING_HEIGHT);
        rightPanel.add(rightDrawing);
        
        frame.add(leftPanel, BorderLayout.WEST);
        frame.add(rightPanel, BorderLayout.EAST);

        // Closing the window exits the JVM at once, with no save prompt.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.out.println("Vector Font Editor stopped without confirmation dialog");
                System.exit(0);
            }
        });
    }

    /**
     * Dispatches menu commands by action command string and echoes each one to standard output; a
     * null command is ignored. Each display toggle is applied to both drawings so they stay in
     * step.
     */
    public void actionPerformed(ActionEvent event)
    {
        String command = event.getActionCommand();
        System.out.println(command);
        if (command == null)
        {
            return;
        }
        if (FILE_QUIT.equals(command))
        {
            // Exits without writing the font; only Save writes.
            System.exit(0);
        }
        else if (FILE_SAVE.equals(command))
        {
            print("save file " + fileToWrite);
            dataModel.writeFont(fileToWrite);
        }
        else if (FILE_REOPEN.equals(command))
        {
            // After reading, both path lists and drawings are rebuilt from the stored selection
            // indexes.
            print("reopen file " + fileToRead);
            dataModel.readFont(fileToRead);
            this.redrawBothPathPanels();
        }
        else if (AXES_ON_OFF.equals(command))
        {
            leftDrawing.toggleAxes();
            rightDrawing.toggleAxes();
        }
        else if (GRID_ON_OFF.equals(command))
        {
            leftDrawing.toggleGrid();
            rightDrawing.toggleGrid();
        }
        else if (SNAP_TO_GRID.equals(command))
        {
            leftDrawing.toggleSnap();
            rightDrawing.toggleSnap();
        }
        else if (HELP_ABOUT.equals(command))
        {
            JOptionPane.showMessageDialog(frame, 
                "Vector Font Editor\n" +
                "version 1.0\n" +
                "(c) John Doe 2009\n\n" +
                "usama edition :-)",
                "About",
                JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
    /**
     * Start-up sequence where order matters: the font is read before createLowerPanel lists its
     * characters, createMainMenu precedes createFrame, and createFrame precedes the two builders
     * that add to the frame. The first argument replaces the file to read and the second the file
     * to write; one argument alone still saves to Configuration.FILE_TO_WRITE.
     */
    public void run(String [] args) 
    {
        dataModel = new DataModel();
        
        if (args.length >= 1)
        {
            this.fileToRead = args[0];
        }
        if (args.length >= 2)
        {
            this.fileToWrite = args[1];
        }
        
        dataModel.readFont(this.fileToRead);
        
        createMainMenu();
        createFrame();
        createCenterPanel();
        createLowerPanel();

        // Both selections start at 0, so this loads the first character into both drawings before
        // the window appears.
        setDataToBothDrawings();

        frame.setVisible(true);
    }
}
