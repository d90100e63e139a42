// Stand-in for the voi.vowrite VOTable writer library, which no registry serves.
package voi.vowrite;

import java.io.PrintStream;

/**
 * Writes a VOTable document element by element straight to the stream it is given, with no
 * buffering of its own, so that text the caller prints to the same stream lands in place.
 */
public class VOTableStreamWriter
{
    private PrintStream out;

    public VOTableStreamWriter(PrintStream out)
    {
        this.out = out;
    }

    public void writeVOTable(VOTable voTable)
    {
        out.print("<?xml version=\"1.0\"?>\n<VOTABLE version=\"1.1\">");
        if(voTable.description != null)
            out.print("\n<DESCRIPTION>" + escape(voTable.description) + "</DESCRIPTION>");
    }

    public void writeResource(VOTableResource resource)
    {
        out.print("\n<RESOURCE>");
    }

    public void writeTable(VOTableTable table)
    {
        out.print("\n<TABLE>");
        for(VOTableField field : table.fields)
        {
            out.print("\n\t<FIELD");
            attribute("name", field.name);
            attribute("ucd", field.ucd);
            attribute("unit", field.unit);
            attribute("datatype", field.dataType);
            attribute("width", field.width);
            attribute("precision", field.precision);
            attribute("arraysize", field.arraySize);
            out.print("/>");
        }
        out.print("\n<DATA>\n<TABLEDATA>");
    }

    public void addRow(String[] row, int noOfCols)
    {
        out.print("\n\t<TR>");
        for(int i = 0; i < noOfCols; i++)
            out.print("<TD>" + (row[i] == null ? "" : escape(row[i])) + "</TD>");
        out.print("</TR>");
    }

    public void endTable()
    {
        out.print("\n</TABLEDATA>\n</DATA>\n</TABLE>");
    }

    public void endResource()
    {
        out.print("\n</RESOURCE>");
    }

    public void endVOTable()
    {
        out.print("\n</VOTABLE>\n");
        out.flush();
    }

    private void attribute(String name, String value)
    {
        if(value != null)
            out.print(" " + name + "=\"" + escape(value) + "\"");
    }

    private static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                   .replace("\"", "&quot;");
    }
}
