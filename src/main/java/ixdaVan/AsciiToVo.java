package ixdaVan;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.JOptionPane;

import voi.vowrite.VOTable;
import voi.vowrite.VOTableField;
import voi.vowrite.VOTableResource;
import voi.vowrite.VOTableStreamWriter;
import voi.vowrite.VOTableTable;

/**
 * Converts a delimited or fixed-width ASCII table to VOTable. The methods share state through
 * fields, and each reads fields that earlier ones set, which gives the order:
 * findNoOfCommentLines, findHeadingUnit, findTableType, findNoOfCols_delim or findColInfo,
 * findDataType, setTableMetaData, generateDataForDisplay, then generateFinalVOTable.
 */
public class AsciiToVo
{
    private String _asciiFileName;
    private URL _asciiFileUrl;
    private BufferedReader _br;
    private VOTableStreamWriter _voWrite;
    private int _noOfCommentLines;
    private int _errorNum;
    /**
     * -1 until findHeadingUnit sets them. The values count non-blank lines from 1.
     */
    private int _headingLineNo = -1; // heading line number
    private int _unitLineNo = -1;    // unit line number
    private int _firstDataLineNo = -1;
    private String _headingLine = null;
    private String _unitLine = null;
    private String[] _dataLines;
    private ColInfo _colData;
    private dtType[] _colDataType;
    private MetadataTable[] _tabMetaData;
    private TableData[] _tabData;
    private int _noOfDisplayRows;
    /**
     * Once set to 1 it is never cleared.
     */
    private int _truncateFlag = 0;
    private String[] _CommentAndDataLines;
    private int _tableType;
    private int _noOfCols;
    /**
     * '0' means no delimiter was found.
     */
    private char _delimeter;

    /** 
     * Constructor 1 
     * @param AsciiFileName the name of the AscII file
     */
    public AsciiToVo(String AsciiFileName)
    {
        // The reader opened here serves only findNoOfCommentLines, which closes it; every later
        // reader reopens the file or URL from the start. Failures are kept in _errorNum instead of
        // thrown: 1 for file not found, 3 for I/O error, 4 when input ends before a non-comment
        // line. If opening fails, _br stays null.
        _asciiFileName = AsciiFileName;
        _asciiFileUrl = null;
        _voWrite = null;
        _errorNum = 0;
        _noOfCols = 0;
        try
        {
            FileReader fr = new FileReader(AsciiFileName);
            _br = new BufferedReader(fr);
            System.out.println("Starting the conversion of ASCII file..");
        }
        catch(FileNotFoundException e)
        {
            System.out.println(e);
            _errorNum = 1;
            JOptionPane.showMessageDialog(null, "File not found..", "Error", JOptionPane.ERROR_MESSAGE); 
        }

        _noOfCommentLines = 0;
    }

    /**
     * Constructor 2
     * @param AsciiFileUrl URL of the ASCII file
     */
    public AsciiToVo(URL AsciiFileUrl)
    {
        _asciiFileName = null;
        _asciiFileUrl = AsciiFileUrl;
        _voWrite = null;
        _errorNum = 0;
        _noOfCols = 0;
        try
        {
            _br = new BufferedReader(new InputStreamReader(AsciiFileUrl.openStream()));
            System.out.println("Starting the conversion of ASCII file..");
        }
        catch(IOException e)
        {
            System.out.println(e);
            _errorNum = 3;
            JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE);
        }

