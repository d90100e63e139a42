/*
 * Shows a window where the user confirms or corrects which lines of a text file are the heading
 * line, the unit line and the first data line. Building the window asks the AsciiToVo to detect
 * these lines, then shows the detected heading and unit lines with their numbers, editable number
 * fields, two combo boxes for marking a line as absent, and the file's first lines numbered from
 * 1. A single actionPerformed handles every button, menu item and combo box. OK parses the number
 * fields, stores them in the AsciiToVo and hands it on to a ConfirmHeadAndUnitLine window. Back
 * returns to the DisplayCommentLines window and Main Menu returns to the ChooseOption window, and
 * throughout, -1 stands for a line that is not present.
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
import javax.swing.JComboBox;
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

// This class is used to allow the user to choose whether the file has heading
// line and/or unit.

public class DisplayHeadAndUnitLine extends JFrame implements ActionListener,
		WindowListener {

	/**
	 * Vertical box that holds the menu bar, the title, the line panels and the OK button; it sits
	 * in the centre of the content pane.
	 */
	private JPanel mainPanel = null;

	/**
	 * Shared with the previous and next screens; it supplies the detected line numbers and file
	 * lines, and receives the numbers the user chooses on OK.
	 */
	private AsciiToVo asciiToVo = null;

	/**
	 * Shown again when Back is pressed, so this window only hides itself and is not disposed.
	 */
	private DisplayCommentLines displayCommentLines = null;

	/**
	 * Index 0 means a heading line is present, index 1 means it is absent; the unit combo below
	 * follows the same order, and the OK handler relies on these indexes.
	 */
	private JComboBox combo1 = null;

	private JComboBox combo2 = null;

	/**
	 * Editable number fields read by the OK handler; the combo boxes overwrite the first two when
	 * their selection changes.
	 */
	private JTextField headingNoField = null;

	private JTextField unitNoField = null;

	private JTextField dataField = null;

	/**
	 * Detected numbers kept so that switching a combo back to "present" can restore them after it
	 * was set to -1.
	 */
	private int headingLineNo = 0;

	private int unitLineNo = 0;

    private ChooseOption _copt=null;

	/**
	 * All components are built here, so the window is ready for display() as soon as it is
	 * constructed.
	 */
	public DisplayHeadAndUnitLine (AsciiToVo aVo, DisplayCommentLines c, ChooseOption copt){
        _copt=copt;
		asciiToVo = aVo;
		displayCommentLines = c;
		setProperties();
	}

	private void setProperties() {
		// window properties
		setTitle("Display Heading And Unit Line.");
		setSize(800, 650);
		setLocation(80,10);
		setResizable(false);
		addWindowListener(this);

		// The content pane keeps its default BorderLayout, so mainPanel goes in the centre and the
		// back panel, added later, goes in the south.
		JComponent contentPanel = (JComponent) getContentPane();
		Border outerBorder = BorderFactory.createCompoundBorder(BorderFactory
				.createMatteBorder(20, 0, 20, 0, new Color(206, 207, 156)),
				BorderFactory.createLineBorder(new Color(49, 101, 49)));
		contentPanel.setBorder(outerBorder);
		contentPanel.setBackground(new Color(255, 255, 204));

		mainPanel = new JPanel();
		mainPanel.setPreferredSize(new Dimension(750, 600));
		contentPanel.add(mainPanel, BorderLayout.CENTER);
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setAlignmentX(CENTER_ALIGNMENT);
		mainPanel.setBackground(new Color(255, 255, 204));

		// add components
		addComponents();

	}

	private void addComponents() {

		// add subpanel for menu items
		JPanel menuPanel = new JPanel();
		menuPanel.setLayout(new BorderLayout());
		menuPanel.setBackground(new Color(156, 154, 99));
		JMenuBar menuBar = new JMenuBar();
		menuPanel.add(menuBar, BorderLayout.WEST);
		menuBar.setBackground(new Color(156, 154, 99));
		menuBar.setPreferredSize(new Dimension(600, 20));
		JMenuItem loadMenu = new JMenuItem("Main Menu");
		loadMenu.setBackground(new Color(156, 154, 99));
		loadMenu.setForeground(Color.white);
		loadMenu.addActionListener(this);
		menuBar.add(loadMenu);
		loadMenu.setActionCommand("load");
		// These menus have no text and no items; they only sit as gaps between the three clickable
		// menu items.
		JMenu blankMenu1 = new JMenu();
		blankMenu1.setBackground(new Color(156, 154, 99));
		menuBar.add(blankMenu1);
		JMenuItem exitMenu = new JMenuItem("Exit");
		exitMenu.setBackground(new Color(156, 154, 99));
		exitMenu.setForeground(Color.white);
		exitMenu.addActionListener(this);
		menuBar.add(exitMenu);
		exitMenu.setActionCommand("exit");
		JMenu blankMenu2 = new JMenu();
		blankMenu2.setBackground(new Color(156, 154, 99));
		menuBar.add(blankMenu2);
		JMenuItem aboutMenu = new JMenuItem("About this screen");
		aboutMenu.setBackground(new Color(156, 154, 99));
		aboutMenu.setForeground(Color.white);
		aboutMenu.addActionListener(this);
		menuBar.add(aboutMenu);
		aboutMenu.setActionCommand("about");		
		mainPanel.add(menuPanel);

		JPanel headPanel = new JPanel();
		headPanel.setPreferredSize(new Dimension(800, 40));
		headPanel.setBackground(new Color(255, 255, 204));
		JLabel heading = new JLabel();
		heading.setBackground(new Color(255, 255, 204));
		heading.setForeground(new Color(49, 101, 49));
		heading.setFont(new Font("Arial", Font.BOLD, 20));
		heading.setText("conVOT");
		headPanel.add(heading);	
		mainPanel.add(headPanel);

		//insert subpanels
		insertSubpanels();

		// add ok button to click to go to next screen
		JButton okButton = new JButton("OK");
		okButton.setBackground(new Color(206, 207, 206));
		okButton.setForeground(new Color(99, 0, 0));
		okButton.setFont(new Font("Arial", Font.BOLD, 17));
		okButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createLineBorder(new Color(49, 101, 49)), BorderFactory
				.createMatteBorder(0, 15, 0, 15, new Color(206, 207, 206))));
		okButton.addActionListener(this);
		okButton.setActionCommand("ok");
		mainPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		mainPanel.add(okButton);
		mainPanel.add(Box.createRigidArea(new Dimension(0, 5)));

		//add back button
		JPanel backPanel = new JPanel();
		backPanel.setPreferredSize(new Dimension(800, 30));
		backPanel.setBackground(new Color(255, 255, 204));
		backPanel.setLayout(new BorderLayout());
		JButton backButton = new JButton("Back");
		backButton.setBackground(new Color(206, 207, 206));
		backButton.setForeground(new Color(49, 101, 49));
		backButton.setFont(new Font("Arial", Font.BOLD, 14));
		backButton.setPreferredSize(new Dimension(80, 30));
		backButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createLineBorder(new Color(49, 101, 49)), BorderFactory
				.createMatteBorder(0, 15, 0, 15, new Color(206, 207, 206))));
		backButton.addActionListener(this);
		backButton.setActionCommand("back");
		backPanel.add(backButton, BorderLayout.WEST);
		// The back button is added to the content pane itself rather than to mainPanel, so it
		// stays at the bottom edge, below the centred content.
		getContentPane().add(backPanel, BorderLayout.SOUTH);
	}

