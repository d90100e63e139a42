/*
 * Shows one screen of a multi-screen flow as a fixed-size window. It asks the shared AsciiToVo
 * object to count comment lines, shows that count, lists every line it returns with 1-based
 * numbers, and lets the user choose how many leading lines to skip. The constructor stores the
 * shared AsciiToVo and ChooseOption objects and builds the whole layout at once, so the count is
 * computed before display() is ever called. Pressing OK stores the skip count back into AsciiToVo
 * and hands both shared objects to a DisplayHeadAndUnitLine screen while hiding this one; the Main
 * Menu item instead returns to the ChooseOption window.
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
 * This class displays these items.</br>
 * 1.Comments. </br>
 *
 * 2.Display an input field which contains no of comment lines present in the file.</br>
 * 3.The lines of original text file.</br>
 * 4.Display an input field which accepts no of comment lines to be skipped.</br>
 */


public class DisplayCommentLines extends JFrame implements ActionListener,WindowListener{

  
  private JPanel mainPanel = null;
  /**
   * Shared with the other screens; here it counts and returns the lines, and on OK it receives the
   * chosen skip count.
   */
  private AsciiToVo asciiToVo = null;
  /**
   * Read-only area, filled once by setCommentsInTextarea while the layout is built.
   */
  private JTextArea fileArea = null;
  
  /**
   * Shows the count from asciiToVo; pressing Enter in it copies its text into skipLineField, and
   * its own value is never written back into asciiToVo.
   */
  private JTextField commentField;
  
  /**
   * Used only as the text of the label above the line listing.
   */
  private String _fileName = null;
  
  /** Keeps track of no of comment lines in the file*/
  private int _noOfComments;
  /** Accepts no of comment lines to be skipped*/
  private JTextField skipLineField = null;
  
  /**
   * Window reopened by the Main Menu item and passed on to the next screen.
   */
  private ChooseOption chooseOption = null;
 

 
  /**
   * Builds the full layout immediately, including the call that makes asciiToVo count comment
   * lines, so the counting happens here rather than in display(); nothing is shown until display()
   * is called.
   */
  public DisplayCommentLines(String fileName, AsciiToVo voCon,ChooseOption chooseOpt)
  {
	 
	  chooseOption = chooseOpt;
	  asciiToVo = voCon;
	  _fileName   = fileName;
	  // Reset here, then overwritten in addComponents with the count from asciiToVo.
	  _noOfComments = 0;
	  setProperties();		
  }
  
  private void setProperties()
  {
	  setTitle("conVOT");
	  setLocation(100,0);
	  setResizable(false);
	  // Closing the window is handled by windowClosing below.
	  addWindowListener(this);
	  
	  mainPanel = (JPanel)getContentPane();
	  
	  //setting border for main panel
	  Border outerBorder =  BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(20, 0, 20,0,new Color(206,207,156)),BorderFactory.createLineBorder(new Color(49,101,49)));
	  // pack() in display() sizes the frame from this preferred size, and setResizable(false)
	  // keeps that size.
	  mainPanel.setPreferredSize(new Dimension(700,680));
	  mainPanel.setBorder(outerBorder);
	  mainPanel.setLayout( new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
	  mainPanel.setAlignmentX(CENTER_ALIGNMENT);
	  mainPanel.setBackground(new Color(255,255,204));
	  
	  addComponents();
	 
  }
  
