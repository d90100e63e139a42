/*
 * Shows the metadata of every field of every table in editable JTables, using an AsciiToVo
 * converter when one is given and otherwise the FitsToVo held by the FITS file screen. The
 * constructor asks the converter to build its metadata. Show VOTable and Save VOTable first copy
 * the table cells back into the same MetadataTableRow objects and hand the array back to the
 * converter. They then call its generateFinalVOTable with flag 1 into a byte buffer for the text
 * area, or with flag 0 into a chosen file; FitsToVo limits flag 1 to the first 20 rows of each
 * table. Back shows whichever previous screen was passed in as non-null.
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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

import ixdaVan.AsciiToVo;
import ixdaVan.FitsToVo;
import ixdaVan.MetadataTable;
import ixdaVan.MetadataTableRow;

/**
 *  This screen shows the metadata of each field of the table(s), which the user may
 * edit, shows the VOTable of the first rows and saves the whole table as a VOTable file.
 */

public class DisplayMetadata extends JFrame implements ActionListener, WindowListener
{
    /**
     * Header of each metadata JTable. The indexes 0 to 7 used when filling and reading the cells
     * follow this order.
     */
    private static final String[] COL_NAMES = { "Column No", "Name", "Datatype", "Width",
                                                "Precision", "ArraySize", "UCD", "Unit" };
    private JPanel mainPanel=null;
    private AsciiToVo asciiToVo=null; // converter of an ASCII file, null for a FITS file
    /**
     * Taken from selectFitsFile in the constructor when asciiToVo is null.
     */
    private FitsToVo fitsToVo=null;   // converter of a FITS file
    // the previous screen is the one of these that is not null
    private DelimetedColFileInfo delimetedColFileInfo=null;
    private SelectFitsFile selectFitsFile=null;
    private FixedFormatFileInfo fixedFormatFileInfo=null;
    private ChooseOption chooseOption=null;
    /**
     * The array returned by the converter's getMetaData. copyMetadata edits its rows in place and
     * passes the same array back.
     */
    private MetadataTable metaData[]=null;
    private JTable tables[]=null; // one table per element of metaData
    /**
     * Receives the VOTable text built by Show VOTable.
     */
    private JTextArea voTableArea=null;

    /**
     * When aVo is null, selectFits must be non-null, because the FITS converter is fetched from
     * it.
     */
    public DisplayMetadata(AsciiToVo aVo,DelimetedColFileInfo delimeted,SelectFitsFile selectFits,
                           FixedFormatFileInfo fixedFormat,ChooseOption copt)
    {
        asciiToVo = aVo;
        delimetedColFileInfo = delimeted;
        selectFitsFile = selectFits;
        fixedFormatFileInfo = fixedFormat;
        chooseOption = copt;
        if(asciiToVo != null)
        {
            // the previous screen may have changed the columns
            asciiToVo.findDataType( );
            asciiToVo.setTableMetaData( );
            asciiToVo.generateDataForDisplay( );
            metaData = asciiToVo.getMetaData( );
        }
        else
        {
            // FitsToVo.setTableMetaData builds a new metadata array from the FITS headers each
            // time. Edits made on an earlier DisplayMetadata for the same file are therefore not
            // kept.
            fitsToVo = selectFitsFile.getFitsToVo( );
            fitsToVo.setTableMetaData( );
            metaData = fitsToVo.getMetaData( );
        }
        setProperties( );
    }

    private void setProperties( )
    {
        setTitle("Display Metadata.");
        setLocation(80,10);
        setResizable(false);
        addWindowListener(this);
        JComponent panel1 = (JComponent)getContentPane( );
        Border outerBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(20,0,20,0,new Color(206,207,156)),
                                                                BorderFactory.createLineBorder(new Color(49,101,49)));
        panel1.setBorder(outerBorder);
        panel1.setBackground(new Color(255,255,204));
        mainPanel = new JPanel( );
        panel1.add(mainPanel,BorderLayout.CENTER);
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
        headPanel.setPreferredSize(new Dimension(800,40));
        headPanel.setBackground(new Color(255,255,204));
        JLabel heading = new JLabel( );
        heading.setBackground(new Color(255,255,204));
        heading.setForeground(new Color(49,101,49));
        heading.setFont(new Font("Arial", Font.BOLD, 20));
        heading.setText("conVOT");
        headPanel.add(heading);
        mainPanel.add(headPanel);

