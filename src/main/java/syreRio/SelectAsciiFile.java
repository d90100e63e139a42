/*
 * Shows the screen where the user names the ASCII table to convert, as a file path, a URL or a
 * file picked with a chooser, and then hands it on. The constructor keeps the first screen, builds
 * the window through setProperties and addComponents, then shows it. Every button and menu item
 * sends its action command to actionPerformed. On 'ok' an AsciiToVo is built from the text, and
 * only when it reports no error is DisplayCommentLines opened and this window hidden. 'back' and
 * 'load' hide this window and show the first screen again, and 'exit' ends the program.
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
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import ixdaVan.AsciiToVo;

/**
 *  This screen lets the user give the ASCII file to be converted, by its
 * name, through a file chooser or as a URL.
 */

public class SelectAsciiFile extends JFrame implements ActionListener, WindowListener
{
    /**
     * Vertical box that holds every row of the screen except the Back button, which goes straight
     * into the south area of the content pane.
     */
    private JPanel mainPanel=null;
    private JTextField fileField=null; // name or URL of the ASCII file
    private ChooseOption chooseOption=null; // the first screen, shown again on 'Back' and 'Main Menu'

    /**
     *  Builds the screen and shows it.
     *
     *  @param copt  The first screen.
     */
    public SelectAsciiFile(ChooseOption copt)
    {
        // Kept so that 'Back', 'Main Menu' and the next screen can all return to the first screen.
        chooseOption = copt;
        // The layout is built in full before display packs the frame, so the packed size takes in
        // every component.
        setProperties( );
        display( );
    }

