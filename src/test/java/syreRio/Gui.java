package syreRio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Drives the screens as a user does, through their component trees. */
public class Gui
{
    public interface Action
    {
        void run() throws Exception;
    }

    /** Runs the action on the event thread and waits for it. */
    public static void onEdt(final Action action) throws Exception
    {
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                try
                {
                    action.run();
                }
                catch(Exception e)
                {
                    failure[0] = e;
                }
            }
        });
        if(failure[0] != null)
            throw failure[0];
    }

    public static <T extends Component> List<T> all(Container root, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for(Component c : root.getComponents())
        {
            if(type.isInstance(c))
                found.add(type.cast(c));
            if(c instanceof Container)
                found.addAll(all((Container)c, type));
        }
        return found;
    }

    /** The i-th editable text field of the screen, in the order of its component tree. */
    public static JTextField field(Container root, int i)
    {
        List<JTextField> editable = new ArrayList<JTextField>();
        for(JTextField f : all(root, JTextField.class))
            if(f.isEditable())
                editable.add(f);
        return editable.get(i);
    }

    public static AbstractButton button(Container root, String command)
    {
        for(AbstractButton b : all(root, AbstractButton.class))
            if(command.equals(b.getActionCommand()))
                return b;
        throw new AssertionError("no button " + command);
    }

    /** Clicks the button; a dialog it opens fails the test. */
    public static void click(Container root, String command) throws Exception
    {
        clickWithDialogs(root, command);
    }

    public static void type(final JTextField field, final String text) throws Exception
    {
        onEdt(new Action() { public void run() { field.setText(text); } });
    }

    /** The one showing screen of the given class. */
    public static <T extends Frame> T showing(Class<T> type)
    {
        T found = null;
        for(Frame f : Frame.getFrames())
            if(type.isInstance(f) && f.isShowing())
                found = type.cast(f);
        assertNotNull(type.getSimpleName() + " is not showing", found);
        return found;
    }

    public static boolean isShowing(Class<? extends Frame> type)
    {
        for(Frame f : Frame.getFrames())
            if(type.isInstance(f) && f.isShowing())
                return true;
        return false;
    }

    public static void disposeAll() throws Exception
    {
        onEdt(new Action()
        {
            public void run()
            {
                for(Window w : Window.getWindows())
                    w.dispose();
            }
        });
    }

    /**
     * Clicks the button and hands each modal dialog it opens, one after the other, to the next
     * handler, from another thread; returns the last handler's result. A dialog beyond the
     * handlers is closed and fails the test, and so does a missing one.
     */
    private static String clickWithDialogs(Container root, String command, final DialogHandler... handlers)
        throws Exception
    {
        final AbstractButton b = button(root, command);
        final String[] result = new String[2];
        final List<Window> handled = new ArrayList<Window>();
        final AtomicBoolean done = new AtomicBoolean();
        Thread watcher = new Thread()
        {
            public void run()
            {
                while(!done.get())
                {
                    for(Window w : Window.getWindows())
                        if(w instanceof JDialog && w.isShowing() && !handled.contains(w))
                        {
                            if(handled.size() < handlers.length)
                                result[0] = handlers[handled.size()].handle((JDialog)w);
                            else
                                result[1] = CLOSE_MESSAGE.handle((JDialog)w);
                            handled.add(w);
                            break;
                        }
                    try { Thread.sleep(50); } catch(InterruptedException e) { return; }
                }
            }
        };
        watcher.start();
        try
        {
            onEdt(new Action() { public void run() { b.doClick(); } });
        }
        finally
        {
            done.set(true);
            watcher.join();
        }
        if(result[1] != null)
            throw new AssertionError("unexpected dialog: " + result[1]);
        if(handled.size() < handlers.length)
            throw new AssertionError("no dialog shown by " + command);
        return result[0];
    }

    private interface DialogHandler
    {
        String handle(JDialog dialog);
    }

    private static final DialogHandler CLOSE_MESSAGE = new DialogHandler()
    {
        public String handle(final JDialog dialog)
        {
            JOptionPane pane = all(dialog.getContentPane(), JOptionPane.class).get(0);
            SwingUtilities.invokeLater(new Runnable() { public void run() { dialog.dispose(); } });
            return String.valueOf(pane.getMessage());
        }
    };

    /** Clicks the button, closes the message dialog it opens, and returns the message. */
    public static String clickForMessage(Container root, String command) throws Exception
    {
        return clickWithDialogs(root, command, CLOSE_MESSAGE);
    }

    /**
     * Clicks the button, answers the file chooser it opens with the file, then closes the message
     * that follows and returns it.
     */
    public static String clickChoosingFile(Container root, String command, final File file) throws Exception
    {
        DialogHandler choose = new DialogHandler()
        {
            public String handle(JDialog dialog)
            {
                final JFileChooser chooser = all(dialog.getContentPane(), JFileChooser.class).get(0);
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        chooser.setSelectedFile(file);
                        chooser.approveSelection();
                    }
                });
                return null;
            }
        };
        return clickWithDialogs(root, command, choose, CLOSE_MESSAGE);
    }

    public static Document parse(String xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                     .parse(new InputSource(new StringReader(xml)));
    }

    public static Document parse(File file) throws Exception
    {
        assertTrue(file + " missing", file.exists());
        return parse(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    /** The given attribute of every element of the tag, in document order; "" when absent. */
    public static List<String> attributes(Document doc, String tag, String attribute)
    {
        List<String> values = new ArrayList<String>();
        NodeList nodes = doc.getElementsByTagName(tag);
        for(int i = 0; i < nodes.getLength(); i++)
            values.add(((Element)nodes.item(i)).getAttribute(attribute));
        return values;
    }

    /** The text of every element of the tag, in document order. */
    public static List<String> texts(Document doc, String tag)
    {
        List<String> values = new ArrayList<String>();
        NodeList nodes = doc.getElementsByTagName(tag);
        for(int i = 0; i < nodes.getLength(); i++)
            values.add(nodes.item(i).getTextContent());
        return values;
    }
}
