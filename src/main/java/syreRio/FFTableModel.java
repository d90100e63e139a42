package syreRio;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the preview table of a fixed format column file. It keeps the values stored in it
 * and the column names.
 */
public class FFTableModel extends AbstractTableModel
{
    private Object data[][]=new Object[0][0];
    private String colNames[]=new String[0];

    /** Creates an empty table of the given size. */
    public void initiallize(int rows,int cols)
    {
        data=new Object[rows][cols];
        colNames=new String[cols];
        fireTableStructureChanged();
    }

    public void setColNames(String colNames[])
    {
        this.colNames=colNames;
        fireTableStructureChanged();
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        return colNames.length;
    }

    public String getColumnName(int col)
    {
        return colNames[col];
    }

    public Object getValueAt(int row,int col)
    {
        return data[row][col];
    }

    public void setValueAt(Object value,int row,int col)
    {
        data[row][col]=value;
        fireTableCellUpdated(row,col);
    }
}
