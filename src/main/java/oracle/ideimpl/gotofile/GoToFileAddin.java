/*
 * Registers the go-to-file action with the IDE at startup. When a UI is being built, it adds a
 * menu item for the action to the Navigate menu and loads the action's keyboard shortcuts from a
 * resource file next to this class.
 */
package oracle.ideimpl.gotofile;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.Menubar;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ideimpl.IdeMenus;

public final class GoToFileAddin implements Addin {

    public void initialize() {
        // When no UI is created, neither the menu item nor the shortcuts are registered.
        if(Ide.getIdeArgs().getCreateUI()){
            Menubar menuBar = Ide.getMenubar();
            // The action is found by the command ID that GoToFileCommand derives from its own
            // class name, so both sides resolve the same ID.
            IdeAction action = IdeAction.find(GoToFileCommand.GO_TO_FILE_CMD_ID);
            JMenuItem gotoFileMenuItem = menuBar.createMenuItem(action,
                                                                MenuConstants.WEIGHT_NAVIGATE_GO_TO_FILE);
            JMenu navigateMenu = IdeMenus.findOrCreateJMenu("Navigate");
            menuBar.add(gotoFileMenuItem,  navigateMenu, MenuConstants.SECTION_NAVIGATE_GOTO_ELEMENT);
            
            KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();
            // The class's own loader is passed so the accelerator file is resolved from this
            // module's resources.
            registry.addAcceleratorDefinitionFile(getClass().getClassLoader(), 
                                                  "oracle/ideimpl/gotofile/accelerators.xml");
        }
    }
    
}