        // one editable table per table of the file, one row per field
        JPanel tablePanel = new JPanel( );
        tablePanel.setLayout(new BoxLayout(tablePanel,BoxLayout.Y_AXIS));
        tablePanel.setBackground(new Color(255,255,204));
        // One labelled, scrollable JTable per element of metaData, numbered from Table 1.
        tables = new JTable[metaData.length];
        for(int i=0; i < metaData.length; i++)
        {
            MetadataTableRow allRows[] = metaData[i].getRows( );
            // Column 0 (Column No) is read-only. copyMetadata never reads it, so the column number
            // stays as the converter set it.
            DefaultTableModel model = new DefaultTableModel(COL_NAMES,allRows.length)
                                      {
                                          public boolean isCellEditable(int row,int col)
                                          {
                                              return col != 0;
                                          }
                                      };
            // Row j of the model shows allRows[j]. copyMetadata relies on this to write row j back
            // to the same object; a null value gives an empty cell.
            for(int j=0; j < allRows.length; j++)
            {
                model.setValueAt(new Integer(allRows[j].getColNo( )),j,0);
                model.setValueAt(allRows[j].getColName( ),j,1);
                model.setValueAt(allRows[j].getDataType( ),j,2);
                model.setValueAt(allRows[j].getWidth( ),j,3);
                model.setValueAt(allRows[j].getPrecision( ),j,4);
                model.setValueAt(allRows[j].getArraySize( ),j,5);
                model.setValueAt(allRows[j].getUcd( ),j,6);
                model.setValueAt(allRows[j].getUnit( ),j,7);
            }
            tables[i] = new JTable(model);
            JLabel tableLabel = new JLabel("Table "+(i+1));
            tableLabel.setForeground(new Color(99,0,0));
            tableLabel.setFont(new Font("Arial", Font.BOLD, 15));
            tablePanel.add(tableLabel);
            JScrollPane sp = new JScrollPane(tables[i]);
            sp.setPreferredSize(new Dimension(700,150));
            tablePanel.add(sp);
        }
        // Each JTable has its own 150-pixel-high scroll pane, and this outer scroll pane scrolls
        // across all of them.
        JScrollPane tableScroll = new JScrollPane(tablePanel);
        tableScroll.setPreferredSize(new Dimension(750,250));
        mainPanel.add(tableScroll);

        JPanel buttonPanel = new JPanel( );
        buttonPanel.setBackground(new Color(255,255,204));
        buttonPanel.add(createButton("Show VOTable","show"));
        buttonPanel.add(Box.createRigidArea(new Dimension(25,0)));
        buttonPanel.add(createButton("Save VOTable","save"));
        mainPanel.add(buttonPanel);

        voTableArea = new JTextArea( );
        voTableArea.setEditable(false);
        JScrollPane voScroll = new JScrollPane(voTableArea);
        voScroll.setPreferredSize(new Dimension(750,250));
        mainPanel.add(voScroll);

