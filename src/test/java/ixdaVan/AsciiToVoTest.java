/*
 * Checks the ASCII-to-VOTable conversion end to end. Each test writes sample text to a temporary
 * file, runs the converter's steps through convert, writes the VOTable with voTable and checks the
 * parsed XML. The tests cover delimited and fixed-width input, the column types chosen, the 20-row
 * limit on display output, the comment-line count that main prints, and empty or trailing fields
 * in delimited rows. As used here, attributes and texts from Gui return one attribute's values, or
 * the text of each element with a given tag, in document order.
 */
package ixdaVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static syreRio.Gui.attributes;
import static syreRio.Gui.parse;
import static syreRio.Gui.texts;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class AsciiToVoTest
{
    /**
     * Gives each test a fresh folder that is deleted after the test, so files made by write do not
     * outlive it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two comment lines, a header line, a unit line whose first two units are empty, and three
     * data rows with a blank line before the last one; the tests expect blank lines to count as
     * neither comment lines nor rows.
     */
    public static final String DELIMITED = "# star catalogue\n# for the tests\n\nname;hip;ra;dec\n;;deg;deg\n"
        + "Vega;91262;279.23;38.78\nSirius;32349;101.29;-16.72\n\nDeneb;102098;310.36;45.28\n";

    /**
     * The columns are aligned by spaces with no delimiter; 'name' has no unit, which comes out as
     * an empty unit string.
     */
    public static final String FIXED = "# star catalogue\n# for the tests\n"
        + "name      hip      ra\n"
        + "          none     deg\n"
        + "Vega      91262    279.23\n"
        + "Sirius    32349    101.29\n"
        + "Deneb     102098   310.36\n";

    private File write(String text) throws Exception
    {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /** Runs the steps in the order of AsciiToVo's class comment, up to the display rows. */
    private AsciiToVo convert(String text) throws Exception
    {
        AsciiToVo asciiToVo = new AsciiToVo(write(text).getPath());
        asciiToVo.findNoOfCommentLines();
        asciiToVo.findHeadingUnit();
        asciiToVo.findTableType();
        // The delimited files report type 1 and take the delimiter path, while FIXED reports 2 and
        // has its columns found by findColInfo instead.
        if(asciiToVo.getTableType() == 1)
            asciiToVo.findNoOfCols_delim();
        else
            asciiToVo.findColInfo();
        asciiToVo.findDataType();
        asciiToVo.setTableMetaData();
        asciiToVo.generateDataForDisplay();
        return asciiToVo;
    }

    private String voTable(AsciiToVo asciiToVo, int flag)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Flag 0 writes every row, as for saving; flag 1 writes the display form, which is cut to
        // 20 rows, as the truncation test shows.
        asciiToVo.generateFinalVOTable(out, flag);
        return out.toString();
    }

    @Test
    public void delimitedFileBecomesVOTable() throws Exception
    {
        AsciiToVo asciiToVo = convert(DELIMITED);
        // Only the two '#' lines count; the blank line after them does not.
        assertEquals(2, asciiToVo.getNoOfCommentLines());
        assertEquals(';', asciiToVo.getDelimeter());
        Document doc = parse(voTable(asciiToVo, 0));
        assertEquals(Arrays.asList("name", "hip", "ra", "dec"), attributes(doc, "FIELD", "name"));
        assertEquals(Arrays.asList("", "", "deg", "deg"), attributes(doc, "FIELD", "unit"));
        // 102098 in 'hip' is above the short maximum of 32767, and int is asserted; only the first
        // FIELD, the text column, is checked for arraysize '*'.
        assertEquals(Arrays.asList("char", "int", "float", "float"), attributes(doc, "FIELD", "datatype"));
        assertEquals("*", attributes(doc, "FIELD", "arraysize").get(0));
        // Three rows, so the blank line between Sirius and Deneb gives no row.
        assertEquals(3, texts(doc, "TR").size());
        assertEquals(Arrays.asList("Vega", "91262", "279.23", "38.78", "Sirius", "32349", "101.29", "-16.72",
                                   "Deneb", "102098", "310.36", "45.28"), texts(doc, "TD"));
    }

    @Test
    public void fixedWidthFileBecomesVOTable() throws Exception
    {
        AsciiToVo asciiToVo = convert(FIXED);
        assertEquals(2, asciiToVo.getTableType());
        Document doc = parse(voTable(asciiToVo, 0));
        assertEquals(Arrays.asList("name", "hip", "ra"), attributes(doc, "FIELD", "name"));
        assertEquals(Arrays.asList("", "none", "deg"), attributes(doc, "FIELD", "unit"));
        assertEquals(Arrays.asList("char", "int", "float"), attributes(doc, "FIELD", "datatype"));
        assertEquals(Arrays.asList("Vega", "91262", "279.23", "Sirius", "32349", "101.29",
                                   "Deneb", "102098", "310.36"), texts(doc, "TD"));
        // the shown rows hold the same values as the saved ones
        assertEquals(texts(doc, "TD"), texts(parse(voTable(asciiToVo, 1)), "TD"));
        // no data rows, so no columns
        assertEquals(0, convert("name hip\nnone none\n").getNoOfCols());
    }

    @Test
    public void eachColumnGetsTheNarrowestTypeThatHoldsItsValues() throws Exception
    {
        // 'count' holds 12 and 7, giving unsignedByte; 'level' holds -5 and is asserted as short;
        // 'ra' has ten decimals and becomes double, while 'dec' stays float.
        Document doc = parse(voTable(convert("count;level;ra;dec\nnone;none;deg;deg\n"
                                             + "12;-5;279.2345678901;38.78\n7;3;101.29;-16.72\n"), 0));
        assertEquals(Arrays.asList("unsignedByte", "short", "double", "float"), attributes(doc, "FIELD", "datatype"));
    }

    @Test
    public void displayOutputIsTruncatedToTwentyRowsInsideTheTable() throws Exception
    {
        StringBuilder text = new StringBuilder("name;count\nnone;none\n");
        for(int i = 0; i < 25; i++)
            text.append("row").append(i).append(';').append(i).append('\n');
        AsciiToVo asciiToVo = convert(text.toString());
        String xml = voTable(asciiToVo, 1);
        Document doc = parse(xml);
        // Of 25 rows, only 20 are written with flag 1.
        assertEquals(20, texts(doc, "TR").size());
        // There are two cells per row, so cell 38 is the first cell of row 19 (19 x 2 = 38), the
        // twentieth and last row written.
        assertEquals("row19", texts(doc, "TD").get(38));
        int note = xml.indexOf("<!--Result truncated to 20 rows while displaying-->");
        // The note must sit after the last row and inside the table.
        assertTrue(note > xml.lastIndexOf("</TR>") && note < xml.indexOf("</TABLE>"));
        // the whole table when saving
        assertEquals(25, texts(parse(voTable(asciiToVo, 0)), "TR").size());
    }

    @Test
    public void mainPrintsTheNumberOfCommentLines() throws Exception
    {
        String file = write(DELIMITED).getPath();
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so that the output main prints can be checked.
        System.setOut(new PrintStream(out, true));
        try
        {
            AsciiToVo.main(new String[] { file });
        }
        finally
        {
            // Restored in finally, so even a failing main leaves later tests with the real
            // standard output.
            System.setOut(stdout);
        }
        // The whole captured output is the assertion message, shown if the expected text is
        // missing.
        assertTrue(out.toString(), out.toString().contains("Number of comment lines:2"));
    }

    @Test
    public void everyDelimitedValueKeepsItsColumn() throws Exception
    {
        // rows and a unit line ending with the delimiter, and an empty field in the first data row
        String[] files = { "name;ra;dec;mag\nnone;deg;deg;mag;\nVega;279.23;38.78;\nDeneb;310.36;45.28;1.25;\n",
                           "name;ra;dec;mag\nnone;deg;deg;mag\nVega;;38.78;0.03\nDeneb;310.36;45.28;1.25\n" };
        // Expected cells for each file in row order, four per row, with the empty field kept as an
        // empty string.
        String[][] values = { { "Vega", "279.23", "38.78", "", "Deneb", "310.36", "45.28", "1.25" },
                              { "Vega", "", "38.78", "0.03", "Deneb", "310.36", "45.28", "1.25" } };
        for(int f = 0; f < files.length; f++)
        {
            AsciiToVo asciiToVo = convert(files[f]);
            Document doc = parse(voTable(asciiToVo, 0));
            assertEquals(Arrays.asList("name", "ra", "dec", "mag"), attributes(doc, "FIELD", "name"));
            assertEquals(Arrays.asList("none", "deg", "deg", "mag"), attributes(doc, "FIELD", "unit"));
            assertEquals(Arrays.asList(values[f]), texts(doc, "TD"));
            // The display rows from the converter must hold the same values as the written TD
            // cells.
            TableDataRow[] rows = asciiToVo.getDataForDisplay()[0].getTableData();
            // Cell c of row r is at index r*4+c; for r=1 and c=2 that is index 6, which is '45.28'
            // in both files.
            for(int r = 0; r < 2; r++)
                for(int c = 0; c < 4; c++)
                    assertEquals(values[f][r * 4 + c], rows[r].getData(c));
        }
    }
}