        _noOfCommentLines = 0;
    }

    /**
     * This method finds the number of comment lines in the ASCII file.
     * It reads first all blank lines(if any), then the comment lines if any
     */
    public void findNoOfCommentLines()
    {
        // A comment line is one whose first non-space character is '#'. Counting stops at the
        // first other non-blank line. Only spaces count as blank, so a line of tabs ends the
        // count.
        String line = null;
        int commentFlag = 0;
        try
        {
            while(true)
            {
                line = _br.readLine();
                if(line == null)
                {
                    _errorNum = 4; // no non-comment line found
                    break;
                }

                while(isBlankLine(line))
                {
                    if((line = _br.readLine()) == null)
                        break;
                }

                // The dialog appears only when there were no comments and nothing but blank lines.
                // Comments followed by end of input set code 4 without a dialog.
                if((line == null) && (_noOfCommentLines == 0))
                {
                    _errorNum = 4; // this will be an error, it means file consists of only blank lines
                    JOptionPane.showMessageDialog(null, "File just "+
                                            "contains blank lines..", "Error",
                                            JOptionPane.ERROR_MESSAGE);
                }

                if(line == null)
                {
                    _errorNum = 4;
                    break;
                }

                commentFlag = checkComment(line);

                if(commentFlag == 1)
                    _noOfCommentLines++;
                else if(commentFlag == 0)
                    break;
                else if(commentFlag == 2)
                    continue;
            }
            // This consumes and closes the constructor's reader, so the method runs once, before
            // the other readers.
            _br.close();
        }
        catch(IOException e)
        {
            System.out.println(e);
            _errorNum = 3;
            JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                                        JOptionPane.ERROR_MESSAGE);
        }
        System.out.println("Number of comment lines: "+_noOfCommentLines);
    }

    /**
     * Callers pass a line already known to be non-blank, because an empty string fails at
     * charAt(0). Returns 1 for a comment, 0 for other text, and 2 when the line is all spaces.
     */
    private int checkComment(String line)
    {
        int i = 0;
        while(line.charAt(i) == ' ')
        {
            i++;
            if(i == line.length())
                break;
        }

        if(i < line.length())
        {
            if(line.charAt(i) == '#')
                return 1;
            else
                return 0;
        }
        else
            return 2;
    }

    /**
     * This method returns the number of comment lines in the ASCII file
     * @return a count of number of lines comprising the comment header
     * of the ASCII file
     */
    public int getNoOfCommentLines()
    {
        return _noOfCommentLines;
    }

    /**
     * This method sets the number of comment lines in the ASCII file to
     * the required value.
     * @param noOfCommentLines the number of comment lines to be set
     */
    public void setNoOfCommentLines(int noOfCommentLines)
    {
        _noOfCommentLines = noOfCommentLines;
    }

    /**
     * This method checks if the supplied string is an empty string or 
     * consists of all blank spaces 
     * @param line String to be checked
     * @return true if line is an empty line or consists of all blank
     * spaces, false otherwise
     */
    private boolean isBlankLine(String line)
    {
        // Null is not blank, so the skip loops that call this stop at end of input. Only ' '
        // counts as blank; a tab makes a line non-blank.
        if(line == null)
            return false;
        if(line.length() == 0)
            return true;
        int i = 0;
        while(line.charAt(i) == ' ')
        {
            i++;
            if(i == line.length())
                break;
        }
        if(i == line.length())
            return true;
        else
            return false;
    }

    /**
     * This method reads the comment lines of the previously defined
     * ASCII file and first 25 data lines of the ASCII file into a
     * String array
     * @return a String array containing each comment line and first
     * twenty five data lines as individual elements of the array
     */
    public String[] readCommentAndDataLines()
    {
        // Holds the comment lines, then up to 25 further non-blank lines, then a null marker.
        // Nothing is skipped after the comments, so the heading and unit lines are among the 25.
        // Blank lines are left out. With 100 slots, comments plus 25 plus the marker must fit,
        // which allows up to 74 comment lines.
        _CommentAndDataLines = new String[100];
        String line = null;
        int totalComments = _noOfCommentLines;
        try
        {
            if(_asciiFileName != null) // for a file
            {
                try
                {
                    FileReader fr = new FileReader(_asciiFileName);
                    _br = new BufferedReader(fr);
                }
                catch(FileNotFoundException e)
                {
                    System.out.println(e);
                    _errorNum = 1;
                    JOptionPane.showMessageDialog(null, "File not found..", 
                            "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
            else // for a URL
            {
                try
                {
                    _br = new BufferedReader(new InputStreamReader(
                                        _asciiFileUrl.openStream()));
                }
                catch(IOException e)
                {
                    System.out.println(e);
                    _errorNum = 3;
                    JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                            JOptionPane.ERROR_MESSAGE);
                }
            }

            int lineNo = 0;
            line = _br.readLine();
            while(isBlankLine(line))
            {
                line = _br.readLine();
                if(line == null)
                    break; 
            }
            while(totalComments > 0)
            {
                _CommentAndDataLines[lineNo++] = line;
                totalComments--;
                line = _br.readLine(); // maybe data line
                while(isBlankLine(line))
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
                if(line == null)
                {
                    break;
                }
            }

            // skip blank lines till data line is found
            // if the data line exists, copy the data to the String data array
            if(line != null)
            {
                int dataLines = 0;
                while(dataLines < 25)
                {
                    while(isBlankLine(line))
                    {
                        line = _br.readLine();
                        if(line == null)
                            break;
                    }
                    if(line == null)
                        break;
                    _CommentAndDataLines[lineNo++] = line;
                    dataLines++;
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
            }
            _CommentAndDataLines[lineNo] = null;
            _br.close();
        }
        catch(IOException e)
        {
            _errorNum = 3;
            System.out.println(e);
            JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                                            JOptionPane.ERROR_MESSAGE);
        }
        return _CommentAndDataLines;
    }

    /**
     * This method finds the heading and unit line of the ASCII file.
     * For this, it reads the first blank spaces(if any), followed by
     * comment lines if any. After the comment lines, it searches 
     * for two lines consisting of non-blank characters. After finding
     * the next two lines with non-blank characters, this method assigns
     * the first such line to contain the Table heading and second one to 
     * contain the column units
     */
    public void findHeadingUnit()
    {
        String line = null;
        int totalComments = _noOfCommentLines;
        // Reset to 0 rather than -1. readHeadingLine and readUnitLine treat 0 or less as "no such
        // line".
        _headingLineNo = 0;
        _unitLineNo = 0;
        try
        {
            if(_asciiFileName != null)
            {
                try
                {
                    FileReader fr = new FileReader(_asciiFileName);
                    _br = new BufferedReader(fr);
                }
                catch(FileNotFoundException e)
                {
                    System.out.println(e);
                    _errorNum = 1;
                    JOptionPane.showMessageDialog(null, "File not found..", 
                            "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                try
                {
                    _br = new BufferedReader(new InputStreamReader(
                                    _asciiFileUrl.openStream()));
                }
                catch(IOException e)
                {
                    System.out.println(e);
                    _errorNum = 3;
                    JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                }
            }

            line = _br.readLine();
            while(isBlankLine(line))
                line = _br.readLine();
            // After this loop, line holds the first non-blank line after the comments: the first
            // read took comment 1, and each pass reads the next non-blank line. With no comments
            // the loop does not run, and line is already the heading candidate.
            while(totalComments > 0)
            {
                line = _br.readLine();
                while(isBlankLine(line))
                    line = _br.readLine();
                totalComments--;
            }

            // These line numbers count non-blank lines from 1, not physical lines. With 2 comment
            // lines the heading is 3, the units 4 and the first data row 5, whatever blank lines
            // lie between them. Every later reader skips the same count of non-blank lines.
            _headingLineNo = _noOfCommentLines+1;
            if(line != null)
            {
                while(isBlankLine(line))
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
                if(line != null)
                {
                    _headingLine = line;
                    _unitLineNo = _headingLineNo+1;
                    line = _br.readLine();
                    while(isBlankLine(line))
                    {
                        line = _br.readLine();
                        if(line == null)
                            break;
                    }
                    if(line != null)
                    {
                        _unitLine = line;
                        // Set only when a unit line exists. Otherwise it keeps its earlier value
                        // (-1 on a new object), and the data readers then read no rows.
                        _firstDataLineNo = _unitLineNo+1;
                        line = _br.readLine();
                        if(line != null)
                        {
                            do
                            {
                                if(isBlankLine(line))
                                    line = _br.readLine();
                                else
                                    break;
                            }
                            while(line != null);
                        }
                    }
                }
            }
            _br.close();
        }
        catch(IOException e)
        {
            System.out.println(e);
            _errorNum = 3;
            JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                                        JOptionPane.ERROR_MESSAGE);
        }
        System.out.println("Heading line:"+_headingLine);
        System.out.println("Unit line:"+_unitLine);
    }

    /**
     * This method reads the heading line( containing the name of the 
     * columns)of the ASCII file.
     */
    public void readHeadingLine()
    {
        String line;
        int lineCnt;
        if(_headingLineNo <= 0)
            _headingLine = null;
        else
        {
            try
            {
                if(_asciiFileName != null)
                {
                    try
                    {
                        FileReader fr = new FileReader(_asciiFileName);
                        _br = new BufferedReader(fr);
                    }
                    catch(FileNotFoundException e)
                    {
                        System.out.println(e);
                        _errorNum = 1;
                        JOptionPane.showMessageDialog(null, "File not found..", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
                else
                {
                    try
                    {
                        _br = new BufferedReader(new InputStreamReader(_asciiFileUrl.openStream()));
                    }
                    catch(IOException e)
                    {
                        System.out.println(e);
                        _errorNum = 3;
                        JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
                lineCnt = 0;
                line =null;
                // Reads _headingLineNo non-blank lines and keeps the last one. Example: 3 passes
                // over two non-blank lines and keeps the third. A number given through
                // setHeadingLineNo therefore picks a different line.
                while(lineCnt < _headingLineNo)
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                    while(isBlankLine(line))
                        line = _br.readLine();
                    lineCnt++;
                }
                _headingLine = line;
                _br.close();

            }
            catch(IOException e)
            {
                System.out.println(e);
                _errorNum = 3;
                JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * This method reads the unit line of the ASCII file from where
     * the column units of the table are taken.
     */
    public void readUnitLine()
    {
        String line;
        int lineCnt;

        if(_unitLineNo <= 0)
            _unitLine = null;
        else
        {
            try
            {
                if(_asciiFileName != null)
                {
                    try
                    {
                        FileReader fr = new FileReader(_asciiFileName);
                        _br = new BufferedReader(fr);
                    }
                    catch(FileNotFoundException e)
                    {
                        System.out.println(e);
                        _errorNum = 1;
                        JOptionPane.showMessageDialog(null, "File not found..", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
                else
                {
                    try
                    {
                        _br = new BufferedReader(new InputStreamReader(_asciiFileUrl.openStream()));
                    }
                    catch(IOException e)
                    {
                        System.out.println(e);
                        _errorNum = 3;
                        JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
                lineCnt = 0;
                line =null;
                // Same counting as readHeadingLine: the _unitLineNo-th non-blank line becomes the
                // unit line.
                while(lineCnt < _unitLineNo)
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                    while(isBlankLine(line))
                        line = _br.readLine();
                    lineCnt++;
                }
                _unitLine = line;
                _br.close();

            }
            catch(IOException e)
            {
                System.out.println(e);
                _errorNum = 3;
                JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                        JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * This method reads the first twenty lines of data into a String array.
     * @return a String array with each element being a data line
     */
    public String[] readFirstTwentyDataLines()
    {
        int lineCnt;
        String line = null;
        try
        {
            if(_asciiFileName != null)
            {
                try
                {
                    FileReader fr = new FileReader(_asciiFileName);
                    _br = new BufferedReader(fr);
                }
                catch(FileNotFoundException e)
                {
                    System.out.println(e);
                    _errorNum = 1;
                    JOptionPane.showMessageDialog(null, "File not found..", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                try
                {
                    _br = new BufferedReader(new InputStreamReader(_asciiFileUrl.openStream()));
                }
                catch(IOException e)
                {
                    System.out.println(e);
                    _errorNum = 3;
                    JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }

            lineCnt = 0;
            // Reading _firstDataLineNo non-blank lines leaves line on the first data row itself,
            // which the loop below stores first. Example: with 4, the fourth non-blank line is row
            // one.
            while(lineCnt < _firstDataLineNo)
            {
                line = _br.readLine();
                if(line == null)
                    break;
                while(isBlankLine(line))
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
                if(line == null)
                    break;
                lineCnt++;
            }
            int dataLineNo = 0;
            _dataLines = new String[20];
            // At most 20 rows are kept. Entries fill from index 0 and unused ones stay null, so
            // callers stop at the first null or after 20 entries.
            while((dataLineNo < 20) && (line != null))
            {
                _dataLines[dataLineNo++] = line;
                line = _br.readLine();
                if(line == null)
                    break;
                while(isBlankLine(line))
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
                if(line == null)
                    break;
            }

            if(dataLineNo < 19)
                _dataLines[dataLineNo] = null;
            _br.close();
         }
         catch(IOException e)
         {
             System.out.println(e);
             _errorNum = 3;
             JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                                     JOptionPane.ERROR_MESSAGE);
         }
         return _dataLines;
    }

    /**
     * This method reads in the first twenty lines of data of
     * the ASCII file and stores the data in _tabData of type TableData.
     * The _tabData array has twenty rows. There will 
     * be a as many entries in tabData as equal to the number of lines
     * read in.
     */
    public void generateDataForDisplay()
    {
        int lineCnt, i;
        String line;
        try
        {
            if(_asciiFileName != null)
            {
                try
                {
                    FileReader fr = new FileReader(_asciiFileName);
                    _br = new BufferedReader(fr);
                }
                catch(FileNotFoundException e)
                {
                    System.out.println(e);
                    _errorNum = 1;
                    JOptionPane.showMessageDialog(null, "File not found..", 
                            "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                try
                {
                    _br = new BufferedReader(new InputStreamReader(_asciiFileUrl.openStream()));
                }
                catch(IOException e)
                {
                    System.out.println(e);
                    _errorNum = 3;
                    JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                                                JOptionPane.ERROR_MESSAGE);
                }
            }
            lineCnt = 0;
            line = null;
            _tabData = new TableData[1];
            _tabData[0] = new TableData();
            while(lineCnt < _firstDataLineNo)
            {
                line = _br.readLine();
                if(line == null)
                    break;
                while(isBlankLine(line))
                    line = _br.readLine();
                lineCnt++;
            }
            TableDataRow[] allRow = new TableDataRow[20];
            for(i=0; i < 20; i++)
                allRow[i] = new TableDataRow();
            SingleColInfo[] allCols = null;
            // allCols is fetched only for fixed-width tables. _tableType must be 1 or 2 here,
            // since any other value takes the fixed-width branch with allCols null.
            if(_tableType == 2)
                allCols = _colData.getCols();
            int dataLineCnt = 0;
            do
            {
                int k, ctr;
                i = 0;
                allRow[dataLineCnt].setNoOfCols(_noOfCols);
                for(k=0;k<_noOfCols;k++)
                {
                    String data = "";
                    if(_tableType == 1)
                    {
                        while(i < line.length())
                        {
                            if(line.charAt(i) != _delimeter)
                            {
                                data += line.charAt(i++);
                                if(i == line.length())
                                    break;
                            }
                            else
                                break; // column separator found
                        }
                        if(i < line.length())
                            i++; // to skip the column separator
                    }
                    else
                    {
                        // Fixed-width fields run from start to end inclusive and are cut at the
                        // line end. A line shorter than a column's start gives "" for that column.
                        // Example: span 4..9 on a 7-character line gives characters 4 to 6.
                        ctr = allCols[k].getStartPos();
                        if(ctr >= line.length())
                            data = "";
                        else
                        {
                            int end = allCols[k].getEndPos();
                            while(true)
                            {
                                if(ctr > end)
                                    break;
                                else
                                    data += line.charAt(ctr++);
                                if(ctr == line.length())
                                    break;
                            }
                        }
                    }
                    
                    allRow[dataLineCnt].setData(data.trim(), k);
                }
                line = _br.readLine();
                if(line == null)
                    break;
                while(isBlankLine(line))
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
                if(line == null)
                    break;
                // While the loop runs, dataLineCnt is the index of the last row stored.
                dataLineCnt++;
                if(dataLineCnt >= 20)
                    break;
            }
            while(true);
            // a line left over after twenty rows means the data is truncated
            if(line != null)
                _truncateFlag = 1;
            _tabData[0].setTableData(allRow);
            // Row count examples. 5 data lines end the loop at index 4, giving 5 rows. Exactly 20
            // lines end at index 19 on end of input, giving 20 rows with no truncation. More than
            // 20 end with dataLineCnt at 20 and a line still pending, so the flag is set and the
            // count stays 20.
            if(_truncateFlag == 1)
            {
                _noOfDisplayRows = dataLineCnt;
                _tabData[0].setNoOfRows(_noOfDisplayRows);
            }
            else
            {
                _noOfDisplayRows = dataLineCnt + 1;
                _tabData[0].setNoOfRows(_noOfDisplayRows);
            }
            _br.close();
        }
        catch(IOException e)
        {
            System.out.println(e);
            _errorNum = 3;
            JOptionPane.showMessageDialog(null, "IO Error..", "Error", 
                                        JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * This method returns the data, that will be displayed.
     * @return _tabData of type TableData
     */
    public TableData[] getDataForDisplay()
    {
        return _tabData;
    }

    /**
     * This method returns the number of rows that will be displayed
     * finally.
     * @return _noOfDisplayRows
     */
    public int getNoOfDisplayRows()
    {
        return _noOfDisplayRows;
    }

    /**
     * This method returns the heading line set 
     * @return the _heading line
     */
    public String getHeadingLine()
    {
        return _headingLine;
    }

    /**
     * Method to get the unit line
     * @return the _unitLine
     */
    public String getUnitLine()
    {
        return _unitLine;
    }

    /**
     * Method to get all the data lines
     * @return _dataLines, an array of data lines
     */
    public String[] getDataLines()
    {
        return _dataLines;
    }

    /**
     * This method returns the line number of the line in ASCII file
     * that contains the table heading
     * @return _headingLineNo, the line number containing table heading
     */
    public int getHeadingLineNo()
    {
        return _headingLineNo;
    }

    /**
     * This method sets the line number of the line in ASCII file
     * that contains the table heading
     * @param headingLineNo the line number containing the table heading
     */
    public void setHeadingLineNo(int headingLineNo)
    {
        _headingLineNo = headingLineNo;
    }

    /**
     * This method returns the line number of the line in ASCII file
     * that contains the column units
     * @return _unitLineNo, the line number containing  column units
     */
    public int getUnitLineNo()
    {
        return _unitLineNo;
    }

    /**
     * This method sets the line number of the line in ASCII file
     * that contains the column units
     * @param unitLineNo the line number containing the column units
     */
    public void setUnitLineNo(int unitLineNo)
    {
        _unitLineNo = unitLineNo;
    }

    /**
     * This method returns the first line of data after the heading
     * and unit line
     * @return _firstDataLineNo, the first line of data in the ASCII file
     * after heading and unit line
     */
    public int getFirstDataLineNo()
    {
        return _firstDataLineNo;
    }

    /**
     * This method sets the line number of the line that is first line of
     * data in the ASCII file. This line is after the heading and unit
     * line.
     * @param firstDataLineNo the first line of data in the ASCII file 
     * after heading and unit line
     */
    public void setFirstDataLineNo(int firstDataLineNo)
    {
        _firstDataLineNo = firstDataLineNo;
    }

    /**
     * This method sets the _headingLine to the one supplied by the user 
     * @param headingLine the _headingLine as supplied by the user
     */
    public void setHeadingLine(String headingLine)
    {
        _headingLine = headingLine;
    }

    /**
     * This method sets the _unitLine to the one supplied by the user 
     * @param unitLine the _unitLine as supplied by the user
     */
    public void setUnitLine(String unitLine)
    {
        _unitLine = unitLine;
    }

    /**
     * This method finds out whether the ASCII table is a table whose columns
     * are separated by a special character or it has fixed width columns.
     * _tableType is set to 1 (delimited columns) or 2 (fixed width columns)
     * depending on the type of the table 
     */
    public void findTableType()
    {
        int lineCnt = 0;
        _delimeter = '0';
        // Loads _dataLines, which needs _firstDataLineNo from findHeadingUnit. While it is still
        // -1, nothing is read, _dataLines stays all null, and the table ends up typed as fixed
        // width.
        readFirstTwentyDataLines();
        while(_dataLines[lineCnt] != null)
        {
            checkDelimeter(_dataLines[lineCnt]);
            lineCnt++;
            if(lineCnt >= 20)
                break;
        }
        // A '0' left after all lines means no candidate held in every later line, so the table is
        // treated as fixed width. A file separated by the digit 0 cannot be told apart from this
        // case.
        if(_delimeter != '0')
        {
            _tableType = 1;
            System.out.println("It is a table with '"+_delimeter+
                                           "' as a delimeter between columns.");
        }
        else
        {
            _tableType = 2;
            System.out.println("It's a table with fixed width columns.");
        }
    }


    /**
     * This method checks what character is being used as a delimeter in
     * the ASCII file.
     * _delimeter is set to the character used as a delimeter
     */
    private void checkDelimeter(String line)
    {
        if((line.indexOf(";") >= 0) && (_delimeter == '0'))
            _delimeter = ';';
        if((_delimeter == ';') && (line.indexOf(";") < 0))
            _delimeter = '0'; // this is an invalid situation

        if((line.indexOf("|") >= 0) && (_delimeter == '0'))
            _delimeter = '|';
        if((_delimeter == '|') && (line.indexOf("|") < 0))
            _delimeter = '0'; // this is an invalid situation

        // For tab the drop test comes before the pick, unlike the other candidates. The outcome is
        // the same, since a tab picked here is always present in the line.
        if((_delimeter == '\t') && (line.indexOf("\t") < 0))
            _delimeter = '0'; // this is an invalid situation
        if((line.indexOf("\t") >= 0) && (_delimeter == '0'))
            _delimeter = '\t';

        if((line.indexOf(":") >= 0) && (_delimeter == '0'))
            _delimeter = ':';
        if((_delimeter == ':') && (line.indexOf(":") < 0))
            _delimeter = '0'; // this is an invalid situation
    }

    /**
     * This method sets the table type.
     * @param type _tableType
     */
    public void setTableType(int type)
    {
        _tableType = type;
    }

    /**
     * This method returns the table type.
     * @return _tableType
     */
    public int getTableType()
    {
        return _tableType;
    }

    /**
     * This method returns the number of columns in the table.
     * @return _noOfCols
     */
    public int getNoOfCols()
    {
        return _noOfCols;
    }

    /**
     * This method sets the number of columns in the table
     * @param noOfCols
     */
    public void setNoOfCols(int noOfCols)
    {
        _noOfCols = noOfCols;
    }

    /**
     * This method sets the delimeter as supplied by the user
     * @param delimeter Delimeter to be set
     */
    public void setDelimeter(char delimeter)
    {
        _delimeter = delimeter;
    }

    /**
     * This method returns the delimeter used in the table.
     * @return delimeter the delimeter used in table
     */
    public char getDelimeter()
    {
        return _delimeter;
    }

    /**
     * Method to return the object for storing information
     * about a table with fixed width columns
     * @return _colData table with various columns with fixed width
     */
    public ColInfo getColInfo()
    {
        return _colData;
    }

    /**
     * This method sets the object of the type ColInfo, that 
     * contains ASCII table column information
     *
     * @param colData column data info, available for 
     * a table with fixed width columns
     */
    public void setColInfo(ColInfo colData)
    {
        _colData = colData;
    }

    /**
     * This method determines the number of columns in a table by
     * checking the number of columns if the first line were read
     */
    public void findNoOfCols_delim()
    {
        // Counts the delimiters in the first data line, plus one, as every splitter takes each
        // delimiter as one separator. Example: "a;b;c" gives 3 and "a;;b" gives 3. Needs
        // _dataLines from findTableType with a non-null first entry.
        int i = 0;
        _noOfCols = 1;
        String line = _dataLines[0];
        while(i < line.length())
        {
            if(line.charAt(i) == _delimeter)
                _noOfCols++;
            i++;
        }
    }

    /**
     * This method determines the boundary occupied by various columns
     * of a ASCII table having data in fixed width columns.
     * This is achieved by looking at the first 20 data lines of the
     * table. It does sort of a pattern matching on these 20 data
     * lines to find out the boundary locations for various columns.
     * The class ColInfo is populated with various columns data and 
     * number of columns (for a table with fixed width columns). And
     * the object of the class ColInfo is set to _colData
     */
    public void findColInfo()
    {
        int i;
        _colData = new ColInfo();
        // Every slot starts at -1, which the code reads as "not seen yet". The merge test below
        // compares only real columns, as the slot after the last one may be unused or, after a
        // merge, hold a stale copy of the last column.
        SingleColInfo[] allCols = new SingleColInfo[500]; // max no of cols = 500
        for(i=0; i < 500; i++)
        {
            allCols[i] = new SingleColInfo();
            allCols[i].setStartPos(-1);
            allCols[i].setEndPos(-1);
            allCols[i].setPrevStartPos(-1);
            allCols[i].setPrevEndPos(-1);
        }
        // Boundaries are built up over at most 20 data lines. A column's span only widens, its
        // start moving left and its end moving right, so a field that is wider in a later line
        // stretches its column instead of starting a new one.
        for(i=0; i < 20; i++) // max lines read =20
        {
            String line = _dataLines[i];
            if(line == null)
                break;
            int k = 0, colCount = 0;
            while(k < line.length())
            {
                if(allCols[colCount].getStartPos() == -1)
                {
                    // check for the first non-blank character
                    while(line.charAt(k) == ' ')
                    {
                        k++;
                        if(k == line.length())
                            break;
                    }
                }
                else
                {
                //check for the first non blank character after the first non-blank character
                    while((line.charAt(k) == ' ') && (k <= allCols[colCount].getEndPos()))
                    {
                        k++;
                        if(k == line.length())
                            break;
                    }
                    if(k > allCols[colCount].getEndPos())
                    {
                        colCount++;
                        continue;
                    }
                }
                if(k == line.length())
                    break;
                // k is now the beginning of the next column (first non-blank char)
                if(allCols[colCount].getStartPos() == -1)
                    allCols[colCount].setStartPos(k); 
                else
                {
                    if(k < allCols[colCount].getStartPos())
                    {
                        // The old start is kept so that a later line can split this column at that
                        // position.
                        allCols[colCount].setPrevStartPos(allCols[colCount].getStartPos());
                        allCols[colCount].setStartPos(k);
                    }
                }
                // try to find a blank character, after the first non-blank character
                while(k < line.length())
                {
                    if(line.charAt(k) == ' ')
                    {
                        if(k >= allCols[colCount].getEndPos())
                            break;
                    }
                    k++;
                    if(k == line.length())
                        break;
                }
                // The scan stops on the space after the field. Stepping back leaves k on the
                // field's last non-blank character, which is the inclusive end stored below.
                if(k < line.length())
                {
                    if(line.charAt(k) == ' ')
                        k--;
                }
                // k is now the tentative end curr column
                if(allCols[colCount].getEndPos() == -1)
                    allCols[colCount].setEndPos(k);
                else
                {
                    if(k > allCols[colCount].getEndPos())
                        allCols[colCount].setEndPos(k);
                    if(k < allCols[colCount].getEndPos())
                    {
                        // A field that ends before this column's current end, and also before the
                        // start kept in prevStartPos, shows a gap where earlier lines had none.
                        // The span is then split: later columns shift one slot right, the part
                        // from prevStartPos to the old end becomes a new column, and this column
                        // ends at k.
                        if(k < allCols[colCount].getPrevStartPos())
                        {
                            for(int j1 = (_noOfCols-1); j1 > colCount; j1--)
                            {
                                allCols[j1+1].setStartPos(allCols[j1].getStartPos());
                                allCols[j1+1].setEndPos(allCols[j1].getEndPos());
                            }
                            allCols[colCount+1].setStartPos(allCols[colCount].getPrevStartPos());
                            allCols[colCount+1].setEndPos(allCols[colCount].getEndPos());
                            allCols[colCount].setEndPos(k);
                            _noOfCols++;
                        }
                        
                    }
                }

                colCount++;
                if(k < line.length())
                    k++;
                else
                    break;
            }
            // _noOfCols keeps the largest column count seen in any line, so a line with fewer
            // fields never lowers it.
            if(colCount > _noOfCols)
                _noOfCols = colCount;
        }

        // checking if two columns are found with common boundary
        i = 0;
        // Two columns whose ranges touch, with end equal to or one less than the next start, were
        // never split by a blank in any line read, so they become one. Example: 0..4 and 5..9
        // become 0..9. After a merge the scan restarts at 0, because the shift can create new
        // touching pairs.
        do
        {
            int flag = 0;
            if((i+1 < _noOfCols) &&
                ((allCols[i].getEndPos() == allCols[i+1].getStartPos()) ||
                (allCols[i].getEndPos()+1 == allCols[i+1].getStartPos())))
            {
                allCols[i].setEndPos(allCols[i+1].getEndPos());
                for(int j1 = (i+2); j1 < _noOfCols; j1++)
                {
                    allCols[j1-1].setStartPos(allCols[j1].getStartPos());
                    allCols[j1-1].setEndPos(allCols[j1].getEndPos());
                }
                _noOfCols--;
                flag = 1;
            }
            if(flag == 1)
                i = 0;
            else
                i++;
        }
        while(i < _noOfCols);

        // The final spans cover the line with no gaps. The first column starts at 0, and every
        // column ends just before the next one starts, so blanks between fields belong to the
        // column on their left and are trimmed later. Example: starts 0, 8 and 15 give 0..7,
        // 8..14, and 15 up to the last column's own end. Characters after the last column's end
        // are never read.
        allCols[0].setStartPos(0);
        for(i=0; i < (_noOfCols-1); i++)
            allCols[i].setEndPos(allCols[i+1].getStartPos() - 1);
        
        _colData.setNoOfCols(_noOfCols);
        _colData.setCols(allCols);
    }

    /**
     * This method determines the data type of various columns in the
     * ASCII table. The various possible data types of table columns are:
     * char, byte, short, int, long, float, double. 
     * In the end, the respective charCount, doubleCount, floatCount, intCount,
     * shortCount, byteCount, longCount of the _colDataType is populated for
     * each column. Finally the most suitable data type for each column is
     * decided on the basis of the above counts.
     */
    public void findDataType()
    {
        int i, j, k, flag;
        // One counter set per column. _noOfCols must be final by now, as columns beyond it are not
        // examined.
        _colDataType = new dtType[_noOfCols];
        for(i=0; i < _noOfCols; i++)
        {
            _colDataType[i] = new dtType();
        }

        SingleColInfo[] allCols = null;
        if(_tableType == 2)
            allCols = _colData.getCols();
        for(j=0; j < 20; j++) // max lines read =20
        {
            String line = _dataLines[j];
            if(line == null)
                break;
            i = 0;
            for(k=0;k<_noOfCols;k++)
            {
                String data = "";
                if(_tableType == 1)
                {
                    while(i < line.length())
                    {
                        if(line.charAt(i) != _delimeter)
                        {
                            data += line.charAt(i++);
                            if(i == line.length())
                                break;
                        }
                        else
                            break; // column separator found
                    }
                    // Here the separator is skipped only when present, and the column loop never
                    // ends early. Missing trailing fields therefore come out as "", and every
                    // column is examined.
                    if(i < line.length())
                    {
                        if(line.charAt(i) == _delimeter)
                            i++; // to skip the column separator
                    }
                }
                else
                {
                    int ctr = allCols[k].getStartPos();
                    if(ctr >= line.length())
                        data = "";
                    else
                    {
                        int end = allCols[k].getEndPos();
                        while(true)
                        {
                            if(ctr > end)
                                break;
                            else
                                data += line.charAt(ctr++);
                            if(ctr == line.length())
                                break;
                        }
                    }
                }
                flag = 0;
                // Each value is tried from the narrowest type upward and counted once, under the
                // first type it parses as. Example: "12" counts as byte, "300" as short, "3.5" as
                // float. Empty values fail every test and are not counted, so blank cells do not
                // make a column char.
                data = data.trim();
                flag = checkByte(data);
                if(flag == 1)
                {
                    flag = 0;
                    flag = checkShort(data);
                    if(flag == 1)
                    {
                        flag = 0;
                        flag = checkInt(data);
                        if(flag == 1)
                        {
                            flag = 0;
                            flag = checkLong(data);
                            if(flag == 1)
                            {
                                flag = 0;
                                flag = checkFloat(data);
                                if(flag == 1)
                                {
                                    flag = 0;
                                    flag = checkDouble(data);
                                    if(flag == 1)
                                    {
                                        // Only non-empty values that no numeric parser accepts are
                                        // counted as char.
                                        if(!checkEmpty(data))
                                            _colDataType[k].charCount++;
                                    }
                                    else
                                        _colDataType[k].doubleCount++;
                                }
                                else
                                    _colDataType[k].floatCount++;
                            }
                            else
                                _colDataType[k].longCount++;
                        }
                        else
                            _colDataType[k].intCount++;
                    }
                    else
                        _colDataType[k].shortCount++;
                }
                else
                    _colDataType[k].byteCount++;
            }
        }
    }

    /**
     * This method generates the table element information and stores it
     * in _tabMetaData
     */
    public void setTableMetaData()
    {
        // Needs _colDataType from findDataType, and for fixed-width tables _colData from
        // findColInfo. Column numbers start at 1.
        _tabMetaData = new MetadataTable[1];
        _tabMetaData[0] = new MetadataTable();
        System.out.println("Number of columns:"+_noOfCols);
        _tabMetaData[0].setNoOfFields(_noOfCols);
        MetadataTableRow[] allColMetaData = new MetadataTableRow[_noOfCols];
        for(int i=0;i<_noOfCols;i++)
        {
            allColMetaData[i] = new MetadataTableRow();
            allColMetaData[i].setColNo(i+1);
        
        }
        setColName(allColMetaData);
        setUnit(allColMetaData);
        setDataType(allColMetaData);
        _tabMetaData[0].setRows(allColMetaData);
    }

    private void setColName(MetadataTableRow[] allColMetaData)
    {
        // With no heading line, the names are Column1, Column2 and so on.
        if(_headingLine == null)
        {
            for(int k=0;k < _noOfCols;k++)
                allColMetaData[k].setColName("Column"+(k+1));
            return;
        }

        parseLine(_headingLine, allColMetaData, 1);
    }

    private void setUnit(MetadataTableRow[] allColMetaData)
    {
        if(_unitLine == null)
        {
            for(int k=0;k < _noOfCols;k++)
                allColMetaData[k].setUnit(null);
            return;
        }

        parseLine(_unitLine, allColMetaData, 2);
    }

    /**
     * Flag 1 stores column names; any other value stores units. Heading and unit lines are split
     * by the same rules as data rows, so they must use the same delimiter or column positions.
     */
    private void parseLine(String line, MetadataTableRow[] allColMetaData, 
                    int flag)
    {
        int i = 0;
        SingleColInfo[] allCols = null;
        
        if(_tableType == 2)
            allCols = _colData.getCols();
        for(int k=0;k<_noOfCols;k++)
        {
            String data = "";
            if(_tableType == 1)
            {
                while(i < line.length())
                {
                    if(line.charAt(i) != _delimeter)
                    {
                        data += line.charAt(i++);
                        if(i == line.length())
                            break;
                    }
                    else
                        break; // column separator found
                }
                if(i < line.length())
                    i++; // to skip the column separator
            }
            else
            {
                int ctr = allCols[k].getStartPos();
                if(ctr >= line.length())
                    data = "";
                else
                {
                    int end = allCols[k].getEndPos();
                    while(true)
                    {
                        if(ctr > end)
                            break;
                        else
                            data += line.charAt(ctr++);
                        if(ctr == line.length())
                            break;
                    }
                }
            }
            if(flag == 1)
                allColMetaData[k].setColName(data.trim());
             else
                allColMetaData[k].setUnit(data.trim());

        }
    }

    private void setDataType(MetadataTableRow[] allColMetaData)
    {
        // The widest type with any count wins, and char is the widest: one text value makes the
        // whole column char. Example: byte, short and float counts give float. A column with no
        // counts at all, meaning every value was empty, also becomes char. Needs findDataType to
        // have run.
        for(int k=0; k < _noOfCols; k++)
        {
            if(_colDataType[k].charCount > 0 )
                allColMetaData[k].setDataType("char");
            else if(_colDataType[k].doubleCount > 0)
                allColMetaData[k].setDataType("double");
            else if(_colDataType[k].floatCount > 0)
                allColMetaData[k].setDataType("float");
            else if(_colDataType[k].longCount > 0)
                allColMetaData[k].setDataType("long");
            else if(_colDataType[k].intCount > 0)
                allColMetaData[k].setDataType("int");
            else if(_colDataType[k].shortCount > 0)
                allColMetaData[k].setDataType("short");
            else if(_colDataType[k].byteCount > 0)
                allColMetaData[k].setDataType("unsignedByte");
            else
                allColMetaData[k].setDataType("char");
        }
    }

    /**
     * This sets the MetadataTable user supplied table metadata
     * information in MetadataTable[]
     * @param tabMetaData
     */
    public void setMetaData(MetadataTable[] tabMetaData)
    {
        // Replaces only the first table. setTableMetaData must have run first so that _tabMetaData
        // exists.
        _tabMetaData[0] = tabMetaData[0];
    }

    /**
     * This returns all the table metadata information in an
     * array containing only one element, as currently the handling of
     * more than one table is not there.
     * @return _tabMetaData
     */
    public MetadataTable[] getMetaData()
    {
        return _tabMetaData;
    }
    
    private int checkByte(String s)
    {
        int flag = 0;
        try
        {
            // unsignedByte holds no negative values
            if(Byte.parseByte(s) < 0)
                flag = 1;
        }
        catch(NumberFormatException e)
        {
            flag = 1;
        }
        return flag;
    }

    private int checkShort(String s)
    {
        int flag = 0;
        try
        {
            Short.parseShort(s);
        }
        catch(NumberFormatException e)
        {
            flag = 1;
        }
        return flag;
    }

    private int checkInt(String s)
    {
        int flag = 0;
        try
        {
            Integer.parseInt(s);
        }
        catch(NumberFormatException e)
        {
            flag = 1;
        }
        return flag;
    }

    private int checkLong(String s)
    {
        int flag = 0;
        try
        {
            Long.parseLong(s);
        }
        catch(NumberFormatException e)
        {
            flag = 1;
        }
        return flag;
    }

    private int checkFloat(String s)
    {
        int flag = 0;
        try
        {
            // A value that float cannot hold to its written digits needs double.
            if(Double.compare(Double.parseDouble(Float.toString(Float.parseFloat(s))),
                              Double.parseDouble(s)) != 0)
                flag = 1;
        }
        catch(NumberFormatException e)
        {
            flag = 1;
        }
        return flag;
    }

    private int checkDouble(String s)
    {
        int flag = 0;
        try
        {
            Double.parseDouble(s);
        }
        catch(NumberFormatException e)
        {
            flag = 1;
        }
        return flag;
    }

    private boolean checkEmpty(String s)
    {
        boolean isEmpty = true;
        if(s != null)
        {
            if(s.length() != 0)
                isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * This method generates the final VOTable which results in an 
     * output stream.
     * @param oStream the output stream where the VOTable will be 
     * written to
     *
     * @param flag set to 1 if only the rows read for display are
     * converted to VOTable; any other value converts whole of the ASCII
     * table, i.e. for saving. In that case the VOTable is not prepared
     * in memory, instead each row is written to the output stream
     */
    public void generateFinalVOTable(OutputStream oStream,int flag)
    {
        System.out.println("Generating the VOTable..");
        PrintStream prnStream = new PrintStream(oStream);
        _voWrite = new VOTableStreamWriter(prnStream);
        // Elements open from outer to inner (VOTABLE, RESOURCE, then TABLE with its fields) and
        // close in reverse after the rows. This order has to stay as it is.
        createVOTableElement();
        generateResource();
        generateTable();
        // Flag 1 writes the display rows and needs generateDataForDisplay first. Any other value
        // rereads the whole source.
        generateData(flag);
        if(flag == 1)
        {
            // The note goes straight to the print stream the writer also uses, so it lands between
            // the last row and the table end. It appears only in display output, and only when
            // more than 20 rows were found.
            if(_truncateFlag == 1)
                prnStream.print("\n\t<!--Result truncated to 20 rows while displaying-->");
        }
        endTable();
        endResource();
        endVotable();
        System.out.println("Successfully converted the ASCII file to VOTable file..");
    }

    private void createVOTableElement()
    {
        VOTable voTab = new VOTable();
        String descString = "Example Research Institute" +
                        "(http://www.institute.example)\n Example Data Portal" +
                        "(http://portal.institute.example/~data)\n" +
                        " In case of problems, please contact: support@portal.institute.example";
        voTab.setDescription(descString);
        _voWrite.writeVOTable(voTab);
    }

    private void generateResource()
    {
        VOTableResource voResource = new VOTableResource();
        _voWrite.writeResource(voResource);
    }

    private void generateTable()
    {
        VOTableTable voTab = new VOTableTable();
        int noOfFields = _tabMetaData[0].getNoOfFields();
        MetadataTableRow[] allMetaRow = _tabMetaData[0].getRows();
        for(int i=0; i < noOfFields; i++)
        {
            MetadataTableRow metaRow = allMetaRow[i];
            VOTableField voField = new VOTableField();
            voField.setName(metaRow.getColName());
            voField.setUcd(metaRow.getUcd());
            voField.setUnit(metaRow.getUnit());
            voField.setDataType(metaRow.getDataType());
            voField.setWidth(metaRow.getWidth());
            voField.setPrecision(metaRow.getPrecision());
            // A char column with no array size gets "*", marking a string of any length; other
            // types keep the stored size. setDataType always sets a type, so getDataType is not
            // null for metadata built by setTableMetaData.
            if(metaRow.getArraySize() == null)
            {
                if(metaRow.getDataType().equals("char"))
                    voField.setArraySize("*");
                else
                    voField.setArraySize(metaRow.getArraySize());
            }
            else
                voField.setArraySize(metaRow.getArraySize());
            voTab.addField(voField);
        }
        _voWrite.writeTable(voTab);
    }

    private void generateData(int flag)
    {
        if(flag == 1)
        {
        int noOfRows = _tabData[0].getNoOfRows();
        TableDataRow[] allRow = _tabData[0].getTableData();
        for(int i=0; i < noOfRows; i++)
        {
            TableDataRow tabRow = allRow[i];
            _voWrite.addRow(tabRow.getData(), tabRow.getNoOfCols());
        }
        }
        else
        {
            writeAllData();
        }
    }
    
    /**
     * This method is used to convert whole of the Ascii file to VOtable
     * Currently we are calling this method only to save the vo file
     * This does not prepare VOTable in memory, instead it reads each row of Ascii file
     * and writes it in output file , thereby saving huge amount of memory.
     */
   private void writeAllData()
    {
        try
        {
            if(_asciiFileName != null)
            {
                try
                {
                    FileReader fr = new FileReader(_asciiFileName);
                    _br = new BufferedReader(fr);
                }
                catch(FileNotFoundException e)
                {
                    System.out.println(e);
                    _errorNum = 1;
                    JOptionPane.showMessageDialog(null, "File not found..",
                            "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                try
                {
                    _br = new BufferedReader(new InputStreamReader(_asciiFileUrl.openStream()));
                }
                catch(IOException e)
                {
                    System.out.println(e);
                    _errorNum = 3;
                    JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE); 
                }
            }
           
            String line = null;
            int lineCnt = 0;
            // Same skip as in readFirstTwentyDataLines, leaving line on the first data row. Every
            // data line up to end of input becomes a row, with no 20-row limit.
            while(lineCnt < _firstDataLineNo)
            {
                line = _br.readLine();
                if(line == null)
                    break;
                while(isBlankLine(line))
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
                if(line == null)
                    break;
                lineCnt++;
            }
            SingleColInfo[] allCols = null;
            if(_tableType == 2)
                allCols = _colData.getCols();
            do
            {
                int i = 0;
                String data;
                String[] dataArray = new String[_noOfCols];
                for(int k=0; k < _noOfCols; k++)
                {
                    data = "";
                    if(_tableType == 1)
                    {
                        while(i < line.length())
                        {
                            if(line.charAt(i) != _delimeter)
                            {
                                data += line.charAt(i++);
                                if(i == line.length())
                                    break;
                            }
                            else
                                break; // column separator found
                        }
                        if(i < line.length())
                            i++; // to skip the column separator
                    }
                    else
                    {
                        int ctr = allCols[k].getStartPos();
                        if(ctr >= line.length())
                            data = "";
                        else
                        {
                            int end = allCols[k].getEndPos();
                            while(true)
                            {
                                if(ctr > end)
                                    break;
                                else
                                    data += line.charAt(ctr++);
                                if(ctr == line.length())
                                    break;
                            }
                        }
                    }
                    dataArray[k] = data.trim();
                }
                _voWrite.addRow(dataArray, _noOfCols);
                line = _br.readLine();
                if(line == null)
                    break;
                while(isBlankLine(line))
                {
                    line = _br.readLine();
                    if(line == null)
                        break;
                }
                if(line == null)
                    break;
			}
            while(true);
            _br.close();
	}
        catch(IOException e)
        {
            System.out.println(e);
			_errorNum = 3;
			JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void endTable()
    {
        _voWrite.endTable();
    }

    private void endResource()
    {
        _voWrite.endResource();
    }

    private void endVotable()
    {
        _voWrite.endVOTable();
    }

    /**
     * This is used to check if any error has already occurred
     * while converting an ASCII file to VOTable
     * @return _errorNum
     */
    public int getErrorNum()
    {
        return _errorNum;
    }

    public static void main(String[] args)
    {
        // Takes the ASCII file path as the first argument, and runs only comment counting and the
        // first read.
        AsciiToVo asciiToVo = new AsciiToVo(args[0]);
        asciiToVo.findNoOfCommentLines();
        System.out.println("Number of comment lines:"+asciiToVo.getNoOfCommentLines());
        String[] lines = asciiToVo.readCommentAndDataLines();
		System.out.println("Line:"+lines[54]);
    }
}
