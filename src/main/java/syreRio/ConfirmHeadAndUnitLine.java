/*
 * Shows a confirmation window for an ASCII input, listing its heading line, unit line, first data
 * line number and numbered comment and data lines, all read from a shared AsciiToVo. The
 * constructor stores the AsciiToVo, the previous screen and the first screen, then setProperties
 * builds the frame, addComponents adds the menu bar, title, OK and Back controls, and
 * insertSubpanels fills the read-only fields. Nothing is shown until a caller invokes display().
 * actionPerformed routes each command: Back shows the previous DisplayHeadAndUnitLine again, Main
 * Menu shows the ChooseOption again, and OK asks the AsciiToVo for its table type and opens a
 * delimited or fixed-format screen, passing it this frame and the ChooseOption. Closing the window
 * disposes only this frame and does not end the program.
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
import javax.swing.border.CompoundBorder;

import ixdaVan.AsciiToVo;

/**
 *  This class displays the screen for confirming the information regarding  
 * Heading line and Unit line and the data lines.
 */

public class ConfirmHeadAndUnitLine extends JFrame implements ActionListener, WindowListener  
{
    /**
     * Holds the stacked content; it is created in setProperties before addComponents runs, and
     * addComponents and insertSubpanels both add to it, so it must not be null by then.
     */
    private JPanel mainPanel=null;
    /**
     * The same object is read while building the fields, asked for its table type on OK, and
     * handed to the next screen, so whatever findTableType records on it goes along with it.
     */
    private AsciiToVo asciiToVo=null; // contains the information regarding file
    /**
     * Shown again when the user presses Back.
     */
    private DisplayHeadAndUnitLine displayScreen=null; // reference to a variable of the class DisplayHeadAndUnitLine
    /**
     * Shown again when the user picks Main Menu, and passed on to the next screen.
     */
    private ChooseOption chooseOption=null; // reference to a variable of the class ChooseOption
  
    /**
     *  Assigns the references to the variables and then calls the 
     * method setProperties( ).
     *
     *  @param aVo  Reference to an AsciiToVo object that contains the 
     * information regarding file.
     *  @param c  The previous screen, shown again on 'Back'.
     *  @param copt  The first screen, shown again on 'Main Menu'.
     */
    public ConfirmHeadAndUnitLine(AsciiToVo aVo,DisplayHeadAndUnitLine c,ChooseOption copt) 
    {            
        chooseOption = copt;
        asciiToVo = aVo;     
        displayScreen = c;
        // The three fields must be assigned before this call, because insertSubpanels reads
        // asciiToVo while it builds the fields.
        setProperties( );   
    }
  
    /**
     *  Sets properties of this screen and calls the addComponents( ) method 
     * to add different components into the panel of this screen.
     */
    private void setProperties( ) 
    {             
        setTitle("Confirm Heading And Unit Line.");
        // pack() in display() resizes the frame to the preferred sizes of its components, so this
        // size is replaced once the window is shown.
        setSize(800,650);
        setLocation(80,10);
        setResizable(false);
        addWindowListener(this);
        // The content pane is cast to reach setBorder; the BorderLayout.CENTER and
        // BorderLayout.SOUTH constraints used below rely on the content pane's default
        // BorderLayout.
        JComponent panel1 = (JComponent)getContentPane( );
        Border border1 = BorderFactory.createMatteBorder(20,0,20,0,new Color(206,207,156));
        Border border2 = BorderFactory.createLineBorder(new Color(49, 101, 49));
        CompoundBorder compBorder = BorderFactory.createCompoundBorder(border1,border2);
        panel1.setBorder(compBorder);
        panel1.setBackground(new Color(255,255,204));
        mainPanel=new JPanel( );
        mainPanel.setPreferredSize(new Dimension(750,600));
        panel1.add(mainPanel,BorderLayout.CENTER);
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
        mainPanel.setAlignmentX(CENTER_ALIGNMENT);
        mainPanel.setBackground(new Color(255,255,204));  
        addComponents( );    
    }
  
