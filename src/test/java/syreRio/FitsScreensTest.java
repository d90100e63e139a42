/*
 * Builds a real FITS file with the nom.tam library and opens it through the first window and the
 * FITS file screen. It then checks the metadata screen and the VOTable that save writes. The Gui
 * helpers answer the file chooser and close message dialogs. closeScreens disposes every window
 * after each test, so showing sees only the current screens.
 */
package syreRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static syreRio.Gui.attributes;
import static syreRio.Gui.click;
import static syreRio.Gui.clickChoosingFile;
import static syreRio.Gui.clickForMessage;
import static syreRio.Gui.field;
import static syreRio.Gui.isShowing;
import static syreRio.Gui.parse;
import static syreRio.Gui.showing;
import static syreRio.Gui.texts;
import static syreRio.Gui.type;
import static syreRio.TableScreensTest.metadataColumn;

import java.io.File;
import java.util.Arrays;

import nom.tam.fits.AsciiTable;
import nom.tam.fits.AsciiTableHDU;
import nom.tam.fits.BasicHDU;
import nom.tam.fits.BinaryTable;
import nom.tam.fits.BinaryTableHDU;
import nom.tam.fits.Fits;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class FitsScreensTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeScreens() throws Exception
    {
        Gui.disposeAll();
    }

    private SelectFitsFile openFitsScreen() throws Exception
    {
        // Constructed on the event thread; onEdt waits, so the window is showing before fits is
        // pressed.
        Gui.onEdt(new Gui.Action() { public void run() { new ChooseOption(); } });
        click(showing(ChooseOption.class), "fits");
        assertFalse(isShowing(ChooseOption.class));
        return showing(SelectFitsFile.class);
    }

    @Test
    public void fitsTablesBecomeVOTable() throws Exception
    {
        // A binary table of two rows and three columns (string, int and double). Only the third
        // column gets a unit, through the TUNIT3 header card.
        BinaryTable binary = new BinaryTable();
        binary.addColumn(new String[] { "Vega", "Sirius" });
        binary.addColumn(new int[] { 91262, 32349 });
        binary.addColumn(new double[] { 279.23, 101.29 });
        BinaryTableHDU binaryHdu = binary.toHDU();
        binaryHdu.setColumnName(0, "name", null);
        binaryHdu.setColumnName(1, "hip", null);
        binaryHdu.setColumnName(2, "ra", null);
        binaryHdu.getHeader().addValue("TUNIT3", "deg", null);
        // A second table, in ASCII form, added after the binary one, so the file holds two tables
        // in that order.
        AsciiTable ascii = new AsciiTable();
        ascii.addColumn(new int[] { 1, 2 });
        ascii.addColumn(new double[] { 0.5, 1.5 });
        AsciiTableHDU asciiHdu = ascii.toHDU();
        asciiHdu.setColumnName(0, "id", null);
        asciiHdu.setColumnName(1, "flux", null);
        File file = folder.newFile("stars.fits");
        Fits fits = new Fits();
        fits.addHDU(binaryHdu);
        fits.addHDU(asciiHdu);
        fits.write(file);
        fits.close();

        SelectFitsFile select = openFitsScreen();
        type(field(select, 0), file.getPath());
        click(select, "ok");
        DisplayMetadata metadata = showing(DisplayMetadata.class);
        assertFalse(select.isShowing());
        // Each table gets its own JTable, chosen by the middle argument. Column 1 holds names, 2
        // types and 7 units, with null where no unit was set.
        assertEquals(Arrays.<Object>asList("name", "hip", "ra"), metadataColumn(metadata, 0, 1));
        assertEquals(Arrays.<Object>asList("char", "int", "double"), metadataColumn(metadata, 0, 2));
        assertEquals(Arrays.<Object>asList(null, null, "deg"), metadataColumn(metadata, 0, 7));
        assertEquals(Arrays.<Object>asList("id", "flux"), metadataColumn(metadata, 1, 1));

        File out = new File(folder.getRoot(), "stars.xml");
        clickChoosingFile(metadata, "save", out);
        Document doc = parse(out);
        assertEquals(2, doc.getElementsByTagName("TABLE").getLength());
        // FIELDs run across both tables in file order. The ten TD cells are the 2×3 binary values
        // followed by the 2×2 ASCII values, row by row.
        assertEquals(Arrays.asList("name", "hip", "ra", "id", "flux"), attributes(doc, "FIELD", "name"));
        assertEquals(Arrays.asList("char", "int", "double", "int", "double"), attributes(doc, "FIELD", "datatype"));
        assertEquals(Arrays.asList("Vega", "91262", "279.23", "Sirius", "32349", "101.29", "1", "0.5", "2", "1.5"),
                     texts(doc, "TD"));

        // back shows the same file-screen instance again.
        click(metadata, "back");
        assertTrue(select.isShowing());
    }

    @Test
    public void wrongFilesAreReportedAndTheScreenStays() throws Exception
    {
        File image = folder.newFile("image.fits");
        Fits fits = new Fits();
        // A file whose only HDU is the dummy one holds no table, while the text file is not FITS
        // at all. Each case gets its own message.
        fits.addHDU(BasicHDU.getDummyHDU());
        fits.write(image);
        fits.close();
        File text = folder.newFile("text.fits");
        java.nio.file.Files.write(text.toPath(), "name;ra\nVega;279.23\n".getBytes("UTF-8"));

        SelectFitsFile select = openFitsScreen();
        // With the name field empty, ok is refused before any file is read.
        assertEquals("Please enter the name of the FITS file..", clickForMessage(select, "ok"));
        type(field(select, 0), text.getPath());
        assertEquals("IO Error or not a FITS file..", clickForMessage(select, "ok"));
        type(field(select, 0), image.getPath());
        assertEquals("File contains no ASCII or binary table..", clickForMessage(select, "ok"));
        assertTrue(select.isShowing());
        assertFalse(isShowing(DisplayMetadata.class));
    }
}
