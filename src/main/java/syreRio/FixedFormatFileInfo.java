/*
 * Builds the window where the user confirms or edits the character positions of each column in a
 * fixed-width ASCII table. The constructor first has the AsciiToVo detect column positions and
 * data types and prepare display rows, then builds the Swing layout from that state. addTable
 * shows the sample rows under a character ruler and sets noOfCols, which addColumnPanel then uses
 * to lay out editable start/end fields. On OK, actionPerformed reads those fields back into a new
 * ColInfo, stores it on the AsciiToVo and opens DisplayMetadata; other buttons and menu items
 * switch to other screens or exit.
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
import javax.swing.DefaultCellEditor;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

import ixdaVan.AsciiToVo;
import ixdaVan.ColInfo;
import ixdaVan.MetadataTable;
import ixdaVan.MetadataTableRow;
import ixdaVan.SingleColInfo;
import ixdaVan.TableData;
import ixdaVan.TableDataRow;

/**
 * Frame for one step of the conversion; it handles its own button and menu actions and its own
 * window closing.
 */
public class FixedFormatFileInfo extends JFrame implements ActionListener,WindowListener
{
   private JPanel mainPanel=null;
   private JPanel mainSubPanel=null;
   private JPanel subPanel3=null;
   private JPanel subPanel4=null;
   /**
    * Shared conversion state; its column info is read here and replaced when OK succeeds.
    */
   private AsciiToVo asciiToVo=null;
   private ConfirmHeadAndUnitLine confirmHeadAndUnitLine=null;
   private JTextField textNoOfCols=null;
   /**
    * Per-table metadata and display rows from asciiToVo; both arrays are indexed together in
    * addTable.
    */
   private MetadataTable metaData[]=null;
   private TableData tabData[]=null;
   /**
    * Holds the JTable from the last pass of the loop in addTable.
    */
   private JTable table=null;
   /**
    * Set by addTable from the detected ColInfo and read afterwards by addColumnPanel and the OK
    * handler, so addTable must run first.
    */
   private int noOfCols=0;
   private ChooseOption _copt=null;
   /**
    * Start and end text fields in pairs, start at even index and end at the next odd one, one pair
    * per grid row.
    */
   private JTextField allColTxtField[];
JScrollPane panel3ScrollPane=null;

/**
 * The AsciiToVo calls run in this order so that metadata and display data exist before
 * setProperties builds the widgets that read them.
 */
public FixedFormatFileInfo(AsciiToVo asciiToVo,ConfirmHeadAndUnitLine confirmHeadAndUnitLine,ChooseOption copt)
{
   _copt=copt;
   this.asciiToVo=asciiToVo;
   this.confirmHeadAndUnitLine=confirmHeadAndUnitLine;

   asciiToVo.findColInfo();
   asciiToVo.findDataType();
   asciiToVo.setTableMetaData();
   metaData=asciiToVo.getMetaData();
   asciiToVo.generateDataForDisplay();
   tabData=asciiToVo.getDataForDisplay();

   setProperties();
}

/** Sets the properties of the main JFrame instance and adds its components. */
   public  void setProperties()
    {
	setTitle("Enter column information.");
      setSize(800,680);
	setLocation(80,10);
	setResizable(false);
	addWindowListener(this);
	// The content pane is cast to JComponent so a border can be set on it.
	JComponent contentPanel = (JComponent)getContentPane();
	Border outerBorder = BorderFactory.createCompoundBorder(
				 BorderFactory.createMatteBorder(20,0,20,0,new Color(206, 207, 156)),
				 BorderFactory.createLineBorder(new
				   Color(49,101,49)));
	contentPanel.setBorder(outerBorder);

	contentPanel.setBackground(new Color(255, 255, 204));
	mainPanel=new JPanel();
	// mainPanel fills the centre; the Back button is added to the south separately in
	// addComponents.
	contentPanel.add(mainPanel,BorderLayout.CENTER);
	mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
      mainPanel.setPreferredSize(new Dimension(800,650));
	mainPanel.setAlignmentX(JPanel.CENTER_ALIGNMENT);
	mainPanel.setBackground(new Color(255, 255, 204));
	addComponents();
    }