    /**
     *  Adds different components into the panel of this screen.
     */
    private void addComponents( ) 
    {      
        JPanel panel2=new JPanel( );
        panel2.setLayout(new BorderLayout( ));
        panel2.setBackground(new Color(156,154,99));
        JMenuBar menuBar=new JMenuBar( );
        // The menu bar is added as an ordinary component inside panel2, not installed with
        // setJMenuBar, so it sits inside the bordered area above the title.
        panel2.add(menuBar,BorderLayout.WEST);
        menuBar.setBackground(new Color(156,154,99));
        menuBar.setPreferredSize(new Dimension(600,20));
        // A JMenuItem added straight to the bar acts like a button; its action command "load" is
        // what actionPerformed checks for Main Menu.
        JMenuItem m1=new JMenuItem("Main Menu");
        m1.setBackground(new Color(156,154,99));
        m1.setForeground(Color.white);
        m1.addActionListener(this);
        menuBar.add(m1);
        m1.setActionCommand("load");
        // This JMenu has no text and no items; it only sits between the menu items on the bar.
        JMenu m2=new JMenu( );
        m2.setBackground(new Color(156,154,99));
        menuBar.add(m2);
        JMenuItem m21=new JMenuItem("Exit");
        m21.setBackground(new Color(156,154,99));
        m21.setForeground(Color.white);
        m21.addActionListener(this);
        menuBar.add(m21);
        m21.setActionCommand("exit");
        JMenu m3=new JMenu( );
        m3.setBackground(new Color(156,154,99));
        menuBar.add(m3);
        JMenuItem m31=new JMenuItem("About this screen");
        m31.setBackground(new Color(156,154,99));
        m31.setForeground(Color.white);
        m31.addActionListener(this);
        menuBar.add(m31);
        m31.setActionCommand("about");
        mainPanel.add(panel2);
        JPanel panel3 = new JPanel( );
        panel3.setPreferredSize(new Dimension(700,40));
        panel3.setBackground(new Color(255, 255, 204));
        JLabel label1 = new JLabel( );
        label1.setBackground(new Color(255, 255, 204));
        label1.setForeground(new Color(49, 101, 49));
        label1.setFont(new Font("Arial", Font.BOLD, 20));
        label1.setText("conVOT");
        panel3.add(label1); 
        mainPanel.add(panel3); 
        insertSubpanels( );
        // Pressing OK sends "ok", which starts the table-type check and opens the next screen.
        JButton okButton = new JButton("OK");
        okButton.setBackground(new Color(206,207,206));
        okButton.setForeground(new Color(99,0,0));
        okButton.setFont(new Font("Arial", Font.BOLD, 17));
        Border b1=BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206));
        Border b2=BorderFactory.createLineBorder(new Color(49,101,49));
        CompoundBorder cmpBorder=BorderFactory.createCompoundBorder(b2,b1);
        okButton.setBorder(cmpBorder);
        okButton.addActionListener(this);
        okButton.setActionCommand("ok");
        mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
        mainPanel.add(okButton);
        mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
        JPanel panel4 = new JPanel( );
        panel4.setPreferredSize(new Dimension(800,30));
        panel4.setBackground(new Color(255,255,204));
        panel4.setLayout(new BorderLayout( ));
        JButton backButton = new JButton("Back");
        backButton.setBackground(new Color(206,207,206));
        backButton.setForeground(new Color(49,101,49));
        backButton.setFont(new Font("Arial", Font.BOLD, 14));
        Border b3=BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206));
        Border b4=BorderFactory.createLineBorder(new Color(49,101,49));
        CompoundBorder cmpBorder1=BorderFactory.createCompoundBorder(b4,b3);
        backButton.setPreferredSize(new Dimension(80,30));
        backButton.setBorder(cmpBorder1);
        backButton.addActionListener(this);
        backButton.setActionCommand("back");
        panel4.add(backButton,BorderLayout.WEST);
        // The Back button sits in the content pane's south area, outside mainPanel, so it stays at
        // the bottom below the bordered content.
        getContentPane( ).add(panel4,BorderLayout.SOUTH);
    }
  
    /**
     *  Adds subpanel that display information regarding Heading line, Unit line
     * and the data lines into the panel of this screen.
     */
    private void insertSubpanels( ) 
    {             
        JPanel displayPanel = new JPanel( );    // main display panel
        displayPanel.setPreferredSize(new Dimension(800,550));
        displayPanel.setBackground(new Color(255,255,204));
        mainPanel.add(displayPanel);        
        // displayPanel uses JPanel's default FlowLayout, so the 25-pixel rigid areas on each side
        // pad the inner panel horizontally.
        displayPanel.add(Box.createRigidArea(new Dimension(25,0)));
        JPanel panel = new JPanel( );
        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
        panel.setAlignmentX(LEFT_ALIGNMENT);
        panel.setBackground(new Color(255,255,204));
        displayPanel.add(panel);  
        displayPanel.add(Box.createRigidArea(new Dimension(25,0)));
        // ================subpanel for Heading LINE information   ================
        JPanel panel10 = new JPanel( );   
        panel10.setLayout(new BoxLayout(panel10,BoxLayout.Y_AXIS));
        panel.add(panel10);       
        JPanel panel11 = new JPanel( );
        panel11.setBackground(new Color(255,255,204));
        panel11.setPreferredSize(new Dimension(750,50));
        panel10.add(panel11);
        JLabel label1 = new JLabel( );
        label1.setBackground(new Color(255,255,204));
        label1.setForeground(new Color(99,0,0));   
        label1.setFont(new Font("Arial", Font.BOLD, 15));
        label1.setText("Heading line:");               
        JPanel p11 = new JPanel( );
        p11.setBackground(new Color(255,255,204));
        p11.setPreferredSize(new Dimension(120,40));
        p11.setAlignmentY(CENTER_ALIGNMENT);
        p11.add(label1);
        panel11.add(p11);
        JTextField headingFld= new JTextField(20);
        // Each field shows the line number, a colon and the line text; for example, number 3 and
        // text "RA DEC" gives "3: RA DEC".
        headingFld.setText(asciiToVo.getHeadingLineNo( )+": "+asciiToVo.getHeadingLine( ));
        headingFld.setEditable(false);    
        // Moving the caret to 0 keeps the start of a long line visible in the 20-column field.
        headingFld.setCaretPosition(0);        
        panel11.add(headingFld);
        panel11.add(Box.createRigidArea(new Dimension(50,0)));
        JPanel panel12 = new JPanel( );
        panel12.setBackground(new Color(255,255,204));
        panel12.setPreferredSize(new Dimension(750,50));
        panel10.add(panel12);
        JLabel label2 = new JLabel( );
        label2.setBackground(new Color(255,255,204));
        label2.setForeground(new Color(99,0,0));   
        label2.setFont(new Font("Arial", Font.BOLD, 15));
        label2.setText("Unit line:   ");              
        p11 = new JPanel( );
        p11.setBackground(new Color(255,255,204));
        p11.add(label2);
        p11.setAlignmentY(CENTER_ALIGNMENT);
        p11.setPreferredSize(new Dimension(120,40));
        panel12.add(p11);
        JTextField unitFld = new JTextField(20);
        unitFld.setText(asciiToVo.getUnitLineNo( )+": "+asciiToVo.getUnitLine( ));
        unitFld.setEditable(false);     
        unitFld.setCaretPosition(0);        
        panel12.add(unitFld);
        panel12.add(Box.createRigidArea(new Dimension(50,0)));
        JPanel panel13 = new JPanel( );
        panel13.setBackground(new Color(255,255,204));
        panel13.setPreferredSize(new Dimension(750,400));
        // panel13 uses FlowLayout, so the first-data-line panel and the scroll pane sit side by
        // side in the order they are added.
        panel.add(panel13);  
        // ================subpanel for Data Lines information   ================
        JPanel panel14 = new JPanel( );   
        panel14.setLayout(new BoxLayout(panel14,BoxLayout.Y_AXIS));
        panel14.setAlignmentX(LEFT_ALIGNMENT);
        panel14.setBackground(new Color(255,255,204));
        panel14.setPreferredSize(new Dimension(145,100));        
        JLabel label5 = new JLabel( );
        label5.setBackground(new Color(255,255,204));
        label5.setForeground(new Color(49, 101, 49));
        label5.setFont(new Font("Arial", Font.BOLD, 13));
        label5.setText("First data ");
        panel14.add(label5); 
        JLabel label6 = new JLabel( );
        label6.setBackground(new Color(255,255,204));
        label6.setForeground(new Color(49, 101, 49));
        label6.setFont(new Font("Arial", Font.BOLD, 13));
        label6.setText("Line No: ");
        panel14.add(label6);              
        JTextField firstDataFld = new JTextField(5);
        // Converts the first data line number to its decimal text for display.
        firstDataFld.setText(Integer.toString(asciiToVo.getFirstDataLineNo( )));
        firstDataFld.setEditable(false);       
        panel14.add(firstDataFld);
        panel14.add(Box.createRigidArea(new Dimension(0,20)));
        panel13.add(panel14);
        JTextArea dataArea = new JTextArea( );            
        dataArea.setEditable(false);
        JScrollPane sp = new JScrollPane(dataArea);  
        sp.setPreferredSize(new Dimension(550,380));        
        // The loop below stops at the first null, so the returned array must hold a null after the
        // last line it uses.
        String[] dataLines = asciiToVo.readCommentAndDataLines( ); // Contains the data lines    
        int i = 0;
        while(dataLines[i] != null)
        {    
            // i+1 is evaluated before dataLines[i++], so both use the same i. For example,
            // {"a", "b", null} gives "1:  a" and "2:  b".
            dataArea.append((i+1)+":  "+dataLines[i++]+"\n");
        }  
        // Added after panel14, so the numbered lines appear to the right of the first data line
        // number.
        panel13.add(sp);
        panel13.add(Box.createRigidArea(new Dimension(5,0)));      
    }  
  
    /**
     * Makes the frame visible and then packs it to its components' preferred sizes; the other
     * screens reach this one through this method.
     */
    public void display( ) 
    {            
        setVisible(true);
        pack( );
        show( );     
    }
  
    /**
     * Only hides the frame and keeps its components, so display() can show it again without
     * rebuilding.
     */
    public void hideDisplay( ) 
    {               
        setVisible(false);     
    }                  
  
    public static void main(String argus[]) 
    {              

    }  
  
    /**
     * Disposes only this window instead of calling System.exit as ChooseOption does, so the
     * program keeps running while any other hidden screens remain.
     */
    public void windowClosing(WindowEvent e) 
    {                  
      
        Window w=e.getWindow( );
        w.setVisible(false);
        w.dispose( );
    }
  
    public void windowClosed(WindowEvent e) 
    {

    }
  
    public void windowIconified(WindowEvent e) 
    {

    }
  
    public void windowOpened(WindowEvent e) 
    {

    }
  
    public void windowDeiconified(WindowEvent e) 
    {

    }
  
    public void windowActivated(WindowEvent e) 
    {

    }
  
    public void windowDeactivated(WindowEvent e) 
    {

    }
  
    /**
     *  Shows the concerned screen depending where the user needs to go 
     * using the buttons or the menu options.
     */
    public void actionPerformed(ActionEvent ae) 
    {                
        // The commands are tested with separate if statements; each event carries one command
        // string, so only one branch matches.
        if("back".equals(ae.getActionCommand( ))) 
        {
            hideDisplay( );
            displayScreen.display( );
        }  
        if("exit".equals(ae.getActionCommand( ))) 
        {
            System.exit(0);
        }     
        if("load".equals(ae.getActionCommand( ))) 
        {
            // Reuses the existing ChooseOption instead of making a new one; its displayWindow()
            // makes it visible again.
            hideDisplay( );
            chooseOption.displayWindow( );
        }
        if("about".equals(ae.getActionCommand( ))) 
        {
            String  mesg = "This screen confirms the data entered on previous screen i.e.\n";
            mesg += "Heading line, Unit line and First data line number.\n";  
            mesg += "You can choose 'Main Menu' option in menu bar to load the first screen.\n";
            mesg += "You can click on 'exit' option in menu bar to terminate the application. \n";  
            mesg += "You can click on 'back' button in the bottom to go back to previous screen.";  
            JOptionPane.showMessageDialog(this,mesg,"About this screen",JOptionPane.INFORMATION_MESSAGE);
        } 
        if("ok".equals(ae.getActionCommand( ))) 
        {
            // findTableType must run before getTableType is read; if the type is neither 1 nor 2,
            // neither branch runs and this screen stays open.
            asciiToVo.findTableType( );
            if(asciiToVo.getTableType( ) == 1) // Delimited Table
            {
                // The next screen is built before this frame is hidden, and it receives this frame
                // and the first screen.
                DelimetedColFileInfo delimitedInfo = new DelimetedColFileInfo(asciiToVo,this,chooseOption);
                hideDisplay( );
                delimitedInfo.display( );
            }
            if(asciiToVo.getTableType( ) == 2) // Fixed Format Table
            {
                // Built the same way as the delimited screen, for a table whose type is 2.
                FixedFormatFileInfo fixedInfo = new FixedFormatFileInfo(asciiToVo,this,chooseOption);
                hideDisplay( );
                fixedInfo.display( );
            }       
        }  
    } 
}
