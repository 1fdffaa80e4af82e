// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.keyboard;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;

/**
 * Binds keystrokes to the host's actions. An accelerator file holds
 * {@code <accelerator action="command name" keystroke="ctrl shift N"/>} elements; each keystroke
 * becomes its action's accelerator, so the action's menu item shows it and runs on it.
 */
public final class KeyStrokeContextRegistry
{
    public void addAcceleratorDefinitionFile(ClassLoader loader, String path)
    {
        try (InputStream in = loader.getResourceAsStream(path))
        {
            NodeList accelerators = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(in).getElementsByTagName("accelerator");
            for (int i = 0; i < accelerators.getLength(); i++)
            {
                Element accelerator = (Element)accelerators.item(i);
                IdeAction action =
                    IdeAction.find(Ide.findOrCreateCmdID(accelerator.getAttribute("action")));
                action.putValue(Action.ACCELERATOR_KEY,
                                KeyStroke.getKeyStroke(accelerator.getAttribute("keystroke")));
            }
        }
        catch (IOException | ParserConfigurationException | SAXException e)
        {
            throw new IllegalStateException("Cannot read accelerators from " + path, e);
        }
    }
}
