/*
 * Hosts a filter field above a sorted result list and runs each query on a background thread. A
 * search event stops any running search and starts a SearchTask on a new single-thread executor.
 * The task has the provider rematch and then search, and the provider reports results through a
 * SearchContext whose add and delete calls are replayed on the Swing event thread. Results are
 * kept both in the sorted model and in a hash set that rejects duplicates and caps the count. A
 * double-click or Enter hands the selection to the ResultListener, unless a single refinable
 * result rewrites the query instead.
 */
package oracle.ideimpl.gotofile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.controls.SortedListModel;
import oracle.ide.help.HelpSystem;
import oracle.ide.searchbar.Provider;
import oracle.ide.searchbar.Result;
import oracle.ide.searchbar.ResultContext;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ghost.UIConstants;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.javatools.util.Executors;

final class SearchPanel extends JPanel
    implements SearchListener
{
    public SearchPanel(String prompt, Provider provider, ResultListener listener)
    {
      this.provider = provider;
      this.listener = listener;

      setLayout(new BorderLayout(0, 6));

      this.resultModel = new SortedListModel();
      this.resultList = new ResultList(resultModel);
      resultList.putClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION, Boolean.TRUE);
      resultList.setCellRenderer(new ResultRenderer());
      // size the list cells using a prototype result
      Result prototype =
        new Result.ResultBuilder(provider, "dummy").displayText("QQQ").
        displayIcon(OracleIcons.getIcon("class.png")).
        displayLocation("QQQ").
        build();
      resultList.setPrototypeCellValue(prototype);

      // the cell width does not depend on the content
      resultList.setFixedCellWidth(0);
      // The list never takes focus; the field forwards key events to it, so typing and arrow keys
      // both work while focus stays in the field.
      resultList.setFocusable(false);

      resultList.addMouseListener(new MouseAdapter()
        {
          public void mouseClicked(MouseEvent e)
          {
            // A double-click stops the worker without clearing results, so no more rows arrive
            // while the selection is being opened.
            if (e.getClickCount() == 2)
            {
              stopSearch(false);
              fireResultsSelected();
            }
          }
        });
      // In multiple-selection mode, the default model marks inserted rows as selected when the row
      // at the insertion point is selected. Switching to single mode for the insert stops new
      // results from joining the selection, and multiple mode is restored afterwards for user
      // picks.
      resultList.setSelectionModel(new DefaultListSelectionModel()
        {
          public void insertIndexInterval(int index, int length, boolean before)
          {
            setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
            super.insertIndexInterval(index, length, before);
            setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
          }
        });

      JScrollPane scrollPane = new JScrollPane(resultList,
                              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                              JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      JPanel resultPanel = new JPanel(new BorderLayout(0, 6));
      resultPanel.add(scrollPane, BorderLayout.CENTER);

      searchField = new SearchField();
      searchField.setStyle(SearchField.Style.FILTER);
      searchField.setKeyEventTargetComponent(resultList);
      searchField.setPrompt(prompt);
      searchField.addSearchListener(this);
      searchField.getTextField().setColumns(24);
      // Pinning the preferred size to the minimum keeps the field from stretching, and the glue
      // after it takes the spare width of the row.
      searchField.setPreferredSize(searchField.getMinimumSize());

      // make the Enter key open the selected results
      Action open = new AbstractAction()
      {
        public void actionPerformed(ActionEvent event)
        {
          // Enter with nothing selected does nothing, so an empty list leaves the running search
          // alone.
          if (resultList.getSelectedIndex() != -1)
          {
            stopSearch(false);
            fireResultsSelected();
          }
        }
      };
      // The binding is made for when focus is inside the field, so Enter works while the user is
      // typing.
      bindKey(searchField, "ENTER", "openSelectedAction", open);

      // build the help button
      Locale locale = LocaleUtils.getDefaultableLocale(this);
      // The help tooltip text comes from the shared bundle's HELP entry, with its mnemonic marker
      // removed.
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle", locale);
      String helpText = bundle.getString("HELP");
      JButton helpButton = new JButton(OracleIcons.getIcon("help.png"));
      helpButton.setToolTipText(StringUtils.stripMnemonic(helpText));
      helpButton.setActionCommand("HELP");
      helpButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          HelpSystem.getHelpSystem().showHelp(SearchPanel.this);
        }
      });
      helpButton.setName("Help_Button");
      helpButton.setMargin(new Insets(1, 1, 0, 0));
      helpButton.setFocusable(false);

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
      buttonPanel.add(helpButton);

      JPanel searchPanel = new JPanel();
      searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.X_AXIS));
      searchPanel.add(searchField);
      searchPanel.add(Box.createHorizontalStrut(15));
      searchPanel.add(Box.createHorizontalGlue());

      busyLabel = new JLabel();
      busyLabel.setFocusable(false);
      busyLabel.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
      searchPanel.add(busyLabel);
      // The panel starts with a blank icon the size of the throbber, so turning busy on later does
      // not change the row's layout.
      setBusy(false);

      add(searchPanel, BorderLayout.NORTH);
      add(resultPanel, BorderLayout.CENTER);
      add(buttonPanel, BorderLayout.SOUTH);
    }

    public void dispose()
    {
      stopSearch(false);
    }

    /**
     * Clearing the field or typing only whitespace stops the search and empties the list.
     * Otherwise the old search is stopped but its rows are kept, so startSearch can pass them to
     * the provider as previous results.
     */
    public void searchPerformed(SearchEvent event)
    {
      if (event.isFromClear() || 
          event.getSearchText() == null || 
          event.getSearchText().trim().length() == 0)
      {
        stopSearch(true);
      }
      else
      {
        stopSearch(false);
        startSearch(event.getSearchText());
      }      
    }

    public void searchCategoryChanged(SearchEvent event)
    {
    }
  
    private void setBusy(boolean busy)
    {
      final Icon busyIcon =
        OracleIcons.getIcon("throbber.gif");
      if (busy)
      {
        busyLabel.setIcon(busyIcon);
      }
      else
      {
        Icon emptyIcon =
          new EmptyIcon(busyIcon.getIconWidth(), busyIcon.getIconHeight());
        busyLabel.setIcon(emptyIcon);
      }
    }

    /**
     * Picks the sort order from the first character of the raw text. For example, "Col" ranks
     * names starting with a capital first, while "col" or " Col" (leading space) ranks lowercase
     * first.
     */
    private void startSearch(String searchText)
    {
      logger.fine("Starting search for " + searchText);

      // The current rows are snapshotted before the new context replaces the old one, so the
      // provider can rematch against them.
      searchContext = new SearchContext(searchText, getAllResults());

      setBusy(true);
      Comparator<Result> comparator = null;
      if (searchText.length() > 0)
      {
        comparator = Character.isUpperCase(searchText.charAt(0)) ?
                   ResultComparator.UPPER_CASE_FIRST :
                   ResultComparator.LOWER_CASE_FIRST;
      }
      else
      {
        comparator = ResultComparator.DEFAULT;
      }
      resultModel.setComparator(comparator);
      // Each search gets a fresh executor, and stopSearch shuts it down.
      searchExecutor =
        java.util.concurrent.Executors.newSingleThreadExecutor(Executors.namedThreadFactory("search-dialog"));
      searchExecutor.submit(new SearchTask(searchContext, searchText));
    }

    /**
     * The context is cancelled before the executor is shut down. Runnables the old task already
     * queued check canceled() and drop their changes, so stale results never reach the list. With
     * clearResults set, the model and the set are emptied together so they stay in step.
     */
    private void stopSearch(boolean clearResults)
    {
      if (clearResults)
      {
        resultModel.clear();
        results.clear();
      }
      if (searchContext != null)
      {
        // Only a search that is still running is logged as stopped.
        if (!searchContext.canceled() && !searchContext.finished())
        {
          logger.fine("Stopping search for " + searchContext.getSearchText());
        }
        searchContext.stopSearch();
        searchContext = null;
      }
      if (searchExecutor != null)
      {
      
        Executors.shutdownNow(searchExecutor);
        searchExecutor = null;
      }
      setBusy(false);
    }

    /**
     * Copies the model's rows in their current sorted order into a new list.
     */
    private Collection<Result<?>> getAllResults()
    {
      ArrayList<Result<?>> results = new ArrayList<>(resultModel.size());
      for (Enumeration e = resultModel.elements(); e.hasMoreElements(); )
      {
        results.add((Result<?>)e.nextElement());
      }
      return results;
    }

    private Collection<Result<?>> getSelectedResults()
    {
      Collection<Result<?>> selected = new ArrayList<>();
      for (Object o : resultList.getSelectedValues())
      {
        selected.add((Result<?>)o);
      }
      return selected;
    }

    /**
     * A single selected result whose data is a RefineSearchResult with non-null text replaces the
     * field text, and nothing is opened. Otherwise any refinable results are dropped before
     * opening. For example, a package entry selected together with two files opens just the two
     * files, and if nothing is left, the listener is not called.
     */
    private void fireResultsSelected()
    {
      Collection<Result<?>> results = getSelectedResults();
      if (results.size() == 1)
      {
        Object o = results.iterator().next().data();
        if (o instanceof RefineSearchResult)
        {
          RefineSearchResult refine = (RefineSearchResult)o;
          String refined = refine.getRefinedSearchText();
          if (refined != null)
          {
            searchField.setText(refined);
            return;
          }
        }        
      }
      // we have to remove any RefineSearchResults
      for (Iterator<Result<?>> iterator = results.iterator(); iterator.hasNext(); )
      {
        Object o = iterator.next().data();
        if (o instanceof RefineSearchResult)
        {
          RefineSearchResult refine = (RefineSearchResult)o;
          if (refine.getRefinedSearchText() != null)
          {
            iterator.remove();
          }
        }        
      }
      if (!results.isEmpty())
      {
        listener.resultsSelected(results);
        logResults(results);
      }
    }

    private void logResults(Collection<Result<?>> results)
    {
      if (logger.isLoggable(Level.FINE))
      {
        StringBuilder builder = new StringBuilder();
        builder.append("Selected Results:");
        for (Result result : results)
        {
          builder.append("\n  ");
          builder.append(result.displayText());
        }
        logger.fine(builder.toString());
      }
    }

    /**
     * The key is bound for when focus is anywhere inside c, and the name links the input map entry
     * to the action.
     */
    private static void bindKey(JComponent c, String key, String actionName, Action action)
    {
      c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke(key), actionName);
      c.getActionMap().put(actionName, action);
    }         

    /**
     * Each task keeps its own context, so its updates are checked against that context's cancel
     * flag and not against the panel's current search.
     */
    private class SearchTask
      implements Runnable
    {

      public SearchTask(SearchContext context, String searchText)
      {
        this.context = context;
        this.searchText = searchText;
      }

      /**
       * rematch runs before search with the same context; a provider exception is logged, and the
       * finally block still ends the search and turns the busy icon off.
       */
      public void run()
      {
        final long start = System.nanoTime();
        try
        {
          provider.rematch(searchText, context);
          provider.search(searchText, context);
        }
        catch (RuntimeException e)
        {
          logger.log(Level.SEVERE, "Exception in search provider " + 
              provider.getClass().getName(), e);
          return;
        }
        finally
        {
          // Elapsed time is in nanoseconds and is logged in whole milliseconds; for example,
          // 2,500,000 ns logs as 2ms.
          final long time = System.nanoTime() - start;
          SwingUtilities.invokeLater(new Runnable()
            {
              public void run()
              {
                // A cancelled task leaves the busy icon alone, because a newer search may be
                // running and showing it.
                if (!context.canceled())
                {
                  context.setFinished();
                  logger.fine("Found " + 
                              resultModel.size() + " matches for " +
                              searchText + " in " +
                              (time / (1000 * 1000)) + "ms");
                  setBusy(false);
                }
              }
            });
        }
      }

      private final SearchContext context;
      private final String searchText;
    }

    /**
     * The provider reports results through this context, and its methods may be called from the
     * worker thread. Each change is posted to the event thread and dropped there if the context
     * has been cancelled by then.
     */
    private class SearchContext<T>
        extends ResultContext<T>
    {

      public SearchContext(String searchText, Collection<Result<? extends T>> previousResults)
      {
        this.searchText = searchText;
        this.previousResults = previousResults;
      }

      public String getSearchText()
      {
        return searchText;
      }

      public void stopSearch()
      {
        cancel();
      }

      public boolean finished()
      {
        return finished;
      }

      public void setFinished()
      {
        this.finished = true;
      }

      /**
       * On the event thread, a result is rejected if the search was cancelled, if the cap is
       * already reached, or if an equal result is present. When nothing is selected or only row 0
       * is, row 0 is selected after the insert. A new result sorting to the top therefore takes
       * over the selection instead of it shifting down to row 1.
       */
      public void add(final Result<? extends T> result)
      {
        SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              if (!canceled() && 
                  results.size() < MAX_RESULTS &&
                  !results.contains(result))
              {
                int selected[] = resultList.getSelectedIndices();
                resultModel.addElement(result);
                results.add(result);
                if (selected.length == 0 || 
                    selected.length == 1 && selected[0] == 0)
                {
                  resultList.setSelectedIndex(0);
                }
              }
            }
          });
      }

      public Collection<Result<? extends T>> getPreviousResults()
      {
        return previousResults;
      }

      /**
       * Only this panel's own provider gets the previous results; any other provider gets an empty
       * set.
       */
      public Collection<Result<? extends T>> getPreviousResults(Provider<? extends T> provider)
      {
        return SearchPanel.this.provider.equals(provider) ? 
              previousResults : 
              Collections.<Result<? extends T>>emptySet();
      }

      /**
       * If the removed row was the selection, row 0 is selected. On an empty list, JList ignores
       * that index.
       */
      public void delete(final Result<? extends T> result)
      {
        SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              if (!canceled())
              {
                resultModel.removeElement(result);
                results.remove(result);
                if (resultList.getSelectedIndex() == -1)
                {
                  resultList.setSelectedIndex(0);
                }
              }
            }
          });
      }

      /**
       * The provider check runs on the calling thread, and only the removal is posted to the event
       * thread.
       */
      public void deleteAll(Provider provider)
      {
        if (SearchPanel.this.provider.equals(provider))
        {
          SwingUtilities.invokeLater(new Runnable()
            {
              public void run()
              {
                if (!canceled())
                {
                  resultModel.removeAllElements();
                  results.clear();
                }
              }
            });          
        }
      }

      private final String searchText;
      private final Collection<Result<? extends T>> previousResults;
      /**
       * Volatile, so a value written on one thread is seen by reads on another.
       */
      private volatile boolean finished;
    }


    
    /**
     * Paints nothing but reports a size, so it can reserve the throbber's space in the label.
     */
    private static final class EmptyIcon
      implements Icon
    {
      public EmptyIcon(int width, int height)
      {
        this.width = width;
        this.height = height;
      }
  
      public void paintIcon(Component c, Graphics g, int x, int y)
      {        
      }
      public int getIconWidth()
      {
        return width;
      }
  
      public int getIconHeight()
      {
        return height;
      }
      private final int width;
      private final int height;
    }

    /**
     * Cap on how many rows one search can add, checked against the results set.
     */
    private static final int MAX_RESULTS = 1000;
    /**
     * The search context and executor are null when no search is running; startSearch replaces
     * both and stopSearch clears them.
     */
    private SearchContext searchContext;
    private ExecutorService searchExecutor;
    private final SearchField searchField;
    private final JLabel busyLabel;
    private final JList resultList;
    private final SortedListModel resultModel;
    /**
     * Mirrors the model for fast duplicate checks, so every change to the model also updates this
     * set.
     */
    private final HashSet<Result> results = new HashSet<>(); 
    private final Provider provider;
    private final ResultListener listener;
    private final Logger logger = Logger.getLogger(SearchPanel.class.getName());

    /**
     * Orders results by display text. The two case-aware orders first split on whether each name
     * starts with an uppercase letter: under UPPER_CASE_FIRST, "Map" sorts before "list", and
     * LOWER_CASE_FIRST reverses that. Names with the same text are then ordered by location when
     * both locations are non-null.
     */
    private static enum ResultComparator
        implements Comparator<Result>
    {
      DEFAULT,
      UPPER_CASE_FIRST,
      LOWER_CASE_FIRST;

      public int compare(Result o1, Result o2)
      {
        String text1 = o1.displayText();
        String text2 = o2.displayText();
        if (this != DEFAULT && 
            text1.length() > 0 && text2.length() > 0)
        {
          char c1 = text1.charAt(0);
          char c2 = text2.charAt(0);
          if (Character.isUpperCase(c1) && !Character.isUpperCase(c2))
            return this == UPPER_CASE_FIRST ? -1 : 1;
          if (!Character.isUpperCase(c1) && Character.isUpperCase(c2))
            return this == UPPER_CASE_FIRST ? 1 : -1;
        }
        // compareTo is case-sensitive, so ties within the same case group follow UTF-16 code
        // order.
        int i = text1.compareTo(text2);
        if (i == 0)
        {
          text1 = o1.displayLocation();
          text2 = o2.displayLocation();
          if (text1 != null && text2 != null)
          {
            return text1.compareTo(text2);
          }
        }
        return i;
      }

    }

    /**
     * A subclass of JList that is aware of the type of results in the
     * list model and returns an appropriate tooltip.
     */
    private static final class ResultList
        extends JList
    {
        public ResultList(ListModel model)
        {
          super(model);
        }
        
        /**
         * Renders the row to measure it, and returns the full name and location only when the
         * preferred width is wider than the cell. A row that fits falls back to the list's normal
         * tooltip.
         */
        public String getToolTipText(MouseEvent event)
        {
          int index = locationToIndex(event.getPoint());
          if (index != -1)
          {
            Object o = getModel().getElementAt(index);
            if (o instanceof Result)
            {
              ListCellRenderer renderer = getCellRenderer();
              Component c = 
                renderer.getListCellRendererComponent(this, o, index, 
                                                      getSelectionModel().isSelectedIndex(index),
                                                      false);
              Rectangle cellBounds = getCellBounds(index, index);
              if (cellBounds.width < c.getPreferredSize().width)
              {
                Result result = (Result)o;
                // the cell is truncated
                String displayLocation = result.displayLocation();
                if (displayLocation != null)
                {
                  return result.displayText() + " - " +  displayLocation;
                }
                else
                {
                  return result.displayText();
                }
              }
            }
          }
          return super.getToolTipText(event);
        }
    }
}