    /**
     * Builds the menu bar, heading and display area; each menu item and button sends an action
     * command that actionPerformed compares against.
     */
    public void addComponents()
    {
	JPanel menuPanel=new JPanel();
	menuPanel.setLayout(new BorderLayout());
	menuPanel.setBackground(new Color(156, 154, 99));
	JMenuBar menuBar=new JMenuBar();
	menuPanel.add(menuBar,BorderLayout.WEST);
	menuBar.setBackground(new Color(156, 154, 99));
	menuBar.setPreferredSize(new Dimension(600,20));
	JMenuItem loadMenu=new JMenuItem("Main Menu");
	loadMenu.setBackground(new Color(156, 154, 99));
	loadMenu.setForeground(Color.white);
	loadMenu.addActionListener(this);
	menuBar.add(loadMenu);
	loadMenu.setActionCommand("load");
	JMenu blankMenu1=new JMenu();
	blankMenu1.setBackground(new Color(156, 154, 99));
	menuBar.add(blankMenu1);
	JMenuItem exitMenu=new JMenuItem("Exit");
	exitMenu.setBackground(new Color(156, 154, 99));
	exitMenu.setForeground(Color.white);
	exitMenu.addActionListener(this);
	menuBar.add(exitMenu);
	exitMenu.setActionCommand("exit");
	JMenu blankMenu2=new JMenu();
	blankMenu2.setBackground(new Color(156, 154, 99));
	menuBar.add(blankMenu2);
	JMenuItem aboutMenu=new JMenuItem("About this screen");
	aboutMenu.setBackground(new Color(156, 154, 99));
	aboutMenu.setForeground(Color.white);
	aboutMenu.addActionListener(this);
	menuBar.add(aboutMenu);
	aboutMenu.setActionCommand("about");
	mainPanel.add(menuPanel);
	JPanel headPanel=new JPanel();
      headPanel.setPreferredSize(new Dimension(800,50));
	headPanel.setBackground(new Color(255, 255, 204));
	JLabel heading=new JLabel();
	heading.setBackground(new Color(255, 255, 204));
	heading.setForeground(new Color(49,101,49));
	heading.setFont(new Font("Arial",Font.BOLD,20));
	heading.setText("conVOT");
	headPanel.add(heading);
	mainPanel.add(headPanel);
	// Adds the table and column grid before the Back panel is added.
	addDisplayPanel();
	JButton backButton=new JButton("Back");
	backButton.setBackground(new Color(206, 207, 206));
	backButton.setForeground(new Color(49, 101, 49));
	backButton.setFont(new Font("Arial",Font.BOLD,14));
      backButton.setPreferredSize(new Dimension(80,30));
	backButton.setBorder((BorderFactory.createCompoundBorder(
				 BorderFactory.createLineBorder(new
				   Color(49, 101, 49)),BorderFactory.createMatteBorder(0,15, 0, 15, new  Color(206, 207, 206)))));
	backButton.addActionListener(this);
	backButton.setActionCommand("back");
	JPanel backPanel=new JPanel();
	backPanel.setBackground(new Color(255, 255, 204));
      backPanel.setLayout(new BorderLayout());
      backPanel.add(backButton,BorderLayout.WEST);
      // Added straight to the content pane, so Back stays below mainPanel.
      getContentPane().add(backPanel,BorderLayout.SOUTH);

    }

/**
 * Places mainSubPanel between two 50-pixel fixed gaps so it sits centred in the display panel.
 */
private void addDisplayPanel()
{
	JPanel displayPanel=new JPanel();
      displayPanel.setBackground(new Color(255, 255, 204));
      displayPanel.setPreferredSize(new Dimension(800,650));
	mainPanel.add(displayPanel);
      displayPanel.add(Box.createRigidArea(new Dimension(50,0)));
	mainSubPanel=new JPanel();
	mainSubPanel.setBackground(new Color(255, 255, 204));
	mainSubPanel.setPreferredSize(new Dimension(700,580));
	mainSubPanel.setLayout(new BoxLayout(mainSubPanel,BoxLayout.Y_AXIS));
	mainSubPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
	displayPanel.add(mainSubPanel);
	addComponentsToMainSubpanel();
      displayPanel.add(Box.createRigidArea(new Dimension(50,0)));
}

/**
 * Builds the vertical stack of sections: heading, column-count field, ruler, table, column grid,
 * then the OK and "No" buttons.
 */
public void addComponentsToMainSubpanel()
{
     JPanel subPanel1=new JPanel();
     subPanel1.setBackground(new Color(255, 255, 204));
     subPanel1.setLayout(new BoxLayout(subPanel1,BoxLayout.Y_AXIS));
     subPanel1.setPreferredSize(new Dimension(700,50));
     subPanel1.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
     mainSubPanel.add(subPanel1);
     JLabel heading1=new JLabel();
     heading1.setBackground(new Color(255, 255, 204));
     heading1.setForeground(new Color(99,0,0));
     heading1.setFont(new Font("Arial",Font.BOLD,15));
     heading1.setText("Ascii table file is a fixed format column file. ");
     subPanel1.add(heading1);
     JPanel subPanel2=new JPanel();
     subPanel2.setBackground(new Color(255, 255, 204));
     subPanel2.setPreferredSize(new Dimension(700,30));
     mainSubPanel.add(subPanel2);
     JLabel heading2=new JLabel();
     heading2.setBackground(new Color(255, 255, 204));
     heading2.setForeground(new Color(99,0,0));
     heading2.setFont(new Font("Arial",Font.BOLD,17));
     heading2.setText("Number of columns:");
     subPanel2.add(heading2);
     subPanel2.add(Box.createRigidArea(new Dimension(20,0)));
     textNoOfCols=new JTextField(5);
     subPanel2.add(textNoOfCols);
     // Filled with the detected count; the OK handler reads this value as the cap on how many
     // columns to accept.
     textNoOfCols.setText(Integer.toString(asciiToVo.getNoOfCols()));
      
     subPanel3=new JPanel();
     subPanel3.setBackground(new Color(255, 255, 204));
     subPanel3.setLayout(new BoxLayout(subPanel3,BoxLayout.Y_AXIS));
     subPanel3.setAlignmentX(JPanel.CENTER_ALIGNMENT);
     mainSubPanel.add(subPanel3);
     // Must run before addColumnPanel because it sets noOfCols, which sizes the grid.
     addTable();
    
     subPanel4=new JPanel();
     subPanel4.setBackground(new Color(255, 255, 204));
     subPanel4.setLayout(new BoxLayout(subPanel4,BoxLayout.Y_AXIS));
     subPanel4.setAlignmentX(JPanel.CENTER_ALIGNMENT);
     mainSubPanel.add(subPanel4);
    
     mainSubPanel.add(Box.createRigidArea(new Dimension(0,10)));
     // Fills subPanel4 with the start/end fields using noOfCols and the detected ColInfo.
     addColumnPanel();
     JPanel subPanel5=new JPanel();
     subPanel5.setBackground(new Color(255, 255, 204));
     subPanel5.setPreferredSize(new Dimension(700,30));
     mainSubPanel.add(subPanel5);
     JButton  okButton=new JButton("OK");
     okButton.setBackground(new Color(206, 207, 206));
     okButton.setForeground(new Color(99, 0, 0));
     okButton.setFont(new Font("Arial",Font.BOLD,17));
     okButton.setBorder((BorderFactory.createCompoundBorder(
				 BorderFactory.createLineBorder(new
				   Color(49, 101, 49)),BorderFactory.createMatteBorder(0,15, 0, 15, new  Color(206, 207, 206)))));
     okButton.addActionListener(this);
     okButton.setActionCommand("ok");
     subPanel5.add(okButton);
     subPanel5.add(Box.createRigidArea(new Dimension(25,0)));
     JButton  noButton=new JButton("No, It's a delimeted column file.");
     noButton.setBackground(new Color(206, 207, 206));
     noButton.setForeground(new Color(99, 0, 0));
     noButton.setFont(new Font("Arial",Font.BOLD,17));
     noButton.setBorder((BorderFactory.createCompoundBorder(
				 BorderFactory.createLineBorder(new
				   Color(49, 101, 49)),BorderFactory.createMatteBorder(0,15, 0, 15, new  Color(206, 207, 206)))));
     noButton.addActionListener(this);
     noButton.setActionCommand("no");
     subPanel5.add(noButton);

}

/**
 * For each metadata table, builds a read-only preview grid from the display rows and sizes each
 * column by the character width of its detected position range.
 */
public void addTable()
{
   for(int i=0; i<metaData.length; i++) 
    {
    	   MetadataTable singleTable=metaData[i];
          MetadataTableRow allRows[]=singleTable.getRows();
         
          // A row with a null column name leaves a null header entry.
          String actColNames[]=new String[allRows.length];
            for(int j=0; j<allRows.length; j++)
           {
           	   MetadataTableRow singleRow=allRows[j];
          	      if(singleRow.getColName()!=null)
          	      actColNames[j]=singleRow.getColName();
           }
         TableData singleTableData=tabData[i];
         FFTableModel tabDataModel=new FFTableModel();
	    int  noOfDisplayRows=0;
	    // With no asciiToVo the table has zero rows.
	    if(asciiToVo!=null) noOfDisplayRows=asciiToVo.getNoOfDisplayRows();
	    tabDataModel.initiallize(noOfDisplayRows,allRows.length);
          tabDataModel.setColNames(actColNames);
          table=new JTable(tabDataModel);
          TableDataRow allRow[]=singleTableData.getTableData();
         // Expects the table data to have at least noOfDisplayRows rows; each row fills only as
         // many cells as it reports columns.
         for(int j=0; j<noOfDisplayRows; j++)    
          {
                String data[]=allRow[j].getData();
                for(int k=0; k<allRow[j].getNoOfCols(); k++)
          	      {
          		      table.setValueAt(data[k],j,k);
          	      }
          }
	ColInfo tabColInfo=asciiToVo.getColInfo();
	// Taken from the shared ColInfo, not from this table's metadata, so every pass uses the same
	// count.
	noOfCols=tabColInfo.getNoOfCols();
	SingleColInfo allCols[]=tabColInfo.getCols();
	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	int totalWidth=0;
	for(int j=0; j<noOfCols; j++)
	{
		TableColumn tabColumn=table.getColumnModel().getColumn(j);
		String osName=System.getProperty("os.name");
		int colWidth=0;
		// Width is character count times pixels per character: 8 on systems whose name has no
		// "win", otherwise 7; a column from 0 to 9 is 10 characters, 80 or 70 pixels.
		if(osName.indexOf("win") < 0 && osName.indexOf("Win") < 0 && osName.indexOf("WIN") < 0){
		    colWidth=(allCols[j].getEndPos()-allCols[j].getStartPos()+1)*8;
		}
		else {
		   colWidth=(allCols[j].getEndPos()-allCols[j].getStartPos()+1)*7;
		}
		tabColumn.setPreferredWidth(colWidth);
	       totalWidth+=colWidth;
	}

	JScrollPane tableScrollPane=new JScrollPane(table);
	
	// Two non-editable rows act as a character-position ruler: the first marks every tenth
	// position and the second repeats the digits 0 to 9, so table contents can be matched to the
	// offsets typed below.
	JTextField heading1=new JTextField();
	heading1.setBackground(new Color(255, 255, 204));
	heading1.setEditable(false);
	heading1.setCaretPosition(0);
	heading1.setText("_________10________20________30________40________50________60________70________80________90_______100_______110_______120_______130_______140_______150_______160_______170_______180_______190_______200");
	JPanel headPanel1=new JPanel();
	headPanel1.setLayout(new BorderLayout());
	headPanel1.setBackground(new Color(255, 255, 204));
	headPanel1.add(heading1,BorderLayout.WEST);
	subPanel3.add(headPanel1);

	JTextField heading2=new JTextField();
	heading2.setBackground(new Color(255, 255, 204));
	heading2.setEditable(false);
	heading2.setCaretPosition(0);
	heading2.setText("012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890");
	JPanel headPanel2=new JPanel();
	headPanel2.setLayout(new BorderLayout());
	headPanel2.setBackground(new Color(255, 255, 204));
	headPanel2.add(heading2,BorderLayout.WEST);
	subPanel3.add(headPanel2);


	// The scroll pane goes into mainSubPanel directly, after subPanel3 with the ruler.
	mainSubPanel.add(tableScrollPane);
	subPanel3.add(Box.createRigidArea(new Dimension(0,15)));
   }
}

/**
 * Makes cells of Integer columns use a WholeNumberField whose edited value is returned as an
 * Integer.
 */
private  void setUpIntegerEditor(JTable table)
{
    final WholeNumberField integerField = new WholeNumberField(0, 5);
    integerField.setHorizontalAlignment(WholeNumberField.RIGHT);

    DefaultCellEditor integerEditor = new DefaultCellEditor(integerField)
                                          {
                                           // Override DefaultCellEditor's getCellEditorValue method
                                           // to return an Integer, not a String:

                                          public Object getCellEditorValue()
                                          {
                                            return new Integer(integerField.getValue());
                                          }
                                        };

    // Applies only to columns whose model reports Integer as their class.
    table.setDefaultEditor(Integer.class, integerEditor);
}

/**
 * Builds one row of start/end fields per detected column plus five spare rows, inside a 250-pixel
 * scroll pane.
 */
private void addColumnPanel()
{
   JPanel colPanel=new JPanel();
   colPanel.setLayout(new BoxLayout(colPanel,BoxLayout.Y_AXIS));
   colPanel.setAlignmentX(JPanel.CENTER_ALIGNMENT);
   colPanel.setBackground(new Color(255, 255, 204));
   JScrollPane colScrollPane=new JScrollPane(colPanel);
   colScrollPane.setPreferredSize(new Dimension(700,250));
   subPanel4.add(colScrollPane);
   ColInfo tabColInfo=asciiToVo.getColInfo();
   SingleColInfo allCols[]=tabColInfo.getCols();
   // Positions are laid out contiguously from 0, not copied from the detected start positions.
   int startPos=0;
   // Five spare rows at two fields each give room to add columns.
   allColTxtField=new JTextField[(noOfCols+5)*2];
   int startEndCntr=0;
   for(int j=0; j<noOfCols; j++)
    {
    	 JPanel oneColPanel=new JPanel();
    	 colPanel.add(oneColPanel);
    	 oneColPanel.setBackground(new Color(255, 255, 204));
         // Width here is end minus start without the +1, so the shown end is the last character of
         // the column.
         int actColWidth=allCols[j].getEndPos()-allCols[j].getStartPos();
         JLabel heading1=new JLabel();
         heading1.setBackground(new Color(255, 255, 204));
         heading1.setForeground(new Color(99, 0, 0));
         heading1.setFont(new Font("Arial",Font.BOLD,13));
         heading1.setText("Column"+(j+1)+" starts at:");
         oneColPanel.add(heading1);
         oneColPanel.add(Box.createRigidArea(new Dimension(20,0)));
         JTextField startPosField=new JTextField(5);
         startPosField.setText(Integer.toString(startPos));
         allColTxtField[startEndCntr++]=startPosField;
         oneColPanel.add(startPosField);
         // Example: detected columns 0..9 and 10..14 give widths 9 and 4, shown as 0..9 then
         // 10..14; a first column detected at 2..5 is shown as 0..3.
         int endPos=startPos+actColWidth;
         JLabel heading2=new JLabel();
         heading2.setBackground(new Color(255, 255, 204));
         heading2.setForeground(new Color(99, 0, 0));
         heading2.setFont(new Font("Arial",Font.BOLD,13));
         heading2.setText("Column"+(j+1)+" ends at:");
         oneColPanel.add(heading2);
         oneColPanel.add(Box.createRigidArea(new Dimension(20,0)));
         JTextField endPosField=new JTextField(5);
         endPosField.setText(Integer.toString(endPos));
         allColTxtField[startEndCntr++]=endPosField;
         oneColPanel.add(endPosField);
         // The next column starts just after this one ends, so gaps between detected columns are
         // closed.
         startPos=endPos+1;
     }
     // Spare rows start at -1, which the OK handler treats as the end of input.
     for(int j=noOfCols; j<noOfCols+5; j++)
     {
     	 JPanel oneColPanel=new JPanel();
     	 colPanel.add(oneColPanel);
     	 oneColPanel.setBackground(new Color(255, 255, 204));
         JLabel heading1=new JLabel();
         heading1.setBackground(new Color(255, 255, 204));
         heading1.setForeground(new Color(99, 0, 0));
         heading1.setFont(new Font("Arial",Font.BOLD,13));
         heading1.setText("Column"+(j+1)+"starts at:");
         oneColPanel.add(heading1);
         oneColPanel.add(Box.createRigidArea(new Dimension(20,0)));
         JTextField startPosField=new JTextField(5);
         startPosField.setText("-1");
         allColTxtField[startEndCntr++]=startPosField;
         oneColPanel.add(startPosField);
         JLabel heading2=new JLabel();
         heading2.setBackground(new Color(255, 255, 204));
         heading2.setForeground(new Color(99, 0, 0));
         heading2.setFont(new Font("Arial",Font.BOLD,13));
         heading2.setText("Column"+(j+1)+"ends at:");
         oneColPanel.add(heading2);
         oneColPanel.add(Box.createRigidArea(new Dimension(20,0)));
         JTextField endPosField=new JTextField(5);
         endPosField.setText("-1");
         allColTxtField[startEndCntr++]=endPosField;
        oneColPanel.add(endPosField);
     }

}

