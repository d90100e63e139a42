package syreRio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 *  This screen lets the user to load ASCII file or FITS file as input 
 * to convert it into XML file (in VOTable format).
 */

public class ChooseOption extends JFrame implements ActionListener, WindowListener 
{
    private JPanel mainPanel;
    private Border appBorder;
    private JButton fitsButton;  // JButton for selecting FITS file as input
    private JButton asciiButton; // JButton for selecting ASCII file as input

    /**
     *  Calls the method setProperties( ).
     */
    public ChooseOption( ) 
    {          
        setProperties( );
    }
  
    /**
     *  Sets properties of this screen.
     */
    private void setProperties( ) 
    {          
        setTitle("Choose Option(ASCII or FITS)");
        setSize(600, 400);
        setLocation(100, 100);     
        setResizable(false);
        addWindowListener(this);
        // The default content pane of a JFrame is a JPanel, so this cast holds. BoxLayout must be
        // given the same container it lays out, which is mainPanel here.
        mainPanel = (JPanel)this.getContentPane( );
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
        mainPanel.setAlignmentX(CENTER_ALIGNMENT);
        Border border1 = BorderFactory.createMatteBorder(20,0,20,0,new Color(206,207,156));
        Border border2 = BorderFactory.createLineBorder(new Color(49, 101, 49));
        CompoundBorder compBorder = BorderFactory.createCompoundBorder(border1,border2);
        mainPanel.setBorder(compBorder);
        mainPanel.setBackground(new Color(255, 255, 204));
        // mainPanel must be assigned before addComponents fills it. displayWindow runs last, so
        // the window appears with its components in place.
        addComponents( );
        displayWindow( );
    }
  
    /**
     *  Adds different components in this panel.
     */
    private void addComponents( ) 
    {               
        JPanel panel2 = new JPanel( );
        panel2.setPreferredSize(new Dimension(600,40));
        panel2.setBackground(new Color(255, 255, 204));
        JLabel label1 = new JLabel( );
        label1.setBackground(new Color(255, 255, 204));
        label1.setForeground(new Color(49, 101, 49));
        label1.setFont(new Font("Arial", Font.BOLD, 20));
        label1.setText("conVOT");
        panel2.add(label1); 
        mainPanel.add(panel2); 
        JPanel panel3 = new JPanel( );
        panel3.setBackground(new Color(255, 255, 204));
        panel3.setLayout(new BoxLayout(panel3,BoxLayout.Y_AXIS));
        panel3.setAlignmentX(CENTER_ALIGNMENT);
        panel3.setPreferredSize(new Dimension(600,250));        
        JLabel label2 = new JLabel("Choose Option");
        label2.setBackground(new Color(255,255,204));
        label2.setForeground(new Color(115,97,57));
        label2.setFont(new Font("Arial", Font.BOLD, 18));
        label2.setHorizontalTextPosition(JLabel.CENTER);
        panel3.add(Box.createRigidArea(new Dimension(0,40)));
        panel3.add(label2);      
        panel3.add(Box.createRigidArea(new Dimension(0,40)));
        // The image name is relative, so getResource resolves it against the syreRio
        // package: the images directory must sit under syreRio on the classpath.
        URL URLfits = ChooseOption.class.getResource("images/fits1.jpg");   
        fitsButton = new JButton(new ImageIcon(URLfits));
        fitsButton.setBackground(new Color(255, 255, 204));
        fitsButton.setPreferredSize(new Dimension(100,25));
        // A matte border in the background colour serves as empty spacing around the icon.
        fitsButton.setBorder(BorderFactory.createMatteBorder(20,0,20,0,new Color(255,255,204)));
        fitsButton.setActionCommand("fits");
        URL URLfits1 = ChooseOption.class.getResource("images/fits2.jpg"); 
        // The selected icon is what actionPerformed switches to when it marks this button as
        // selected.
        fitsButton.setSelectedIcon(new ImageIcon(URLfits1)); 
        fitsButton.addActionListener(this);
        panel3.add(fitsButton);              
        URL URLascii = ChooseOption.class.getResource("images/ascii1.jpg"); 
        asciiButton = new JButton(new ImageIcon(URLascii));
        asciiButton.setBackground(new Color(255, 255, 204));
        asciiButton.setPreferredSize(new Dimension(100,25));
        asciiButton.setBorder(BorderFactory.createMatteBorder(10,0,20,0,new Color(255,255,204)));
        asciiButton.setActionCommand("ascii");
        URL URLascii1 = ChooseOption.class.getResource("images/ascii2.jpg"); 
        asciiButton.setSelectedIcon(new ImageIcon(URLascii1));      
        asciiButton.addActionListener(this);
        panel3.add(asciiButton);
        mainPanel.add(panel3);   
    }
  
    /**
     * Displays this screen.
     */
    public void displayWindow( ) 
    {            
        setVisible(true); 
        // pack recomputes the frame size from the preferred sizes, so the 600x400 given to setSize
        // does not hold once this runs.
        this.pack( );              
        this.show( );           
    }
  
    /**
     *  Hides this screen.
     */
    public void hideDisplay( ) 
    {        
        setVisible(false);      
    }
  
    /**
     *  Creates the object of this class that is starting point of the program.
     */
    public static void main(String argus[]) 
    {             
        // The constructor builds and shows the window itself.
        new ChooseOption( );
    }  
  
    /**
     *  Exits the program when user closes this window.
     */
    public void windowClosing(WindowEvent e) 
    {                    
        // Closing this first window ends the whole program, including any screens that are hidden
        // at the time.
        System.exit(0);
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
     *  Lets the user to select FITS file as input or ASCII file as input  
     * for conversion into XML file (as VOTable) depending on which button 
     * (FITS button or ASCII button) is used by the user.
     */
    public void actionPerformed(ActionEvent ae) 
    {                
        // Any command other than "fits" takes the ASCII branch. Only the two buttons register this
        // listener, so that branch means the ASCII button.
        if("fits".equals(ae.getActionCommand())) 
        {
            fitsButton.setSelected(true);
            asciiButton.setSelected(false);
            // The window is only hidden, not disposed. It is passed to the next screen, whose
            // 'Main Menu' option can call displayWindow to show it again.
            hideDisplay( ); 
            new SelectFitsFile(this);                        
        }else 
        {
            fitsButton.setSelected(false);
            asciiButton.setSelected(true);
            hideDisplay( );    
            new SelectAsciiFile(this);          
        }
    }
}
