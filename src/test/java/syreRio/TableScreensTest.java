/*
 * Covers the screens after the confirm screen. openConfirm, from the ASCII tests, reaches that
 * screen with the default line choices. Confirming leads to the delimited or the fixed-width
 * screen, and both lead to the metadata screen. The tests read that screen's JTables and text
 * area, or save a VOTable and parse it back. metadataColumn is shared with the FITS tests.
 */
package syreRio;

import static ixdaVan.AsciiToVoTest.FIXED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static syreRio.AsciiScreensTest.openConfirm;
import static syreRio.AsciiScreensTest.write;
import static syreRio.Gui.attributes;
import static syreRio.Gui.click;
import static syreRio.Gui.clickChoosingFile;
import static syreRio.Gui.clickForMessage;
import static syreRio.Gui.field;
import static syreRio.Gui.parse;
import static syreRio.Gui.showing;
import static syreRio.Gui.texts;
import static syreRio.Gui.type;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class TableScreensTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeScreens() throws Exception
    {
        Gui.disposeAll();
    }

    /** One column of the metadata screen's first table. */
    static List<Object> metadataColumn(DisplayMetadata metadata, int table, int col)
    {
        // table picks the JTable by its position in the component tree; the column is then read
        // top to bottom through getValueAt.
        JTable t = Gui.all(metadata, JTable.class).get(table);
        List<Object> values = new ArrayList<Object>();
        for(int row = 0; row < t.getRowCount(); row++)
            values.add(t.getValueAt(row, col));
        return values;
    }

    @Test
    public void delimitedFileShowsItsVOTable() throws Exception
    {
        File file = write(folder, "name|ra|dec\nnone|deg|deg\nVega|279.23|38.78\nSirius|101.29|-16.72\n");
        click(openConfirm(file), "ok");
        DelimetedColFileInfo delimited = showing(DelimetedColFileInfo.class);
        // The delimiter is detected and pre-filled as |, and the text area previews the data
        // lines.
        assertEquals("|", field(delimited, 0).getText());
        assertTrue(Gui.all(delimited, JTextArea.class).get(0).getText().contains("Sirius|101.29|-16.72"));
        click(delimited, "ok");

        DisplayMetadata metadata = showing(DisplayMetadata.class);
        assertEquals(Arrays.<Object>asList("name", "ra", "dec"), metadataColumn(metadata, 0, 1));
        // Units are copied verbatim, so the word none is kept as a unit.
        assertEquals(Arrays.<Object>asList("none", "deg", "deg"), metadataColumn(metadata, 0, 7));
        click(metadata, "show");
        // show writes the VOTable into the screen's first text area; its TD cells list the two
        // data rows in row order.
        Document doc = parse(Gui.all(metadata, JTextArea.class).get(0).getText());
        assertEquals(Arrays.asList("Vega", "279.23", "38.78", "Sirius", "101.29", "-16.72"), texts(doc, "TD"));

        click(metadata, "back");
        assertTrue(delimited.isShowing());
    }

    @Test
    public void commaFileIsTurnedFromFixedWidthToDelimited() throws Exception
    {
        // The same table with commas reaches the fixed-width screen first. There, no switches to
        // the delimited screen, whose delimiter field starts empty.
        File file = write(folder, "name,ra,dec\nnone,deg,deg\nVega,279.23,38.78\nSirius,101.29,-16.72\n");
        click(openConfirm(file), "ok");
        click(showing(FixedFormatFileInfo.class), "no");
        DelimetedColFileInfo delimited = showing(DelimetedColFileInfo.class);
        assertEquals("", field(delimited, 0).getText());
        assertEquals("Please enter the delimiter..", clickForMessage(delimited, "ok"));
        assertTrue(delimited.isShowing());
        type(field(delimited, 0), ",");
        click(delimited, "ok");

        DisplayMetadata metadata = showing(DisplayMetadata.class);
        assertEquals(Arrays.<Object>asList("name", "ra", "dec"), metadataColumn(metadata, 0, 1));
        // The numeric columns are typed float.
        assertEquals(Arrays.<Object>asList("char", "float", "float"), metadataColumn(metadata, 0, 2));
    }

    @Test
    public void fixedWidthFileIsSavedWithTheUsersChanges() throws Exception
    {
        click(openConfirm(write(folder, FIXED)), "ok");
        FixedFormatFileInfo fixed = showing(FixedFormatFileInfo.class);
        // Field 0 holds the column count, 3. Then come start and end positions per column: 0–9,
        // 10–18 and 19–25, each start one past the previous end.
        assertEquals("3", field(fixed, 0).getText());
        assertEquals(Arrays.asList("0", "9", "10", "18", "19", "25"),
                     Arrays.asList(field(fixed, 1).getText(), field(fixed, 2).getText(), field(fixed, 3).getText(),
                                   field(fixed, 4).getText(), field(fixed, 5).getText(), field(fixed, 6).getText()));
        // Ending the third column at 21 keeps positions 19 to 21, three characters, so its values
        // come out as 279, 101 and 310.
        type(field(fixed, 6), "21");
        click(fixed, "ok");

        DisplayMetadata metadata = showing(DisplayMetadata.class);
        final JTable table = Gui.all(metadata, JTable.class).get(0);
        Gui.onEdt(new Gui.Action()
        {
            public void run()
            {
                // Row 2, column 6 is the UCD of the third field, set through the model without
                // opening an editor.
                table.setValueAt("pos.eq.ra", 2, 6);
                // left in the editor: saving ends the edit
                table.editCellAt(0, 1);
                ((JTextField)table.getEditorComponent()).setText("star");
            }
        });
        File out = new File(folder.getRoot(), "stars.xml");
        // The file chooser is answered with out, then the confirmation message is closed and
        // compared.
        assertEquals("VOTable saved in file " + out.getPath(), clickChoosingFile(metadata, "save", out));

        Document doc = parse(out);
        assertEquals(Arrays.asList("star", "hip", "ra"), attributes(doc, "FIELD", "name"));
        // FIELDs saved without a UCD have no ucd attribute, which attributes reads as an empty
        // string.
        assertEquals(Arrays.asList("", "", "pos.eq.ra"), attributes(doc, "FIELD", "ucd"));
        assertEquals(Arrays.asList("Vega", "91262", "279", "Sirius", "32349", "101", "Deneb", "102098", "310"),
                     texts(doc, "TD"));
    }

    @Test
    public void columnGridIsCheckedAndNumberOfColumnsRead() throws Exception
    {
        click(openConfirm(write(folder, FIXED)), "ok");
        FixedFormatFileInfo fixed = showing(FixedFormatFileInfo.class);
        // A start of 5 for column 2 lies before column 1's end of 9, so ok reports it and the
        // screen stays.
        type(field(fixed, 3), "5");
        assertEquals("Starting position of column2 is less than end position of previous column",
                     clickForMessage(fixed, "ok"));
        assertTrue(fixed.isShowing());

        type(field(fixed, 3), "10");
        // With the grid restored and the count lowered to 2, only the first two columns reach the
        // metadata screen.
        type(field(fixed, 0), "2");
        click(fixed, "ok");
        assertEquals(Arrays.<Object>asList("name", "hip"), metadataColumn(showing(DisplayMetadata.class), 0, 1));
    }
}
