/*
 * Shows, in one Swing frame, the delimiter that the AsciiToVo converter reports together with the
 * first data lines of the file, and lets the user change that delimiter. On OK the entered
 * character is stored in the converter, the table type is set and the columns are counted with it.
 * Then a DisplayMetadata screen is built with this frame as its previous screen, and it is shown.
 * Back and Main Menu only hide this frame and show the ConfirmHeadAndUnitLine or ChooseOption
 * screen passed to the constructor, so the same objects are reused while the user moves between
 * screens.
 */
package syreRio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

import ixdaVan.AsciiToVo;

/**
 *  This screen shows the delimiter found between the columns of the ASCII
 * table and its first data lines, and lets the user change the delimiter.
 */

public class DelimetedColFileInfo extends JFrame implements ActionListener, WindowListener
{
    /**
     * Vertical box inside the content pane that holds the menu bar, heading, delimiter row, data
     * lines and OK button; the Back button sits outside it.
     */
    private JPanel mainPanel=null;
    /**
     * Converter passed in by the previous screen. OK sets its delimiter and table type, and the
     * same object is handed on to DisplayMetadata.
     */
    private AsciiToVo asciiToVo=null;
    private ConfirmHeadAndUnitLine confirmHeadAndUnitLine=null; // previous screen, shown again on 'Back'
    /**
     * First screen, shown again by Main Menu and passed on to DisplayMetadata.
     */
    private ChooseOption chooseOption=null;
    /**
     * Its text, read only when OK is pressed, is the only input of this screen.
     */
    private JTextField delimeterField=null;

    /**
     *  Builds the screen; display() shows it. The table is split only on OK, since the
     * delimiter may not be known yet.
     */
    public DelimetedColFileInfo(AsciiToVo aVo,ConfirmHeadAndUnitLine confirm,ChooseOption copt)
    {
        asciiToVo = aVo;
        confirmHeadAndUnitLine = confirm;
        chooseOption = copt;
        // All components are built here, so getDelimeter and getDataLines are read once. When
        // DisplayMetadata's Back shows this same frame again, the field keeps whatever the user
        // last typed.
        setProperties( );
    }

