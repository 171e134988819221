// Stand-in for UltimateListView: a ListView of Panels made and filled by the module subs named in AddLayout.
package flm.b4a.ultimatelistview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class UltimateListViewWrapper extends ViewWrapper<ListView> {
    // saved states by name: {layout indexes, ids, first visible position, its top}
    private static final HashMap<String, Object[]> states = new HashMap<String, Object[]>();
    // per layout: {name, layout creator sub, content filler sub, row height}
    private final ArrayList<Object[]> layouts = new ArrayList<Object[]>();
    private ArrayList<Integer> kinds = new ArrayList<Integer>();
    private ArrayList<Long> ids = new ArrayList<Long>();

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return ids.size();
        }

        public Object getItem(int position) {
            return ids.get(position);
        }

        public long getItemId(int position) {
            return ids.get(position);
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(1, layouts.size());
        }

        @Override
        public int getItemViewType(int position) {
            return kinds.get(position);
        }

        public View getView(int position, View row, ViewGroup parent) {
            Object[] l = layouts.get(kinds.get(position));
            ListView lv = getObject();
            PanelWrapper cell = new PanelWrapper();
            if (row == null) {
                cell.Initialize(ba, "");
                cell.getObject().setLayoutParams(new AbsListView.LayoutParams(
                        getWidth() - lv.getPaddingLeft() - lv.getPaddingRight(), (Integer) l[3]));
                ba.raiseEvent2(lv, true, (String) l[1], false, l[0], cell);
            } else {
                cell.setObject((ViewGroup) row);
            }
            ba.raiseEvent2(lv, true, (String) l[2], false, ids.get(position), l[0], cell, position);
            return cell.getObject();
        }
    };

    public void Initialize(BA ba, byte ignored1, int ignored2, String ignored3, String eventPrefix) {
        setObject(new ListView(ba.context));
        this.ba = ba;
    }

    public void SetStyle(BA ba, byte style) {
        if (style == 0)
            getObject().setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDividerHeight(int height) {
        getObject().setDividerHeight(height);
    }

    public void SetPadding(int left, int top, int right, int bottom) {
        getObject().setPadding(left, top, right, bottom);
    }

    public void AddLayout(String layoutName, String creator, String filler, int height, boolean ignored) {
        layouts.add(new Object[] { layoutName, creator, filler, height });
        getObject().setAdapter(adapter);
    }

    public void AddItem(String layoutName, long id) {
        for (int i = 0; i < layouts.size(); i++)
            if (layouts.get(i)[0].equals(layoutName)) {
                kinds.add(i);
                ids.add(id);
                adapter.notifyDataSetChanged();
                return;
            }
        throw new IllegalArgumentException("No layout named " + layoutName);
    }

    public void ClearContent(BA ba) {
        kinds.clear();
        ids.clear();
        adapter.notifyDataSetChanged();
    }

    public long GetItemID(int position) {
        return position >= 0 && position < ids.size() ? ids.get(position) : -1;
    }

    public void SaveState(BA ba, String name) {
        ListView lv = getObject();
        View first = lv.getChildAt(0);
        states.put(name, new Object[] { new ArrayList<Integer>(kinds), new ArrayList<Long>(ids),
                lv.getFirstVisiblePosition(), first == null ? 0 : first.getTop() });
    }

    @SuppressWarnings("unchecked")
    public void LoadState(String name, boolean withScrollingPosition) {
        Object[] s = states.get(name);
        if (s == null)
            throw new IllegalStateException("No saved state: " + name);
        kinds = new ArrayList<Integer>((ArrayList<Integer>) s[0]);
        ids = new ArrayList<Long>((ArrayList<Long>) s[1]);
        adapter.notifyDataSetChanged();
        if (withScrollingPosition)
            getObject().setSelectionFromTop((Integer) s[2], (Integer) s[3]);
    }
}
