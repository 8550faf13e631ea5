/*
 * Holds one menu entry description that initPullDownMenu turns into a MenuItem: label, shortcut
 * char, key code, action command and icon name.
 */
package cz.jaldedex.vectorfonteditor.gui;

public class MenuItemStruct
{
    private String label;
    private char mnemonic;
    private int keycode;
    private String command;
    private String icon;

    /**
     * Separator entry: initPullDownMenu adds a divider for a null label and reads no other field.
     */
    public MenuItemStruct()
    {
        label = null;
        mnemonic = 0;
        keycode = 0;
        command = null;
        icon = null;
    }

    /**
     * Uses ' ' as the mnemonic, which initPullDownMenu treats as none, so only the key code sets a
     * shortcut.
     */
    public MenuItemStruct(String label, int keycode, String command)
    {
        this(label, ' ', keycode, command);
    }

    public MenuItemStruct(String label, char mnemonic, int keycode, String command)
    {
        this(label, mnemonic, keycode, command, null);
    }

    public MenuItemStruct(String label, char mnemonic, int keycode, String command, String icon)
    {
        this.label = label;
        this.mnemonic = mnemonic;
        this.keycode = keycode;
        this.command = command;
        this.icon = icon;
    }

    public String getCommand()
    {
        return command;
    }

    public String getIcon()
    {
        return icon;
    }

    public int getKeycode()
    {
        return keycode;
    }

    public String getLabel()
    {
        return label;
    }

    public char getMnemonic()
    {
        return mnemonic;
    }
}