    private void setProperties( )
    {
        setTitle("Select ASCII File.");
        setLocation(100,100);
        setResizable(false);
        // This object handles its own window events, and only windowClosing does anything with
        // them.
        addWindowListener(this);
        JComponent panel1 = (JComponent)getContentPane( );
        // The outer border is a 20-pixel matte band above and below, with a thin line border drawn
        // inside it.
        Border outerBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(20,0,20,0,new Color(206,207,156)),
                                                                BorderFactory.createLineBorder(new Color(49,101,49)));
        panel1.setBorder(outerBorder);
        panel1.setBackground(new Color(255,255,204));
        mainPanel = new JPanel( );
        // The content pane keeps its default BorderLayout, so the main panel fills the centre and
        // addComponents later puts the Back row in the south.
        panel1.add(mainPanel,BorderLayout.CENTER);
        // Y_AXIS stacks the rows top to bottom in the order addComponents adds them: menu bar,
        // heading, file row, OK button, then a 20-pixel gap.
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
        mainPanel.setAlignmentX(CENTER_ALIGNMENT);
        mainPanel.setBackground(new Color(255,255,204));
        addComponents( );
    }

    private void addComponents( )
    {
        JPanel menuPanel = new JPanel( );
        menuPanel.setLayout(new BorderLayout( ));
        menuPanel.setBackground(new Color(156,154,99));
        // The bar holds plain menu items rather than menus, so a click on one fires its action at
        // once; the empty JMenu objects between them only space them out.
        JMenuBar menuBar = new JMenuBar( );
        menuPanel.add(menuBar,BorderLayout.WEST);
        menuBar.setBackground(new Color(156,154,99));
        menuBar.setPreferredSize(new Dimension(600,20));
        JMenuItem loadMenu = new JMenuItem("Main Menu");
        loadMenu.setBackground(new Color(156,154,99));
        loadMenu.setForeground(Color.white);
        loadMenu.addActionListener(this);
        // Each action command set on these controls is a string that actionPerformed tests for, so
        // a change here needs the same change there.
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
        headPanel.setPreferredSize(new Dimension(600,40));
        headPanel.setBackground(new Color(255,255,204));
        JLabel heading = new JLabel( );
        heading.setBackground(new Color(255,255,204));
        heading.setForeground(new Color(49,101,49));
        heading.setFont(new Font("Arial", Font.BOLD, 20));
        heading.setText("conVOT");
        headPanel.add(heading);
        mainPanel.add(headPanel);

        JPanel filePanel = new JPanel( );
        filePanel.setBackground(new Color(255,255,204));
        JLabel fileLabel = new JLabel("ASCII file name or URL:");
        fileLabel.setForeground(new Color(99,0,0));
        fileLabel.setFont(new Font("Arial", Font.BOLD, 15));
        filePanel.add(fileLabel);
        // 25 columns sets only the preferred width of the field; a longer path or URL still fits
        // and scrolls.
        fileField = new JTextField(25);
        filePanel.add(fileField);
        JButton browseButton = new JButton("Browse");
        browseButton.setBackground(new Color(206,207,206));
        browseButton.setForeground(new Color(49,101,49));
        browseButton.setFont(new Font("Arial", Font.BOLD, 14));
        browseButton.addActionListener(this);
        // Browse only fills the field, and nothing is read until OK is pressed.
        browseButton.setActionCommand("browse");
        filePanel.add(browseButton);
        mainPanel.add(filePanel);

        JButton okButton = new JButton("OK");
        okButton.setBackground(new Color(206,207,206));
        okButton.setForeground(new Color(99,0,0));
        okButton.setFont(new Font("Arial", Font.BOLD, 17));
        okButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),
                                                              BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206))));
        okButton.addActionListener(this);
        okButton.setActionCommand("ok");
        mainPanel.add(okButton);
        // Fixed 20-pixel gap between the OK button and the bottom of the box.
        mainPanel.add(Box.createRigidArea(new Dimension(0,20)));

        JPanel backPanel = new JPanel( );
        backPanel.setPreferredSize(new Dimension(600,30));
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
        // Added to the content pane rather than to mainPanel, so the Back row sits below the box
        // at the bottom of the window.
        getContentPane( ).add(backPanel,BorderLayout.SOUTH);
    }

    /**
     * pack sizes the frame to the preferred sizes of its components, and because
     * setResizable(false) was called, that size stays fixed.
     */
    public void display( )
    {
        setVisible(true);
        pack( );
        show( );
    }

    /**
     * Hides the window but keeps it, unlike windowClosing, which disposes it.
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
        // Unlike 'Back', closing this window does not show the first screen again.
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
     * The commands are tested one after another rather than with else, but each event carries a
     * single command, so at most one block runs; 'ok' may leave early through return.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if("browse".equals(ae.getActionCommand( )))
        {
            JFileChooser chooser = new JFileChooser( );
            // On cancel the field keeps its old text; on approval it gets the full path of the
            // chosen file.
            if(chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
                fileField.setText(chooser.getSelectedFile( ).getPath( ));
        }
        if("ok".equals(ae.getActionCommand( )))
        {
            // The text is trimmed first, so spaces alone count as empty, and neither the URL test
            // nor the file name sees any outer blanks.
            String fileName = fileField.getText( ).trim( );
            if(fileName.equals(""))
            {
                JOptionPane.showMessageDialog(this,"Please enter the name or URL of the ASCII file..","Error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            AsciiToVo asciiToVo;
            // Text holding "://" is taken as a URL, anything else as a file name.
            if(fileName.indexOf("://") >= 0)
            {
                try
                {
                    asciiToVo = new AsciiToVo(new URL(fileName));
                }
                catch(MalformedURLException e)
                {
                    // Only a malformed URL is caught here, and the screen stays open with its text
                    // unchanged so that it can be corrected.
                    JOptionPane.showMessageDialog(this,"Invalid URL..","Error",JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            else
                asciiToVo = new AsciiToVo(fileName);
            // AsciiToVo has already shown its own message for the error.
            if(asciiToVo.getErrorNum( ) != 0)
                return;
            // The next screen is built before this one is hidden, and it gets the trimmed text
            // (URL or path) together with the converter and the first screen.
            DisplayCommentLines displayCommentLines = new DisplayCommentLines(fileName,asciiToVo,chooseOption);
            hideDisplay( );
            displayCommentLines.display( );
        }
        // 'Back' and 'Main Menu' do the same thing here: this screen is hidden and the first
        // screen is shown again.
        if("back".equals(ae.getActionCommand( )) || "load".equals(ae.getActionCommand( )))
        {
            hideDisplay( );
            chooseOption.displayWindow( );
        }
        if("exit".equals(ae.getActionCommand( )))
        {
            // Ends the Java process straight away, whatever other screens are open.
            System.exit(0);
        }
        if("about".equals(ae.getActionCommand( )))
        {
            String mesg = "Enter the name of the ASCII file to be converted to VOTable, or its URL,\n";
            mesg += "or click on 'Browse' to choose the file. Then click on 'OK'.\n";
            mesg += "You can choose 'Main Menu' option in menu bar to load the first screen.\n";
            mesg += "You can click on 'exit' option in menu bar to terminate the application. \n";
            mesg += "You can click on 'back' button in the bottom to go back to previous screen.";
            JOptionPane.showMessageDialog(this,mesg,"About this screen",JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