        JPanel backPanel = new JPanel( );
        backPanel.setPreferredSize(new Dimension(800,30));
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
        getContentPane( ).add(backPanel,BorderLayout.SOUTH);
    }

    /**
     * Shared style for the Show and Save buttons; the command string routes the click to
     * actionPerformed.
     */
    private JButton createButton(String text,String command)
    {
        JButton button = new JButton(text);
        button.setBackground(new Color(206,207,206));
        button.setForeground(new Color(99,0,0));
        button.setFont(new Font("Arial", Font.BOLD, 17));
        button.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),
                                                            BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206))));
        button.addActionListener(this);
        button.setActionCommand(command);
        return button;
    }

    /**
     *  Copies the cells of the tables back into the metadata, an empty cell as null,
     * and hands the metadata to the converter.
     */
    private void copyMetadata( )
    {
        for(int i=0; i < tables.length; i++)
        {
            // A cell still being typed in holds its new value only in the editor. Stopping the
            // edit writes it to the model, so the value is not lost.
            if(tables[i].isEditing( ))
                tables[i].getCellEditor( ).stopCellEditing( );
            MetadataTableRow allRows[] = metaData[i].getRows( );
            for(int j=0; j < allRows.length; j++)
            {
                // Every editable column is copied back, and an empty cell becomes null. For
                // FitsToVo, a null array size on a "char" field is written as "*".
                allRows[j].setColName(getCell(tables[i],j,1));
                allRows[j].setDataType(getCell(tables[i],j,2));
                allRows[j].setWidth(getCell(tables[i],j,3));
                allRows[j].setPrecision(getCell(tables[i],j,4));
                allRows[j].setArraySize(getCell(tables[i],j,5));
                allRows[j].setUcd(getCell(tables[i],j,6));
                allRows[j].setUnit(getCell(tables[i],j,7));
            }
        }
        // For FitsToVo this array becomes the metadata that generateFinalVOTable writes as the
        // FIELD elements.
        if(asciiToVo != null)
            asciiToVo.setMetaData(metaData);
        else
            fitsToVo.setMetaData(metaData);
    }

    /**
     * Reads through the model, so col matches COL_NAMES even if the user has dragged view columns
     * into another order. A cell holding "" gives null, while " " is returned as is, without
     * trimming.
     */
    private String getCell(JTable table,int row,int col)
    {
        Object value = table.getModel( ).getValueAt(row,col);
        if(value == null || value.toString( ).equals(""))
            return null;
        return value.toString( );
    }

    /**
     * Writes with whichever converter this screen was built for. Flag 1 is used for the preview
     * and flag 0 for the saved file.
     */
    private void generateFinalVOTable(OutputStream stream,int flag)
    {
        if(asciiToVo != null)
            asciiToVo.generateFinalVOTable(stream,flag);
        else
            fitsToVo.generateFinalVOTable(stream,flag);
    }

    public void display( )
    {
        setVisible(true);
        pack( );
        show( );
    }

    /**
     * Only hides the frame, so the previous screen's Back can show it again with its edits.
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
        // Only this window is closed and the JVM keeps running.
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

    public void actionPerformed(ActionEvent ae)
    {
        if("show".equals(ae.getActionCommand( )))
        {
            // Edits are copied first so that the preview uses them. A new buffer on each click
            // means the text area shows only this run, and the caret at 0 scrolls it to the top.
            copyMetadata( );
            ByteArrayOutputStream stream = new ByteArrayOutputStream( );
            generateFinalVOTable(stream,1);
            voTableArea.setText(stream.toString( ));
            voTableArea.setCaretPosition(0);
        }
        if("save".equals(ae.getActionCommand( )))
        {
            // The metadata is copied before the dialog, so the edits reach the converter even when
            // the user cancels.
            copyMetadata( );
            JFileChooser chooser = new JFileChooser( );
            if(chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
                return;
            File file = chooser.getSelectedFile( );
            try
            {
                // An existing file at the chosen path is overwritten without asking.
                FileOutputStream fos = new FileOutputStream(file);
                // Flag 0 writes all rows of every table.
                generateFinalVOTable(fos,0);
                fos.close( );
                JOptionPane.showMessageDialog(this,"VOTable saved in file "+file.getPath( ),"Saved",JOptionPane.INFORMATION_MESSAGE);
            }
            catch(IOException e)
            {
                System.out.println(e);
                JOptionPane.showMessageDialog(this,"Could not write file "+file.getPath( ),"Error",JOptionPane.ERROR_MESSAGE);
            }
        }
        if("back".equals(ae.getActionCommand( )))
        {
            // Previous screens are checked in a fixed order: delimited, then FITS, and fixed
            // format only when both are null.
            hideDisplay( );
            if(delimetedColFileInfo != null)
                delimetedColFileInfo.display( );
            else if(selectFitsFile != null)
                selectFitsFile.display( );
            else
                fixedFormatFileInfo.display( );
        }
        if("load".equals(ae.getActionCommand( )))
        {
            hideDisplay( );
            // Returns to the first screen; this frame is hidden, not disposed.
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
            String mesg = "This screen shows the metadata of each field of the table: its name, datatype,\n";
            mesg += "width, precision, array size, UCD and unit. You can change them in the table.\n";
            mesg += "'Show VOTable' shows the VOTable of the first rows of the table below it.\n";
            mesg += "'Save VOTable' writes the VOTable of the whole table to a file you choose.\n";
            mesg += "You can choose 'Main Menu' option in menu bar to load the first screen.\n";
            mesg += "You can click on 'exit' option in menu bar to terminate the application. \n";
            mesg += "You can click on 'back' button in the bottom to go back to previous screen.";
            JOptionPane.showMessageDialog(this,mesg,"About this screen",JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