  /** 
   * Adds all components to the panel.
   */
  private void addComponents()
  {
	
		/* this panel below displays menu bar*/
		JPanel menuPanel =new JPanel();
		menuPanel.setLayout(new BorderLayout());
		menuPanel.setBackground(new Color(156,154,99));
		JMenuBar menuBar = new JMenuBar();
		menuPanel.add(menuBar,BorderLayout.WEST)	;
		menuBar.setBackground(new Color(156,154,99));
		menuBar.setPreferredSize(new Dimension(600,20));
	
		/*adding MainMenu menu bar item*/
		JMenuItem loadMenu = new JMenuItem("Main Menu" );
		loadMenu.setBackground(new Color(156,154,99));
		loadMenu.setForeground(Color.white);
		loadMenu.addActionListener(this);
		menuBar.add( loadMenu);
		// actionPerformed dispatches on these command strings, so each must match the literal
		// tested there.
		loadMenu.setActionCommand("load");
		/*adding fake menu bar item for spacing*/
		JMenu blankMenu1 = new JMenu(  );
		blankMenu1.setBackground(new Color(156,154,99));
		menuBar.add(blankMenu1);
		/*adding Exit menu bar item*/
		JMenuItem exitMenu = new JMenuItem("Exit" );
		exitMenu.setBackground(new Color(156,154,99));
		exitMenu.setForeground(Color.white);
		exitMenu.addActionListener(this);
		menuBar.add( exitMenu);
		exitMenu.setActionCommand("exit");
		/*adding fake menu bar item for spacing*/
		JMenu blankMenu2 = new JMenu(  );
		blankMenu2.setBackground(new Color(156,154,99));
		menuBar.add(blankMenu2);
		/*adding help menu bar item*/
		JMenuItem aboutMenu = new JMenuItem("About this screen" );
		aboutMenu.setBackground(new Color(156,154,99));
		aboutMenu.setForeground(Color.white);
		aboutMenu.addActionListener(this);
		menuBar.add(aboutMenu);
		aboutMenu.setActionCommand("about");
		
		mainPanel.add(menuPanel);
		
		
		//adding heading panel
		JPanel headPanel = new JPanel();
		headPanel.setPreferredSize(new Dimension(600,40));
		headPanel.setBackground(new Color(255,255,204));
		
		JLabel heading = new JLabel();
		heading.setBackground(new Color(255,255,204));
		heading.setForeground(new Color(49,101,49));
		heading.setFont(new Font("Arial",Font.BOLD,20));
		heading.setText("conVOT");
		headPanel.add(heading);
		
		mainPanel.add(headPanel);
		 
		//adding comment area panel
		JPanel displayPanel = new JPanel();
		displayPanel.setBackground(new Color(255,255,204));
		displayPanel.setPreferredSize(new Dimension(500,550));
		
		displayPanel.add(Box.createRigidArea(new Dimension(25, 0)));
		
		//adding border title panel
		JPanel commentPanel = new JPanel();
		commentPanel.setPreferredSize(new Dimension(550,500));
		commentPanel.setLayout(new BoxLayout(commentPanel,BoxLayout.Y_AXIS));
		commentPanel.setAlignmentX(CENTER_ALIGNMENT);
		commentPanel.setBackground(Color.white);
		commentPanel.setBorder(BorderFactory.createLineBorder(new Color(49,101,49)));
		
		displayPanel.add(commentPanel);
			
		displayPanel.add(Box.createRigidArea(new Dimension(25, 0)));
		mainPanel.add(displayPanel);
		
		//adding no of comment label 
	    JPanel subPanel1 = new JPanel();
		JPanel subPanel2 = new JPanel();
		subPanel1.setBackground(new Color(173,125,74));
		subPanel1.setPreferredSize(new Dimension(550,40));
		subPanel2.setBackground(new Color(255,255,204));
		subPanel2.setPreferredSize(new Dimension(550,500));
		subPanel2.setLayout(new BoxLayout(subPanel2,BoxLayout.Y_AXIS));
		subPanel2.setBorder(BorderFactory.createLineBorder(new Color(49,101,49)));
		subPanel2.setAlignmentX(CENTER_ALIGNMENT);
		commentPanel.add(subPanel1);
		commentPanel.add(subPanel2);
		JLabel commentLabel = new JLabel();
		commentLabel.setBackground(new Color(173,125,74));
		commentLabel.setForeground(Color.white);
		commentLabel.setFont(new Font("Arial",Font.BOLD,15));
		commentLabel.setText("Number of comment lines:");
		subPanel1.add(commentLabel);
		subPanel1.add(Box.createRigidArea(new Dimension(10, 0)));
		
		//adding field

		commentField = new JTextField(15);
		// Pressing Enter in this field fires the changeText command.
		commentField.addActionListener(this);
		commentField.setActionCommand("changeText");
		subPanel1.add(commentField);
		
		// The count must be computed before it is read; the same value seeds skipLineField and
		// bounds the first loop in setCommentsInTextarea, so both of those steps come after this
		// one.
		asciiToVo.findNoOfCommentLines();
		_noOfComments = asciiToVo.getNoOfCommentLines();
		commentField.setText(Integer.toString(_noOfComments));
		
		//file name label
		subPanel2.add(Box.createRigidArea(new Dimension(0, 20)));
		JLabel fileLabel = new JLabel();
		fileLabel.setBackground(Color.white);
		fileLabel.setForeground(new Color(49,101,49));
		fileLabel.setFont(new Font("Arial",Font.BOLD,13));
		fileLabel.setText(_fileName);
		JPanel filePanel = new JPanel();
		filePanel.setBackground(Color.white);
		filePanel.add(fileLabel);
		
		subPanel2.add(filePanel);
			
	
		//TextArea to display file
	    fileArea = new JTextArea();
		fileArea.setBackground(Color.white);
		fileArea.setForeground((new Color(49,101,49)));
		fileArea.setBorder(BorderFactory.createLineBorder(new Color(49,101,49)));
		JScrollPane fileScroll = new JScrollPane(fileArea);
		fileScroll.setPreferredSize(new Dimension(550,350));
		// fileArea must exist and be added before setCommentsInTextarea fills it just below.
		subPanel2.add(fileScroll);
		//adding comments in the area by calling this method
		setCommentsInTextarea();
	
		//panel displayed above skip line field.
		subPanel2.add(Box.createRigidArea(new Dimension(0, 15)));
		JPanel skipLinePanel = new JPanel();
		skipLinePanel.setBackground(new Color(255,255,204));
		subPanel2.add(skipLinePanel);
		subPanel2.add(Box.createRigidArea(new Dimension(0, 15)));
		//text displayed before skip line field
		JLabel commentHeading1 = new JLabel();
		commentHeading1.setBackground(new Color(255,255,204));
		commentHeading1.setForeground(new Color(99,0,0));
		commentHeading1.setFont(new Font("Arial",Font.BOLD,15));
		commentHeading1.setText("Skip first  ");
		skipLinePanel.add(commentHeading1);
		
		// adding skip line field 
		skipLineField = new JTextField(8);
		// Defaults the skip count to the detected number of comment lines, so pressing OK without
		// edits skips exactly those lines.
		skipLineField.setText(Integer.toString(_noOfComments));
		skipLinePanel.add(skipLineField);
			
		//end label
		JLabel commentHeading2 = new JLabel();
		commentHeading2.setBackground(new Color(255,255,204));
		commentHeading2.setForeground(new Color(99,0,0));
		commentHeading2.setFont(new Font("Arial",Font.BOLD,15));
		commentHeading2.setText("   lines??");
		skipLinePanel.add(commentHeading2);
			
		//adding ok button
		JButton okButton = new JButton("OK");
		okButton.setBackground(new Color(206,207,206));
		okButton.setForeground(new Color(99,0,0));
		okButton.setFont(new Font("Arial",Font.BOLD,17));
		okButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),BorderFactory.createMatteBorder(0, 15, 0,15,new Color(206,207,206))));
		okButton.addActionListener(this);
		okButton.setActionCommand("ok");
		// Added directly to mainPanel, so the button sits below the whole display panel rather
		// than beside the skip field.
		mainPanel.add(okButton);

  }
  /**
   * <p>
   * retrieves comments and data lines from file and places them in the text area.
   * </p>
   */
  private void setCommentsInTextarea()
  {
	// Each entry is printed as its 1-based index, a colon, two spaces and the text. For example,
	// with _noOfComments = 2 and entries a, b, c, null, the area shows 1:  a, 2:  b, 3:  c.
	String allLines[] = asciiToVo.readCommentAndDataLines();
	fileArea.setEditable(false);
	fileArea.setCaretPosition(0);
	int i=0;
	// The first _noOfComments entries are printed without a null check; the while loop then
	// resumes at the same index i.
	for(i=0; i< _noOfComments; i++)
	  {

		fileArea.append((i+1)+":  "+allLines[i]+"\n");
  	  }
	// Stops at the first null entry, so no line after it is shown.
	while(allLines[i] != null)
	{

		fileArea.append((i+1)+":  "+allLines[i]+"\n");
		i++;
	}
  }
  

  /** 
   * Shows the display screen.
   *
   */
  public void display()
  {
  	// pack() lays out the frame from the preferred sizes set in setProperties, and show() repeats
  	// the visibility request.
  	setVisible(true);
	pack();
	show();
  }
 /**
  * Hides the display screen.
  */
  public void hideDisplay()
  {
  	// Only hides the frame; its components and fields stay intact, so display() can show it again.
  	setVisible(false);
  }

  public static void main(String args[])
  {
  }
  
