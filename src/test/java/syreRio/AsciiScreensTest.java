/*
 * Drives the ASCII screens end to end, as a user would, through the Gui helpers. Each test writes
 * a file to a temporary folder and opens it from the first window. It then asserts which screen is
 * showing and what its fields hold. openConfirm goes through openFile, which goes through
 * openAsciiScreen, and the table tests reuse write and openConfirm. Each step expects the previous
 * screen to be hidden once the next one appears.
 */
package syreRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static syreRio.Gui.click;
import static syreRio.Gui.clickForMessage;
import static syreRio.Gui.field;
import static syreRio.Gui.isShowing;
import static syreRio.Gui.showing;
import static syreRio.Gui.type;
import static ixdaVan.AsciiToVoTest.DELIMITED;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AsciiScreensTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeScreens() throws Exception
    {
        // Disposes every window, including ones a failed assertion left open, so a later showing
        // call cannot pick up an old screen of the same class.
        Gui.disposeAll();
    }

    static File write(TemporaryFolder folder, String text) throws Exception
    {
        // newFile creates an empty file with a unique name, which is then overwritten with the
        // text as UTF-8 bytes.
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /** Opens the first window and presses its ASCII button. */
    static SelectAsciiFile openAsciiScreen() throws Exception
    {
        // The first window is built on the event thread, and onEdt waits until that is done. That
        // way showing can already find it, and pressing ascii must then hide it.
        Gui.onEdt(new Gui.Action() { public void run() { new ChooseOption(); } });
        click(showing(ChooseOption.class), "ascii");
        assertFalse(isShowing(ChooseOption.class));
        return showing(SelectAsciiFile.class);
    }

    /** From the first window to the comment lines screen with the given file name or URL. */
    static DisplayCommentLines openFile(String name) throws Exception
    {
        SelectAsciiFile select = openAsciiScreen();
        type(field(select, 0), name);
        click(select, "ok");
        assertFalse(select.isShowing());
        return showing(DisplayCommentLines.class);
    }

    /** From the first window through the comment and heading screens to the confirm screen. */
    static ConfirmHeadAndUnitLine openConfirm(File file) throws Exception
    {
        // Accepts the defaults on the comment and heading screens; click fails the test if either
        // screen answers with a message instead.
        click(openFile(file.getPath()), "ok");
        click(showing(DisplayHeadAndUnitLine.class), "ok");
        return showing(ConfirmHeadAndUnitLine.class);
    }

    @Test
    public void asciiFileReachesTheConfirmScreen() throws Exception
    {
        File file = write(folder, DELIMITED);
        DisplayCommentLines comments = openFile(file.getPath());
        assertEquals("2", field(comments, 0).getText());
        assertEquals("2", field(comments, 1).getText());
        click(comments, "ok");

        DisplayHeadAndUnitLine headings = showing(DisplayHeadAndUnitLine.class);
        assertFalse(comments.isShowing());
        // Gui.all counts every text field, editable or not, while field counts only editable ones.
        // So index 0 here and field index 2 below address different lists.
        JTextField headingField = Gui.all(headings, JTextField.class).get(0);
        JTextField unitField = Gui.all(headings, JTextField.class).get(1);
        // The heading and unit lines are shown with their line numbers, 3 and 4, in front, and 5
        // is proposed as the first data line.
        assertEquals("3: name;hip;ra;dec", headingField.getText());
        assertEquals("4: ;;deg;deg", unitField.getText());
        assertEquals("5", field(headings, 2).getText());
        click(headings, "ok");

        showing(ConfirmHeadAndUnitLine.class);
        assertFalse(headings.isShowing());
    }

    @Test
    public void asciiFileGivenAsUrl() throws Exception
    {
        File file = write(folder, DELIMITED);
        DisplayCommentLines comments = openFile("file://" + file.getAbsolutePath());
        assertEquals("2", field(comments, 0).getText());
    }

    @Test
    public void wrongEntriesAreReportedAndTheScreenStays() throws Exception
    {
        SelectAsciiFile select = openAsciiScreen();
        // clickForMessage expects exactly one dialog and returns its text; with the field empty
        // the screen stays open.
        assertTrue(clickForMessage(select, "ok").startsWith("Please enter"));
        type(field(select, 0), new File(folder.getRoot(), "missing.txt").getPath());
        assertEquals("File not found..", clickForMessage(select, "ok"));
        type(field(select, 0), "nowhere://x");
        assertEquals("Invalid URL..", clickForMessage(select, "ok"));
        assertTrue(select.isShowing());
        assertFalse(isShowing(DisplayCommentLines.class));
        // Closes all windows mid-test, so openFile below starts again from a new first window.
        closeScreens();

        DisplayCommentLines comments = openFile(write(folder, DELIMITED).getPath());
        type(field(comments, 1), "two");
        assertTrue(clickForMessage(comments, "ok").startsWith("Please enter value"));
        assertTrue(comments.isShowing());
        type(field(comments, 1), "2");
        click(comments, "ok");

        DisplayHeadAndUnitLine headings = showing(DisplayHeadAndUnitLine.class);
        // A blank entry gets the enter-a-number message, and a word gets the valid-line message.
        type(field(headings, 2), " ");
        assertEquals("Please enter first data line no..", clickForMessage(headings, "ok"));
        type(field(headings, 2), "five");
        assertEquals("Please enter a valid line no..", clickForMessage(headings, "ok"));
        assertTrue(headings.isShowing());
        assertFalse(isShowing(ConfirmHeadAndUnitLine.class));
    }

    @Test
    public void spacedLineNumbersAreTaken() throws Exception
    {
        click(openFile(write(folder, DELIMITED).getPath()), "ok");
        DisplayHeadAndUnitLine headings = showing(DisplayHeadAndUnitLine.class);
        type(field(headings, 0), " 3 ");
        type(field(headings, 2), " 6 ");
        click(headings, "ok");
        ConfirmHeadAndUnitLine confirm = showing(ConfirmHeadAndUnitLine.class);
        assertEquals("3: name;hip;ra;dec", Gui.all(confirm, JTextField.class).get(0).getText());
        assertEquals("6", Gui.all(confirm, JTextField.class).get(2).getText());
    }

    @Test
    public void backAndMainMenu() throws Exception
    {
        DisplayCommentLines comments = openFile(write(folder, DELIMITED).getPath());
        click(comments, "ok");
        DisplayHeadAndUnitLine headings = showing(DisplayHeadAndUnitLine.class);
        // back shows the same comment-screen instance again, so isShowing on the old reference
        // turns true.
        click(headings, "back");
        assertFalse(headings.isShowing());
        assertTrue(comments.isShowing());
        // load returns to the first window, as back does from the file screen.
        click(comments, "load");
        assertFalse(comments.isShowing());
        click(showing(ChooseOption.class), "ascii");

        SelectAsciiFile select = showing(SelectAsciiFile.class);
        click(select, "back");
        assertFalse(select.isShowing());
        showing(ChooseOption.class);
    }
}
