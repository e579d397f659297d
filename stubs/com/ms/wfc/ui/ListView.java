// Stand-in for Microsoft's WFC (com.ms.wfc.ui.ListView), over a JTable in a scroll pane.
package com.ms.wfc.ui;

import java.util.ArrayList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/** Shows its items as rows of its columns; the selection keeps to the rows it was on. */
public class ListView extends Control {
    final ArrayList<ListItem> items = new ArrayList<ListItem>();
    final JTable table;
    private ColumnHeader[] columns = new ColumnHeader[0];
    final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return items.size();
        }

        public int getColumnCount() {
            return columns.length;
        }

        public String getColumnName(int column) {
            return columns[column].text;
        }

        public Object getValueAt(int row, int column) {
            ListItem item = items.get(row);
            String[] sub = item.getSubItems();
            return column == 0 ? item.getText() : column - 1 < sub.length ? sub[column - 1] : "";
        }
    };

    public ListView() {
        super(new JScrollPane(new JTable()));
        table = (JTable) inner;
        table.setModel(model);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    public void setColumns(ColumnHeader[] value) {
        columns = value.clone();
        model.fireTableStructureChanged();
        for (int i = 0; i < columns.length; i++) table.getColumnModel().getColumn(i).setPreferredWidth(columns[i].width);
    }

    /** Items show as rows of columns, the DETAILS view, whatever the value. */
    public void setView(int value) {
    }

    /** A row is always selected whole. */
    public void setFullRowSelect(boolean value) {
    }

    public void setGridLines(boolean value) {
        table.setShowGrid(value);
    }

    /** The selection stays shown when the list loses the focus. */
    public void setHideSelection(boolean value) {
    }

    public void setMultiSelect(boolean value) {
        table.setSelectionMode(value ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    public void addItem(ListItem item) {
        item.view = this;
        items.add(item);
        model.fireTableRowsInserted(items.size() - 1, items.size() - 1);
    }

    public void removeItem(ListItem item) {
        int row = items.indexOf(item);
        if (row < 0) return;
        items.remove(row);
        item.view = null;
        model.fireTableRowsDeleted(row, row);
    }

    public void removeAllItems() {
        for (ListItem item : items) item.view = null;
        items.clear();
        model.fireTableDataChanged();
    }

    public ListItem[] getItems() {
        return items.toArray(new ListItem[0]);
    }

    public int getItemCount() {
        return items.size();
    }

    /** The selected items in row order. */
    public ListItem[] getSelectedItems() {
        int[] rows = table.getSelectedRows();
        ListItem[] selected = new ListItem[rows.length];
        for (int i = 0; i < rows.length; i++) selected[i] = items.get(rows[i]);
        return selected;
    }
}
