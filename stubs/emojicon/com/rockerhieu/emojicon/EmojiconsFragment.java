/* Stand-in for emojicon (com.rockerhieu.emojicon), not served by any registry: the emoji picker, a
 * grid of emoji with a backspace key under it. A click on an emoji goes to the emoji listener
 * (EmojiconGridFragment.OnEmojiconClickedListener), the backspace key to the backspace listener
 * (OnEmojiconBackspaceClickedListener);
 * each is the one set on the fragment, else the parent fragment or the activity that implements it.
 * input() and backspace() are the helpers hosts call from those listeners. */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Offers one grid of 96 emoji (80 emoticon faces plus 16 others), where the library has category
 * tabs and a recents page.
 */
public class EmojiconsFragment extends Fragment {

    /** The listener told that the backspace key was clicked. */
    public interface OnEmojiconBackspaceClickedListener {

        void onEmojiconBackspaceClicked(View v);
    }

    private static final String USE_SYSTEM_DEFAULT = "useSystemDefault";

    /** The emoji offered: the emoticon faces, then a few hands, hearts and things. */
    private static final int[] CODE_POINTS;

    static {
        int[] extra = {0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F4AA, 0x1F494, 0x1F495, 0x1F496,
                0x1F339, 0x1F338, 0x1F389, 0x1F382, 0x1F381, 0x1F525, 0x1F4A9, 0x1F37A};
        int faces = 0x1F64F - 0x1F600 + 1;
        CODE_POINTS = new int[faces + extra.length];
        for (int i = 0; i < faces; i++) {
            CODE_POINTS[i] = 0x1F600 + i;
        }
        System.arraycopy(extra, 0, CODE_POINTS, faces, extra.length);
    }

    private EmojiconGridFragment.OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;

    /**
     * The flag says whether the system's emoji font is to be used; emoji are always the system's
     * Unicode emoji here, so it is only kept in the arguments.
     */
    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle args = new Bundle();
        args.putBoolean(USE_SYSTEM_DEFAULT, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnEmojiconClickedListener(EmojiconGridFragment.OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        onEmojiconBackspaceClickedListener = listener;
    }

    /** Puts the emoji in place of the selection (or at the cursor) of the input. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        String text = emojicon.getEmoji();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(text);
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
        }
    }

    /** Deletes the selection of the input, or else the character (a whole emoji) before the cursor. */
    public static void backspace(EditText editText) {
        // Edits the Editable directly, where the library dispatches a delete key event to the
        // input, so the input's key listeners never see this deletion.
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            start = end = editable.length();
        }
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            int from = start - Character.charCount(Character.codePointBefore(editable, start));
            editable.delete(from, start);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        for (Object host : new Object[] {getParentFragment(), context}) {
            if (onEmojiconClickedListener == null && host instanceof EmojiconGridFragment.OnEmojiconClickedListener) {
                onEmojiconClickedListener = (EmojiconGridFragment.OnEmojiconClickedListener) host;
            }
            if (onEmojiconBackspaceClickedListener == null && host instanceof OnEmojiconBackspaceClickedListener) {
                onEmojiconBackspaceClickedListener = (OnEmojiconBackspaceClickedListener) host;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new EmojiAdapter(density));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onEmojiconClickedListener != null) {
                    onEmojiconClickedListener.onEmojiconClicked((Emojicon) parent.getItemAtPosition(position));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        backspace.setGravity(Gravity.CENTER);
        int pad = (int) (8 * density);
        backspace.setPadding(4 * pad, pad, 4 * pad, pad);
        backspace.setClickable(true);
        // Each click deletes once; the library's backspace key repeats while held.
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmojiconBackspaceClickedListener != null) {
                    onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        root.addView(backspace, lp);
        return root;
    }

    private static class EmojiAdapter extends BaseAdapter {
        private final Emojicon[] emojicons = new Emojicon[CODE_POINTS.length];
        private final float density;

        EmojiAdapter(float density) {
            this.density = density;
            for (int i = 0; i < CODE_POINTS.length; i++) {
                emojicons[i] = Emojicon.fromCodePoint(CODE_POINTS[i]);
            }
        }

        @Override
        public int getCount() {
            return emojicons.length;
        }

        @Override
        public Emojicon getItem(int position) {
            return emojicons[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(parent.getContext());
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                cell.setGravity(Gravity.CENTER);
                int pad = (int) (6 * density);
                cell.setPadding(0, pad, 0, pad);
            }
            cell.setText(emojicons[position].getEmoji());
            return cell;
        }
    }
}