  /******display the current instance of JFrame**********/
  public void display()
  {
    // Sized by pack from the preferred sizes set on the panels.
    setVisible(true);
    pack();
    show();
  }

  /*****hides the current instance of JFrame*************/
  public  void hideDisplay()
  {
    setVisible(false);
  }

  public static void main(String args[])
  {
  }

  /**
   * Closes this window only; the application keeps running.
   */
  public void windowClosing(WindowEvent e)
  {
     Window window=e.getWindow();
     window.setVisible(false);
     window.dispose();
  }

  public void windowClosed(WindowEvent we){}
  public void windowIconified(WindowEvent we){}
  public void windowOpened(WindowEvent we){}
  public void windowDeiconified(WindowEvent we){}
  public void windowActivated(WindowEvent we){}
  public void windowDeactivated(WindowEvent we){}
  /**
   * Dispatches on the action command; each command is tested on its own, so only the matching
   * block runs.
   */
  public void actionPerformed(ActionEvent e)
  {
   if("back".equals(e.getActionCommand()))
   {
   	   hideDisplay();
   	   confirmHeadAndUnitLine.display();

   }
   if("ok".equals(e.getActionCommand()))
   {
   	int startPos;
   	int endPos;
   	ColInfo colData=new ColInfo();
   	// Sized to the grid's full capacity; entries not filled from the fields keep -1 for all
   	// positions.
   	SingleColInfo allCols[]=new SingleColInfo[noOfCols+5];
    	for(int i=0; i<noOfCols+5; i++ )
	 {
	 	allCols[i]=new SingleColInfo();
	  	allCols[i].setPrevStartPos(-1);
          	allCols[i].setPrevEndPos(-1);
           	allCols[i].setStartPos(-1);
          	allCols[i].setEndPos(-1);
	 }
	int i=0;
 	int colCount=0;
 	int flag=0;
 	// Reads the grid two fields at a time, start then end, in the order addColumnPanel filled
 	// allColTxtField. The first pair holding -1 in either field ends the input, so later rows are
 	// ignored, and so are the rows past the 'Number of columns' field. Every field read must hold
 	// an integer, or an error is shown and this window stays open.
 	try {
 	// A non-numeric column count is reported the same way as a bad position field and the window
 	// stays open.
 	int maxCols=Integer.parseInt(textNoOfCols.getText().trim());
 	startPos =Integer.parseInt((allColTxtField[i++]).getText().trim());
	endPos =Integer.parseInt((allColTxtField[i++]).getText().trim());
 	while(startPos!=-1 && endPos!=-1 )
	  {
	   	// The count field caps the columns read; for example a count of 2 keeps only the first two
	   	// pairs even if more rows are filled, and 0 or less keeps none.
	   	if(colCount>=noOfCols+5 || colCount>=maxCols)  break;
          	allCols[colCount].setStartPos(startPos);
              allCols[colCount].setEndPos(endPos);
              // the last pair of fields has no following pair to read
              if(i<allColTxtField.length)
                 {
           	   startPos =Integer.parseInt((allColTxtField[i++]).getText().trim());
   	           endPos =Integer.parseInt((allColTxtField[i++]).getText().trim());
                 }
              else
                 {
                   startPos=-1;
                   endPos=-1;
                 }
                   // Each next start must be past the previous end: after a column 0..9, a start
                   // of 8 fails here, 9 fails in the equal case below, and 10 is accepted.
                   if(startPos!=-1&&endPos!=-1 && startPos<allCols[colCount].getEndPos())
                     {
                 		// colCount+2 is the 1-based number of the column that failed.
                 		String errMess="Starting position of column"+(colCount+2)+" is less than end position of previous column";
				JOptionPane.showMessageDialog(this,errMess,"Error",JOptionPane.ERROR_MESSAGE);
                 		flag=1;
                 		break;
                  	}
                   else
                        if(startPos!=-1&&endPos!=-1 && startPos==allCols[colCount].getEndPos())
                     		{
                      		   String errMess="Starting position of column"+(colCount+2)+" is equal to end position of previous column";
				   JOptionPane.showMessageDialog(this,errMess,"Error",JOptionPane.ERROR_MESSAGE);
                      		   flag=1;
                       		   break;
                    		}

            colCount++;
     }
 	} catch(NumberFormatException nfe) {
 		JOptionPane.showMessageDialog(this,"Please enter numbers in the column fields..","Error",JOptionPane.ERROR_MESSAGE);
 		return;
 	}
    // Only when no overlap error was found; after an error nothing is stored and this window stays
    // open.
    if(flag==0)
    {
      // The count is stored on both asciiToVo and the new ColInfo, while the array keeps its full
      // length with -1 entries beyond the count.
      asciiToVo.setNoOfCols(colCount);
      colData.setNoOfCols(colCount);
      colData.setCols(allCols);
      asciiToVo.setColInfo(colData);
      // The next screen gets this frame as a reference, with null for the other two screens.
      DisplayMetadata displayMetadata=new DisplayMetadata(asciiToVo,null,null,this,_copt);
      hideDisplay();
      displayMetadata.display();
   }
  }
   if("no".equals(e.getActionCommand()))
   {
        /*****the table is not laid out in fixed width column format so start the delimeted checker*****/
        DelimetedColFileInfo delimetedColFileInfo=new DelimetedColFileInfo(asciiToVo,confirmHeadAndUnitLine,_copt);
        asciiToVo.setTableType(1);
        hideDisplay();
        delimetedColFileInfo.display();
   }
   if("exit".equals(e.getActionCommand())){
   	// Ends the whole process at once.
   	System.exit(0);
   }
   if("load".equals(e.getActionCommand()))
   {
	hideDisplay();
	// Hides this window and shows the first screen through the ChooseOption passed to the
	// constructor.
	_copt.displayWindow();	
   }
   if("about".equals(e.getActionCommand()))
   {
	// Help text shown in an information dialog; it describes this screen's fields, buttons and
	// menu items.
	String mesg="The software has detected that this ASCII file is a fixed format\n";
	mesg+="column file where each column has some fixed width. \n";
	mesg+="The software has detected the widths of each column which can be seen\n";
	mesg+="in the text boxes below and confirmed by looking at the table and the ruler \n";
	mesg+="above the table. \n";
	mesg+="One can change the widths of the columns by entering new values in the text fields.\n";
	mesg+="You can change the number of columns by entering new value in the text box titled \n";
	mesg+="'Number of columns'. \n";
	mesg+="If you think that this is not a fixed width file, but is a file where columns have \n";
	mesg+="delimiters in between them, you can click on the 'no, it's a delimited column file' button.\n";
	mesg+="You can choose 'Main Menu' option in menu bar to load the first screen.\n";
	mesg+="You can click on 'exit' option in menu bar to terminate the application. \n";
	mesg+="You can click on 'back' button in the bottom to go back to previous screen.";
       JOptionPane.showMessageDialog(this,mesg,"About this screen",JOptionPane.INFORMATION_MESSAGE);
   }
  }
}