    private void setProperties( )
    {
        setTitle("Delimited column file.");
        setLocation(80,10);
        setResizable(false);
        // Registers this frame so that windowClosing below handles the close button.
        addWindowListener(this);
        // The cast assumes the content pane is a JComponent, which holds for the JPanel that
        // JFrame creates by default; it is needed to set a border.
        JComponent panel1 = (JComponent)getContentPane( );
        Border outerBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(20,0,20,0,new Color(206,207,156)),
                                                                BorderFactory.createLineBorder(new Color(49,101,49)));
        panel1.setBorder(outerBorder);
        panel1.setBackground(new Color(255,255,204));
        mainPanel = new JPanel( );
        // mainPanel fills the centre of the content pane's BorderLayout, and backPanel is placed
        // south of it in addComponents.
        panel1.add(mainPanel,BorderLayout.CENTER);
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
        mainPanel.setAlignmentX(CENTER_ALIGNMENT);
        mainPanel.setBackground(new Color(255,255,204));
        addComponents( );
    }

    private void addComponents( )
    {
        // Three menu items with the commands load, exit and about, each sent to actionPerformed,
        // with an empty JMenu between each pair.
        JPanel menuPanel = new JPanel( );
        menuPanel.setLayout(new BorderLayout( ));
        menuPanel.setBackground(new Color(156,154,99));
        JMenuBar menuBar = new JMenuBar( );
        menuPanel.add(menuBar,BorderLayout.WEST);
        menuBar.setBackground(new Color(156,154,99));
        menuBar.setPreferredSize(new Dimension(600,20));
        JMenuItem loadMenu = new JMenuItem("Main Menu");
        loadMenu.setBackground(new Color(156,154,99));
        loadMenu.setForeground(Color.white);
        loadMenu.addActionListener(this);
        loadMenu.setActionCommand("load");
        menuBar.add(loadMenu);
        JMenu blankMenu1 = new JMenu( );
        blankMenu1.setBackground(new Color(156,154,99));
        menuBar.add(blankMenu1);
        JMenuItem exitMenu = new JMenuItem("Exit");
        exitMenu.setBackground(new Color(156,154,99));
        exitMenu.setForeground(Color.white);
        exitMenu.addActionListener(this);
        exitMenu.setActionCommand("exit");
        menuBar.add(exitMenu);
        JMenu blankMenu2 = new JMenu( );
        blankMenu2.setBackground(new Color(156,154,99));
        menuBar.add(blankMenu2);
        JMenuItem aboutMenu = new JMenuItem("About this screen");
        aboutMenu.setBackground(new Color(156,154,99));
        aboutMenu.setForeground(Color.white);
        aboutMenu.addActionListener(this);
        aboutMenu.setActionCommand("about");
        menuBar.add(aboutMenu);
        mainPanel.add(menuPanel);

        JPanel headPanel = new JPanel( );
        headPanel.setPreferredSize(new Dimension(750,40));
        headPanel.setBackground(new Color(255,255,204));
        JLabel heading = new JLabel( );
        heading.setBackground(new Color(255,255,204));
        heading.setForeground(new Color(49,101,49));
        heading.setFont(new Font("Arial", Font.BOLD, 20));
        heading.setText("conVOT");
        headPanel.add(heading);
        mainPanel.add(headPanel);

        JLabel heading1 = new JLabel("Ascii table file is a delimited column file. ");
        heading1.setForeground(new Color(99,0,0));
        heading1.setFont(new Font("Arial", Font.BOLD, 15));
        heading1.setAlignmentX(CENTER_ALIGNMENT);
        mainPanel.add(heading1);

        JPanel delimeterPanel = new JPanel( );
        delimeterPanel.setBackground(new Color(255,255,204));
        JLabel delimeterLabel = new JLabel("Delimiter:");
        delimeterLabel.setForeground(new Color(99,0,0));
        delimeterLabel.setFont(new Font("Arial", Font.BOLD, 17));
        delimeterPanel.add(delimeterLabel);
        delimeterField = new JTextField(5);
        // A tab is shown as \t; '0' means that no delimiter was found.
        char delimeter = asciiToVo.getDelimeter( );
        // With a '0' delimiter the field stays empty, so OK is refused until the user types a
        // character.
        if(delimeter == '\t')
            delimeterField.setText("\\t");
        else if(delimeter != '0')
            delimeterField.setText(String.valueOf(delimeter));
        delimeterPanel.add(delimeterField);
        mainPanel.add(delimeterPanel);

        JTextArea dataArea = new JTextArea( );
        dataArea.setEditable(false);
        String[] dataLines = asciiToVo.getDataLines( );
        // The array may end in null entries. Lines are shown up to the first null or the end of
        // the array, whichever comes first.
        for(int i = 0; i < dataLines.length && dataLines[i] != null; i++)
            dataArea.append(dataLines[i]+"\n");
        JScrollPane sp = new JScrollPane(dataArea);
        sp.setPreferredSize(new Dimension(650,350));
        mainPanel.add(sp);

        JButton okButton = new JButton("OK");
        okButton.setBackground(new Color(206,207,206));
        okButton.setForeground(new Color(99,0,0));
        okButton.setFont(new Font("Arial", Font.BOLD, 17));
        okButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),
                                                              BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206))));
        okButton.setAlignmentX(CENTER_ALIGNMENT);
        okButton.addActionListener(this);
        okButton.setActionCommand("ok");
        // 5-pixel rigid areas keep the OK button off the scroll pane above it and off the bottom
        // of the panel.
        mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
        mainPanel.add(okButton);
        mainPanel.add(Box.createRigidArea(new Dimension(0,5)));

        JPanel backPanel = new JPanel( );
        backPanel.setPreferredSize(new Dimension(750,30));
        backPanel.setBackground(new Color(255,255,204));
        backPanel.setLayout(new BorderLayout( ));
        JButton backButton = new JButton("Back");
        backButton.setBackground(new Color(206,207,206));
        backButton.setForeground(new Color(49,101,49));
        backButton.setFont(new Font("Arial", Font.BOLD, 14));
        backButton.setPreferredSize(new Dimension(80,30));
        backButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),
                                                                BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206))));
        backButton.addActionListener(this);
        backButton.setActionCommand("back");
        backPanel.add(backButton,BorderLayout.WEST);
        // The Back button is added to the content pane, not to mainPanel, so it sits below the
        // bordered main area.
        getContentPane( ).add(backPanel,BorderLayout.SOUTH);
    }

    /**
     * pack sizes the frame to the preferred sizes set in addComponents; show() again makes the
     * already visible frame visible.
     */
    public void display( )
    {
        setVisible(true);
        pack( );
        show( );
    }

    /**
     * Only hides the frame; the object and its field text stay, so a later display() call shows
     * the same state.
     */
    public void hideDisplay( )
    {
        setVisible(false);
    }

    /**
     * Closing disposes only this window.
     */
    public void windowClosing(WindowEvent e)
    {
        // Only this window is closed and the JVM keeps running, unlike the Exit menu item.
        Window w=e.getWindow( );
        w.setVisible(false);
        w.dispose( );
    }

    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowOpened(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}

    /**
     * Every button and menu item has its own action command, so at most one branch below runs per
     * event.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if("ok".equals(ae.getActionCommand( )))
        {
            String text = delimeterField.getText( );
            // An empty field is refused. Otherwise only the first character is used, except for
            // the exact text \t, which becomes a tab. For example ";x" gives ';', and "\n" gives a
            // backslash, not a newline.
            if(text == null || text.equals(""))
            {
                JOptionPane.showMessageDialog(this,"Please enter the delimiter..","Error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            if(text.equals("\\t"))
                asciiToVo.setDelimeter('\t');
            else
                asciiToVo.setDelimeter(text.charAt(0));
            // The converter is updated before DisplayMetadata is constructed, because that
            // constructor immediately derives data types and metadata from the converter.
            asciiToVo.setTableType(1);
            asciiToVo.findNoOfCols_delim( );
            // Passing this frame and two nulls makes DisplayMetadata's Back pick this screen,
            // since it checks the delimited screen first.
            DisplayMetadata displayMetadata = new DisplayMetadata(asciiToVo,this,null,null,chooseOption);
            hideDisplay( );
            displayMetadata.display( );
        }
        if("back".equals(ae.getActionCommand( )))
        {
            // Returns to the header and unit line screen without changing the converter.
            hideDisplay( );
            confirmHeadAndUnitLine.display( );
        }
        if("load".equals(ae.getActionCommand( )))
        {
            hideDisplay( );
            chooseOption.displayWindow( );
        }
        if("exit".equals(ae.getActionCommand( )))
        {
            // Ends the whole application, including any hidden screens.
            System.exit(0);
        }
        if("about".equals(ae.getActionCommand( )))
        {
            // Help text for this screen, shown in an information dialog.
            String mesg = "The software has detected that this ASCII file is a delimited column file,\n";
            mesg += "where a special character separates the columns. The character found is shown\n";
            mesg += "in the 'Delimiter' field, with the first data lines of the file below it.\n";
            mesg += "You can change the delimiter by entering another character ('\\t' for a tab).\n";
            mesg += "You can choose 'Main Menu' option in menu bar to load the first screen.\n";
            mesg += "You can click on 'exit' option in menu bar to terminate the application. \n";
            mesg += "You can click on 'back' button in the bottom to go back to previous screen.";
            JOptionPane.showMessageDialog(this,mesg,"About this screen",JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