/*
 * add subpanels to main panel
 */

	private void insertSubpanels() {

		// Called before any of the heading, unit or first-data getters below are read, so
		// detection runs once, before any field is filled.
		asciiToVo.findHeadingUnit();
		JPanel displayPanel = new JPanel();
		displayPanel.setPreferredSize(new Dimension(800, 550));
		displayPanel.setBackground(new Color(255, 255, 204));
		mainPanel.add(displayPanel);

		// leave 25 px space on left
		displayPanel.add(Box.createRigidArea(new Dimension(25, 0)));

		JPanel mainSubPanel = new JPanel();
		mainSubPanel.setLayout(new BoxLayout(mainSubPanel, BoxLayout.Y_AXIS));
		mainSubPanel.setAlignmentX(LEFT_ALIGNMENT);
		mainSubPanel.setBackground(new Color(255, 255, 204));
		displayPanel.add(mainSubPanel);

		// leave 25 px space on right
		displayPanel.add(Box.createRigidArea(new Dimension(25, 0)));

		// Heading line subpanel
		JPanel subHeadPanel = new JPanel();
		subHeadPanel.setLayout(new BoxLayout(subHeadPanel, BoxLayout.Y_AXIS));
		mainSubPanel.add(subHeadPanel);

		JPanel subPanel1 = new JPanel();
		subPanel1.setBackground(new Color(255, 255, 204));
		subPanel1.setPreferredSize(new Dimension(750, 50));
		subHeadPanel.add(subPanel1);

		JLabel headingLine = new JLabel();
		headingLine.setBackground(new Color(255, 255, 204));
		headingLine.setForeground(new Color(99, 0, 0));
		headingLine.setFont(new Font("Arial", Font.BOLD, 15));
		headingLine.setText("Heading line:");
		// to make label appear at center
		JPanel headPanel = new JPanel();
		headPanel.setBackground(new Color(255, 255, 204));
		headPanel.setPreferredSize(new Dimension(120, 40));
		headPanel.setAlignmentY(CENTER_ALIGNMENT);
		headPanel.add(headingLine);
		subPanel1.add(headPanel);

		// put text field after 'Heading line' and the number of heading line
		JTextField headingField = new JTextField(20);
		// The number is also stored in headingLineNo, so the combo handler can put it back into
		// headingNoField later.
		headingLineNo = asciiToVo.getHeadingLineNo();
		headingField.setText(headingLineNo + ": " + asciiToVo.getHeadingLine());
		// user can't type text in this field
		headingField.setEditable(false);
		// text shown begins from start of text
		headingField.setCaretPosition(0);
		subPanel1.add(headingField);

		// leave a space of 5 pixel after text field
		subPanel1.add(Box.createRigidArea(new Dimension(5, 0)));

		// The item order must stay as it is: index 0 is "present" and index 1 is "absent", both
		// here and in actionPerformed.
		String listItems[] = { "Heading line present",
				"No heading line for the table" };
		combo1 = new JComboBox(listItems);
		combo1.addActionListener(this);
		subPanel1.add(combo1);

		// Unit line sub panel
		JPanel subPanel2 = new JPanel();
		subPanel2.setBackground(new Color(255, 255, 204));
		subPanel2.setPreferredSize(new Dimension(750, 50));
		subHeadPanel.add(subPanel2);

		JLabel unitLine = new JLabel();
		unitLine.setBackground(new Color(255, 255, 204));
		unitLine.setForeground(new Color(99, 0, 0));
		unitLine.setFont(new Font("Arial", Font.BOLD, 15));
		unitLine.setText("Unit line:   ");
		headPanel = new JPanel();
		headPanel.setBackground(new Color(255, 255, 204));
		headPanel.add(unitLine);
		headPanel.setAlignmentY(CENTER_ALIGNMENT);
		headPanel.setPreferredSize(new Dimension(120, 40));
		subPanel2.add(headPanel);

		JTextField unitField = new JTextField(20);
		unitLineNo = asciiToVo.getUnitLineNo();
		unitField.setText(unitLineNo + ": " + asciiToVo.getUnitLine());
		unitField.setEditable(false);
		unitField.setCaretPosition(0);
		subPanel2.add(unitField);
		subPanel2.add(Box.createRigidArea(new Dimension(5, 0)));

		listItems = new String[] { "    Unit line present",
				"No unit line for the table   " };
		combo2 = new JComboBox(listItems);
		combo2.addActionListener(this);
		subPanel2.add(combo2);

		// sub panel to display few lines from the file along
		JPanel subPanel3 = new JPanel();
		subPanel3.setBackground(new Color(255, 255, 204));
		subPanel3.setPreferredSize(new Dimension(750, 400));
		mainSubPanel.add(subPanel3);

		JPanel dataPanel = new JPanel();
		dataPanel.setLayout(new BoxLayout(dataPanel, BoxLayout.Y_AXIS));
		dataPanel.setAlignmentX(LEFT_ALIGNMENT);
		dataPanel.setBackground(new Color(255, 255, 204));
		dataPanel.setPreferredSize(new Dimension(145, 250));

		JLabel dataLabel1 = new JLabel();
		dataLabel1.setBackground(new Color(255, 255, 204));
		dataLabel1.setForeground(new Color(49, 101, 49));
		dataLabel1.setFont(new Font("Arial", Font.BOLD, 13));
		dataLabel1.setText("Heading  ");
		dataPanel.add(dataLabel1);

		JLabel dataLabel2 = new JLabel();
		dataLabel2.setBackground(new Color(255, 255, 204));
		dataLabel2.setForeground(new Color(49, 101, 49));
		dataLabel2.setFont(new Font("Arial", Font.BOLD, 13));
		dataLabel2.setText("Line No: ");
		dataPanel.add(dataLabel2);

		// chosen heading line number will be displayed in this text field
		// it can be changed also
		headingNoField = new JTextField(5);
		headingNoField.setText(Integer.toString(headingLineNo));
		dataPanel.add(headingNoField);
		dataPanel.add(Box.createRigidArea(new Dimension(0, 20)));

		JLabel dataLabel3 = new JLabel();
		dataLabel3.setBackground(new Color(255, 255, 204));
		dataLabel3.setForeground(new Color(49, 101, 49));
		dataLabel3.setFont(new Font("Arial", Font.BOLD, 13));
		dataLabel3.setText("Unit  ");
		dataPanel.add(dataLabel3);

		JLabel dataLabel4 = new JLabel();
		dataLabel4.setBackground(new Color(255, 255, 204));
		dataLabel4.setForeground(new Color(49, 101, 49));
		dataLabel4.setFont(new Font("Arial", Font.BOLD, 13));
		dataLabel4.setText("Line No: ");
		dataPanel.add(dataLabel4);

		unitNoField = new JTextField(5);
		unitNoField.setText(Integer.toString(unitLineNo));
		dataPanel.add(unitNoField);
		dataPanel.add(Box.createRigidArea(new Dimension(0, 20)));

		JLabel dataLabel5 = new JLabel();
		dataLabel5.setBackground(new Color(255, 255, 204));
		dataLabel5.setForeground(new Color(49, 101, 49));
		dataLabel5.setFont(new Font("Arial", Font.BOLD, 13));
		dataLabel5.setText("First data ");
		dataPanel.add(dataLabel5);

		JLabel dataLabel6 = new JLabel();
		dataLabel6.setBackground(new Color(255, 255, 204));
		dataLabel6.setForeground(new Color(49, 101, 49));
		dataLabel6.setFont(new Font("Arial", Font.BOLD, 13));
		dataLabel6.setText("Line No: ");
		dataPanel.add(dataLabel6);

		dataField = new JTextField(5);
		// Unlike the heading and unit numbers, the first data line number is not kept in a field,
		// so nothing restores it once the user has edited it.
		dataField.setText(Integer.toString(asciiToVo.getFirstDataLineNo()));
		dataPanel.add(dataField);
		dataPanel.add(Box.createRigidArea(new Dimension(0, 20)));

		subPanel3.add(dataPanel);

		// text area to display lines read from the file
		JTextArea dataArea = new JTextArea();
		dataArea.setEditable(false);
		JScrollPane dataScroll = new JScrollPane(dataArea);
		dataScroll.setPreferredSize(new Dimension(550, 380));
		// The loop stops at the first null entry and numbers the lines from 1; for example, {"a",
		// "b", null} shows "1:  a" and "2:  b".
		String dataLines[] = asciiToVo.readCommentAndDataLines();
		int i = 0;
		while (dataLines[i] != null) {
			dataArea.append((i + 1) + ":  " + dataLines[i++] + "\n");

		}
		subPanel3.add(dataScroll);
	}

	/**
	 * Only the visibility is changed, so a window hidden by hideDisplay() keeps its layout and the
	 * user's entries when it is shown again.
	 */
	public void display() {
		setVisible(true);
		pack();
		show();
	}

	/**
	 * Hides without disposing, so the Back and confirm screens can bring this same window back
	 * through display().
	 */
	public void hideDisplay() {
		setVisible(false);
	}

	public static void main(String[] args) {
	}

	/**
	 * Disposes only this window; the application keeps running, unlike the Exit menu item, which
	 * calls System.exit.
	 */
	public void windowClosing(WindowEvent e) {
		Window w = e.getWindow();
		w.setVisible(false);
		w.dispose();
	}

	public void windowClosed(WindowEvent e) {

	}

	public void windowIconified(WindowEvent e) {

	}

	public void windowOpened(WindowEvent e) {

	}

	public void windowDeiconified(WindowEvent e) {

	}

	public void windowActivated(WindowEvent e) {

	}

	public void windowDeactivated(WindowEvent e) {

	}

	/**
	 * Handles menu items and buttons by their action command, and the combo boxes by their source.
	 * The combo boxes fire with Swing's default "comboBoxChanged" command, so none of the string
	 * checks match them.
	 */
	public void actionPerformed(ActionEvent e) {

		// if user clicks on back button, it must go to previous window
		if ("back".equals(e.getActionCommand())) {
			hideDisplay();
			displayCommentLines.display();
		}

		//if user clicks on exit menu item, terminate application
		if ("exit".equals(e.getActionCommand())) {
			System.exit(0);
		}

		//If user clicks on menu item 'Main Menu', then screen 1 should be loaded
		if ("load".equals(e.getActionCommand())) {
			hideDisplay();
            _copt.displayWindow();
		}

		if ("about".equals(e.getActionCommand())) {
			String mesg = "This screen displays the heading and unit line with it's line number.\n";
			mesg += "The combo boxes shown allow you to select 'xx line not present' option \n";
			mesg += "in case the heading or unit line is absent.\n  ";
			mesg += "If the number of heading, unit or first data line is wrong, you can enter the corresponding\n";
			mesg += "numbers in text fields shown along with the original file.";
			mesg += "You can choose 'Main Menu' option in menu bar to load the first screen.\n";
			mesg += "You can click on 'exit' option in menu bar to terminate the application. \n";
			mesg += "You can click on 'back' button in the bottom to go back to previous screen.";
			JOptionPane.showMessageDialog(this, mesg, "About this screen",
					JOptionPane.INFORMATION_MESSAGE);
		}
		
		// Every field is parsed before any value is stored, so an error message followed by a
		// return leaves the AsciiToVo unchanged.
		if ("ok".equals(e.getActionCommand())) {
			int headNo = -1;
			int unitNo = -1;
			int firstDataNo = -1;

			try {
				// When "absent" (index 1) is selected, headNo keeps its -1 whatever the field
				// holds. For example, index 1 with "5" in the field gives -1, while index 0 with
				// "7" gives 7.
				if (combo1.getSelectedIndex() == 0) {
					// The text is trimmed, so " 3 " is taken as 3. Letters show an error and the
					// screen stays.
					if (headingNoField.getText() != null
							&& !"".equals(headingNoField.getText())) {
						headNo = Integer.parseInt(headingNoField.getText().trim());
					} else
						headNo = -1;
				}
				// Same rule as for the heading line: index 1 or an empty field gives -1, otherwise
				// the trimmed text is parsed.
				if (combo2.getSelectedIndex() == 0) {
					if (unitNoField.getText() != null
							&& !"".equals(unitNoField.getText()))
						unitNo = Integer.parseInt(unitNoField.getText().trim());
					else
						unitNo = -1;
				}
				// Unlike the heading and unit numbers, the first data line number has no -1
				// default, so a blank entry stops with an error message.
				if (dataField.getText() == null || "".equals(dataField.getText().trim())) {
					JOptionPane.showMessageDialog(this,
							"Please enter first data line no..", "Error",
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				firstDataNo = Integer.parseInt(dataField.getText().trim());
			} catch (NumberFormatException nfe) {
				JOptionPane.showMessageDialog(this,
						"Please enter a valid line no..", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			// set the values in asciiToVo and do further processing
			asciiToVo.setHeadingLineNo(headNo);
			asciiToVo.readHeadingLine();
			asciiToVo.setUnitLineNo(unitNo);
			asciiToVo.readUnitLine();
			asciiToVo.setFirstDataLineNo(firstDataNo);

			// make another window visible to check these values
			ConfirmHeadAndUnitLine confirmWindow = new ConfirmHeadAndUnitLine(
					asciiToVo, this, _copt);
			hideDisplay();
			confirmWindow.display();
		}

		// Changing the selection only rewrites the number field; nothing is stored in the
		// AsciiToVo until OK is pressed.
		if (e.getSource() == combo1) {
			if (combo1.getSelectedIndex() == 1) {
				// -1 means no heading line
				headingNoField.setText("-1");
			}
			if (combo1.getSelectedIndex() == 0) {
				headingNoField.setText(Integer.toString(headingLineNo));
			}
		}

		if (e.getSource() == combo2) {
			if (combo2.getSelectedIndex() == 1) {
				// -1 means no unit line
				unitNoField.setText("-1");
			}
			if (combo2.getSelectedIndex() == 0) {
				unitNoField.setText(Integer.toString(unitLineNo));
			}
		}
	}

}
