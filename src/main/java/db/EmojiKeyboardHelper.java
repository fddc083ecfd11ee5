/*
 * Fills a ViewPager with pages of emoji keys, built as grids when the pager asks for them, and
 * writes each tapped key into an EditText at its cursor or selection. The constructor builds the
 * emoji list, adds one dot per page to the panel with the first one marked, and then sets itself
 * as the pager's adapter, so getCount already counts the full list. Every grid shares this object
 * as its click listener, so onItemClick reads the tapped key from that grid's own adapter.
 */
package db;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Emoji pages of a ViewPager that type into an EditText (the last key of a page deletes), with a dot per page in the panel. */
public class EmojiKeyboardHelper extends PagerAdapter implements AdapterView.OnItemClickListener {
    private static final int PAGE_SIZE = 20;
    private static final String DELETE = "⌫";
    public static final int SELECTED_DOT = 0xFF666666;
    public static final int DOT = 0xFFCCCCCC;
    public final EditText editText;
    public final Context context;
    public final List<String> emojis = new ArrayList<>();

    public EmojiKeyboardHelper(EditText editText, Context context, ViewPager pager, LinearLayout panel) {
        this.editText = editText;
        this.context = context;
        // The Unicode Emoticons block: 80 code points, each a surrogate pair in Java. At 20 a
        // page, that makes four pages.
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            emojis.add(new String(Character.toChars(cp)));
        }
        for (int i = 0; i < getCount(); i++) {
            TextView dot = new TextView(context);
            dot.setText("●");
            dot.setPadding(6, 6, 6, 6);
            dot.setTextColor(i == 0 ? SELECTED_DOT : DOT);
            panel.addView(dot);
        }
        pager.setAdapter(this);
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last page still counts: (80 + 19) / 20 = 4.
        return (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A copy of this page's slice, so adding the delete key leaves emojis unchanged. Page 3
        // holds items 60 to 79.
        List<String> keys = new ArrayList<>(emojis.subList(position * PAGE_SIZE, Math.min(emojis.size(), (position + 1) * PAGE_SIZE)));
        keys.add(DELETE);
        GridView grid = new GridView(context);
        // Up to 21 keys in 7 columns make three rows.
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, keys));
        grid.setOnItemClickListener(this);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String key = (String) parent.getItemAtPosition(position);
        Editable text = editText.getText();
        // The selection ends can be -1 when there is no cursor, and may come in either order, so
        // both are sorted and clamped to 0.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        if (!DELETE.equals(key)) {
            text.replace(start, end, key);
        } else if (start < end) {
            text.delete(start, end);
        } else if (start > 0) {
            // With no selection, delete removes the code point before the cursor, so both halves
            // of an emoji's surrogate pair go: a cursor at 2 after one emoji deletes 0 to 2.
            text.delete(Character.offsetByCodePoints(text, start, -1), start);
        }
    }
}