/*listener methods for windowclosing event*/

  public void windowClosing(WindowEvent we) 
  {
	// Hides and releases this frame without ending the program, unlike the Exit menu item.
	Window win = we.getWindow();
	win.setVisible(false);
	win.dispose();
  }
  public void windowClosed(WindowEvent e){}
  public void windowIconified(WindowEvent e){}
  public void windowOpened(WindowEvent e){}
  public void windowDeiconified(WindowEvent e){} 
  public void windowActivated(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}

 

/*Event listener for menu items, fields and ok button
 *checks for correctness of input entered in field
 */
  public void actionPerformed(ActionEvent ae)
  {
  	// Each command is tested by its own if; since every source sets a distinct command, at most
  	// one branch runs per event.
  	if("ok".equals(ae.getActionCommand()))    
	{
	  //get text from field
      String fieldText = skipLineField.getText();
	  // An empty field and a non-integer entry show the same error dialog, and this screen stays
	  // open.
	  if(fieldText == null || fieldText.equals(""))
	  {
		  JOptionPane.showMessageDialog(this,"Please enter value in no of comment lines field:", "Error..", JOptionPane.ERROR_MESSAGE);
	  }
	  else
	  {
		int noOfCommentLines;
		try
		{
			// parseInt accepts a leading sign but rejects surrounding spaces, so " 3" shows the
			// error while "-3" is passed on unchanged.
			noOfCommentLines = (Integer.parseInt(fieldText));
		}
		catch(NumberFormatException nfe)
		{
			JOptionPane.showMessageDialog(this,"Please enter value in no of comment lines field:", "Error..", JOptionPane.ERROR_MESSAGE);
			return;
		}
	   	// Stored before the next screen is built, so the value is already set when
	   	// DisplayHeadAndUnitLine receives the shared asciiToVo.
	   	asciiToVo.setNoOfCommentLines(noOfCommentLines);
		
		//object of DisplayHeadAndUnitLine class, which displays headers and unit line
        DisplayHeadAndUnitLine b = new DisplayHeadAndUnitLine(asciiToVo,this,chooseOption);
		// This frame is passed to the next screen and only hidden, not disposed.
		hideDisplay();
		b.display();
	  }
		
	   
	}
	if("exit".equals(ae.getActionCommand()))
	{
		// Ends the whole JVM at once, whatever other windows are open.
		System.exit(0);
	}
   if("changeText".equals(ae.getActionCommand()))
	{
	
		// Copies the text unparsed; it is checked only when OK is pressed.
		skipLineField.setText(commentField.getText());
	}
   if("about".equals(ae.getActionCommand()))
	{
		String mesg = "The first text box titled 'No Of Comment lines' displays\n";
		mesg += "the number of comment lines that the software has encountered.\n";
		mesg += "The first few lines of original text file are shown in the text\n";
		mesg += "area below it. \n";
		mesg += "The last text box asks you how many lines in the beginning you want to skip.\n";  
		mesg += "You can choose 'Main Menu' option in menu bar to load the first screen.\n"; 
		mesg += "You can click on 'exit' option in menu bar to terminate the application. \n";
		
		JOptionPane.showMessageDialog(this,mesg, "About this screen", JOptionPane.INFORMATION_MESSAGE);
		
		
	}
   if("load".equals(ae.getActionCommand()))
	{
	 // Hides this screen and reopens the ChooseOption window; values already stored in asciiToVo
	 // are left as they are.
	 hideDisplay();
	 chooseOption.displayWindow();
	}
}
}
