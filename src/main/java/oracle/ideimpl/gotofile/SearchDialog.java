/*
 * Shows a search palette over the IDE main window. It checks its arguments and builds a
 * SearchPanel wired to a listener that opens the chosen results, fades the palette and returns
 * focus to the last active view. An instruction label is stacked above the panel when instructions
 * are given. A hierarchy listener disposes of the panel once the palette is taken out of the
 * window, which stops any running search.
 */
package oracle.ideimpl.gotofile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.help.HelpSystem;
import oracle.ide.searchbar.Provider;
import oracle.ide.searchbar.Result;
import oracle.ide.util.GhostPaletteUtil;
import oracle.ide.view.View;
import oracle.javatools.annotations.NotNull;
import oracle.javatools.annotations.Nullable;
import oracle.javatools.ui.ghost.GhostPalette;
import oracle.javatools.ui.ghost.UIConstants;

public final class SearchDialog
{ 
  public static void showDialog(final @NotNull String title, 
                                final @Nullable String instructions, 
                                final @NotNull String prompt,
                                final @NotNull String helpTopic,
                                final @NotNull String key,
                                final @NotNull Provider provider)
  {
    // A null required argument fails here with a named message before any UI is built; only
    // instructions may be null.
    if (title == null)
      throw new NullPointerException("null title");
    if (prompt == null)
      throw new NullPointerException("null prompt");
    if (helpTopic == null)
      throw new NullPointerException("null help topic");
    if (key == null)
      throw new NullPointerException("null key");
    if (provider == null)
      throw new NullPointerException("null provider");

    // The main window's content pane is cast to JComponent so it can own the palette.
    JComponent owner = (JComponent)Ide.getMainWindow().getContentPane();
    final GhostPalette palette = new GhostPalette(owner);
    palette.setTitle(title);
    ResultListener listener = new ResultListener()
    {
      // Every chosen result is opened first. The palette is then faded with fadeInOut(false), and
      // focus moves to the last active view if there is one.
      public void resultsSelected(Collection<Result<?>> results)
      {
        for (Result<?> r : results)
        {
          r.open();
        }
        palette.fadeInOut(false);
        View lastView = Ide.getMainWindow().getLastActiveView();
        if (lastView != null)
        {
          lastView.getGUI().requestFocus();
        }
      }
    };
    final SearchPanel searchPanel = new SearchPanel(prompt, provider, listener);      

    // The topic is registered on the panel itself, and SearchPanel's help button asks for help on
    // that same panel.
    HelpSystem.getHelpSystem().registerTopic(searchPanel, helpTopic);

    if (instructions != null)
    {    
      // A vertical gap of 8 pixels separates the wrapped instructions from the search panel.
      JPanel content = new JPanel();
      content.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
      content.setLayout(new BorderLayout(0, 8));
      JWrappedLabel instructionLabel = new JWrappedLabel(instructions);
      instructionLabel.putClientProperty(UIConstants.INSTRUCTION_LABEL, true);
      content.add(instructionLabel, BorderLayout.NORTH);
      content.add(searchPanel, BorderLayout.CENTER);

      palette.add(content);
    }
    else
    {
      // The same 3-pixel side margins are put directly on the panel, so both layouts have equal
      // edges.
      searchPanel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
      palette.add(searchPanel);
    }
    palette.setMinimumSize(new Dimension(150, 150));

    // dispose of the search panel when the palette is removed from
    // its parent.
    palette.addAncestorListener(new AncestorListener()
    {
      public void ancestorAdded(AncestorEvent event)
      {
      }
      // The listener removes itself after the first removal, so dispose runs once and the palette
      // no longer refers to the panel.
      public void ancestorRemoved(AncestorEvent event)
      {
        searchPanel.dispose();
        palette.removeAncestorListener(this);
      }
      public void ancestorMoved(AncestorEvent event)
      {
      }
    });

    // The palette is shown in the main window's layered pane, with the key passed along to
    // GhostPaletteUtil.show.
    GhostPaletteUtil.show(palette, key, 
                          Ide.getMainWindow().getLayeredPane(),
                          true, 400, 300);

  }

  /**
   * Only the static showDialog is meant to be used, so no instances are created.
   */
  private SearchDialog()
  {
  }
}
