package ixdaVan;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;

import javax.swing.JOptionPane;

import nom.tam.fits.AsciiTableHDU;
import nom.tam.fits.BinaryTableHDU;
import nom.tam.fits.Fits;
import nom.tam.fits.FitsException;
import nom.tam.fits.TableHDU;
import voi.vowrite.VOTable;
import voi.vowrite.VOTableField;
import voi.vowrite.VOTableResource;
import voi.vowrite.VOTableStreamWriter;
import voi.vowrite.VOTableTable;

/**
 * Converts the ASCII and binary table extensions of a FITS file to VOTable, one TABLE per
 * extension. The constructor reads the file, then setTableMetaData, then generateFinalVOTable.
 */
public class FitsToVo
{
    private String _fitsFileName;
    private HduInfo _hduInfo;
    private int _errorNum;
    private MetadataTable[] _tabMetaData;
    private VOTableStreamWriter _voWrite;

    /**
     * Constructor
     * @param fitsFileName the name of the FITS file
     */
    public FitsToVo(String fitsFileName)
    {
        // Failures are kept in _errorNum: 1 for file not found, 3 for I/O error or a file that
        // is not FITS, 4 when the file holds no ASCII or binary table extension.
        _fitsFileName = fitsFileName;
        _errorNum = 0;
        _hduInfo = new HduInfo();
        try
        {
            // Read from a stream, the whole file is loaded, so the data stay readable after close.
            Fits fits = new Fits(new FileInputStream(fitsFileName));
            _hduInfo.allHDU = fits.read();
            fits.close();
            System.out.println("Starting the conversion of FITS file..");
        }
        catch(FileNotFoundException e)
        {
            System.out.println(e);
            _errorNum = 1;
            JOptionPane.showMessageDialog(null, "File not found..", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        catch(FitsException | IOException e)
        {
            System.out.println(e);
            _errorNum = 3;
            JOptionPane.showMessageDialog(null, "IO Error or not a FITS file..", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        findTables();
        if(_hduInfo.extNum.length == 0)
        {
            _errorNum = 4;
            JOptionPane.showMessageDialog(null, "File contains no ASCII or binary table..", "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Fills asciiBin (1 for an ASCII table, 2 for a binary table, 0 otherwise), colInfo (the
     * TFORM type letter of each column) and extNum (allHDU index of each table extension).
     */
    private void findTables()
    {
        int noOfHDU = _hduInfo.allHDU.length;
        int noOfTables = 0;
        _hduInfo.asciiBin = new int[noOfHDU];
        _hduInfo.colInfo = new char[noOfHDU][];
        for(int i=0; i < noOfHDU; i++)
        {
            if(_hduInfo.allHDU[i] instanceof AsciiTableHDU)
                _hduInfo.asciiBin[i] = 1;
            else if(_hduInfo.allHDU[i] instanceof BinaryTableHDU)
                _hduInfo.asciiBin[i] = 2;
            else
                continue;
            noOfTables++;
            TableHDU<?> table = (TableHDU<?>)_hduInfo.allHDU[i];
            _hduInfo.colInfo[i] = new char[table.getNCols()];
            for(int j=0; j < table.getNCols(); j++)
            {
                String tform = getTform(table, j);
                _hduInfo.colInfo[i][j] = tform.charAt(getRepeatEnd(tform));
            }
        }
        _hduInfo.extNum = new int[noOfTables];
        noOfTables = 0;
        for(int i=0; i < noOfHDU; i++)
        {
            if(_hduInfo.asciiBin[i] != 0)
                _hduInfo.extNum[noOfTables++] = i;
        }
    }

    private String getTform(TableHDU<?> table, int col)
    {
        return table.getHeader().getStringValue("TFORM"+(col+1)).trim();
    }

    /**
     * Returns the index of the type letter in a TFORM value, which follows the repeat count.
     */
    private int getRepeatEnd(String tform)
    {
        int i = 0;
        while(Character.isDigit(tform.charAt(i)))
            i++;
        return i;
    }

    /**
     * This method generates the table element information of every table extension and stores
     * it in _tabMetaData
     */
    public void setTableMetaData()
    {
        _tabMetaData = new MetadataTable[_hduInfo.extNum.length];
        for(int t=0; t < _tabMetaData.length; t++)
        {
            int hduNo = _hduInfo.extNum[t];
            TableHDU<?> table = (TableHDU<?>)_hduInfo.allHDU[hduNo];
            int noOfCols = table.getNCols();
            MetadataTableRow[] allColMetaData = new MetadataTableRow[noOfCols];
            for(int j=0; j < noOfCols; j++)
            {
                allColMetaData[j] = new MetadataTableRow();
                allColMetaData[j].setColNo(j+1);
                allColMetaData[j].setColName(table.getColumnName(j));
                allColMetaData[j].setUnit(table.getHeader().getStringValue("TUNIT"+(j+1)));
                allColMetaData[j].setDataType(getDataType(_hduInfo.colInfo[hduNo][j], _hduInfo.asciiBin[hduNo]));
                // the repeat count of a binary table column; an ASCII table has none
                String tform = getTform(table, j);
                int repeatEnd = getRepeatEnd(tform);
                if(repeatEnd > 0 && Integer.parseInt(tform.substring(0, repeatEnd)) > 1)
                    allColMetaData[j].setArraySize(tform.substring(0, repeatEnd));
            }
            _tabMetaData[t] = new MetadataTable();
            _tabMetaData[t].setNoOfFields(noOfCols);
            _tabMetaData[t].setRows(allColMetaData);
        }
    }

    private String getDataType(char type, int asciiBin)
    {
        switch(type)
        {
            case 'L': return "boolean";
            case 'X': return "bit";
            case 'B': return "unsignedByte";
            case 'I': return (asciiBin == 1) ? "int" : "short";
            case 'J': return "int";
            case 'K': return "long";
            case 'E':
            case 'F': return "float";
            case 'D': return "double";
            case 'C': return "floatComplex";
            case 'M': return "doubleComplex";
            default:  return "char";
        }
    }

    /**
     * This sets the user supplied table metadata information
     * @param tabMetaData
     */
    public void setMetaData(MetadataTable[] tabMetaData)
    {
        _tabMetaData = tabMetaData;
    }

    /**
     * @return _tabMetaData, one element per table extension
     */
    public MetadataTable[] getMetaData()
    {
        return _tabMetaData;
    }

    /**
     * This method writes the VOTable to an output stream: one RESOURCE holding one TABLE per
     * table extension.
     * @param oStream the output stream where the VOTable will be written to
     * @param flag set to 1 if only the first 20 rows of each table are
     * converted, for display; any other value converts all the rows
     */
    public void generateFinalVOTable(OutputStream oStream, int flag)
    {
        System.out.println("Generating the VOTable..");
        _voWrite = new VOTableStreamWriter(new PrintStream(oStream));
        VOTable voTab = new VOTable();
        voTab.setDescription("Converted from the FITS file " + _fitsFileName);
        _voWrite.writeVOTable(voTab);
        _voWrite.writeResource(new VOTableResource());
        try
        {
            for(int t=0; t < _tabMetaData.length; t++)
            {
                generateTable(_tabMetaData[t]);
                TableHDU<?> table = (TableHDU<?>)_hduInfo.allHDU[_hduInfo.extNum[t]];
                int noOfRows = table.getNRows();
                if(flag == 1 && noOfRows > 20)
                    noOfRows = 20;
                int noOfCols = table.getNCols();
                for(int i=0; i < noOfRows; i++)
                {
                    String[] dataArray = new String[noOfCols];
                    for(int j=0; j < noOfCols; j++)
                        dataArray[j] = elementToString(table.getElement(i, j));
                    _voWrite.addRow(dataArray, noOfCols);
                }
                _voWrite.endTable();
            }
        }
        catch(FitsException e)
        {
            System.out.println(e);
            _errorNum = 3;
            JOptionPane.showMessageDialog(null, "IO Error..", "Error", JOptionPane.ERROR_MESSAGE);
        }
        _voWrite.endResource();
        _voWrite.endVOTable();
        System.out.println("Successfully converted the FITS file to VOTable file..");
    }

    private void generateTable(MetadataTable tabMetaData)
    {
        VOTableTable voTab = new VOTableTable();
        MetadataTableRow[] allMetaRow = tabMetaData.getRows();
        for(int i=0; i < tabMetaData.getNoOfFields(); i++)
        {
            MetadataTableRow metaRow = allMetaRow[i];
            VOTableField voField = new VOTableField();
            voField.setName(metaRow.getColName());
            voField.setUcd(metaRow.getUcd());
            voField.setUnit(metaRow.getUnit());
            voField.setDataType(metaRow.getDataType());
            voField.setWidth(metaRow.getWidth());
            voField.setPrecision(metaRow.getPrecision());
            // a char column with no array size is a string of any length
            if(metaRow.getArraySize() == null && "char".equals(metaRow.getDataType()))
                voField.setArraySize("*");
            else
                voField.setArraySize(metaRow.getArraySize());
            voTab.addField(voField);
        }
        _voWrite.writeTable(voTab);
    }

    /**
     * An array is written as its elements separated by spaces; strings are trimmed.
     */
    private String elementToString(Object element)
    {
        if(element == null)
            return null;
        if(element instanceof String)
            return ((String)element).trim();
        if(!element.getClass().isArray())
            return element.toString();
        StringBuffer buf = new StringBuffer();
        for(int i=0; i < Array.getLength(element); i++)
        {
            if(i > 0)
                buf.append(' ');
            buf.append(elementToString(Array.get(element, i)));
        }
        return buf.toString();
    }

    /**
     * This is used to check if any error has occurred while reading the FITS file
     * @return _errorNum
     */
    public int getErrorNum()
    {
        return _errorNum;
    }
}
