/*
 * Draws each search result in a list as an icon and name, followed by a location in its own
 * colour. One panel is reused for every cell and recoloured according to the selection state.
 */
package oracle.ideimpl.gotofile;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import oracle.ide.searchbar.Result;

final class ResultRenderer extends JPanel
  implements ListCellRenderer
{
  private final JLabel name = new JLabel();
  private final JLabel location = new JLabel();

  {
    // The small inset keeps the icon and name off the cell edge.
    name.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 0));

    setLayout(new BorderLayout());
    // The name takes only its preferred width at the start of the line, and the location gets the
    // rest of the cell, so the location is what gets cut off when the cell is narrow.
    add(name, BorderLayout.BEFORE_LINE_BEGINS);
    add(location, BorderLayout.CENTER);
  }
  
  public ResultRenderer()
  {
  }
  
  public Component getListCellRendererComponent(JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus)
  {
    if (value instanceof Result)
    {
      Result result = (Result)value;
      name.setText(result.displayText());
      name.setIcon(result.displayIcon());
      String displayLocation = result.displayLocation();
      // A null or empty location shows no " - " separator, so such a result renders as its name
      // alone.
      if (displayLocation != null && displayLocation.length() > 0)
        location.setText(" - " + displayLocation);
      else
        location.setText("");
    }
    // The panel is opaque only when selected. Unselected cells therefore show the list behind
    // them, and the background colour set below is only painted for selected rows.
    setOpaque(isSelected);
    setBackground(isSelected? list.getSelectionBackground() : 
                              list.getBackground());
    // Unselected text uses look-and-feel defaults: the standard label colour for the name and a
    // separate key for the location.
    name.setForeground(isSelected? list.getSelectionForeground() : 
                                   UIManager.getColor("Label.foreground"));
    location.setForeground(isSelected? list.getSelectionForeground() :
                                       UIManager.getColor("GlobalSearch.location.foreground"));
    return this;
  }
  
}
