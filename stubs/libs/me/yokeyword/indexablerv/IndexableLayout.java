// Replacement for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app from what
// its callers need: a list grouped by index letter, with a letter bar at the side.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows the header adapters' rows first, then the adapter's items grouped by the first letter of
 * the pinyin of their index text (A-Z, anything else under "#", last), each group after a title
 * row. Groups are in letter order; inside a group items are ordered by their full pinyin, or kept
 * in the given order in {@link #MODE_FAST}. Touching a letter of the side bar scrolls to it.
 */
public class IndexableLayout extends FrameLayout {

    /** Groups by first letter only and keeps the given order inside each group. */
    public static final int MODE_FAST = 1;

    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;
    private static final String OTHERS = "#";

    private static Transliterator sToLatin;

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private int mCompareMode;
    private IndexableAdapter<?> mAdapter;
    private final List<IndexableHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private final RowsAdapter mRowsAdapter = new RowsAdapter();
    /** Letter of the side bar -> first row of its part of the list. */
    private final Map<String, Integer> mLetterRows = new LinkedHashMap<>();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mRowsAdapter);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        int barWidth = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(mIndexBar, new LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.setOnChanged(null);
        }
        mAdapter = adapter;
        adapter.setOnChanged(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        mHeaderAdapters.add(headerAdapter);
        headerAdapter.setOnChanged(new Runnable() {
            @Override
            public void run() {
                mRowsAdapter.notifyDataSetChanged();
            }
        });
        rebuild();
    }

    /** Rebuilds the rows from the headers and the adapter's items. */
    private void rebuild() {
        List<Row> rows = new ArrayList<>();
        mLetterRows.clear();
        for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
            if (!mLetterRows.containsKey(header.getIndex())) {
                mLetterRows.put(header.getIndex(), rows.size());
            }
            if (header.getIndexTitle() != null) {
                rows.add(Row.title(header.getIndexTitle()));
            }
            for (Object item : header.getItems()) {
                rows.add(Row.header(header, item));
            }
        }
        if (mAdapter != null) {
            List<Keyed> keyed = new ArrayList<>();
            List<? extends IndexableEntity> items = mAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                keyed.add(new Keyed(items.get(i), i, pinyin(items.get(i).getFieldIndexBy())));
            }
            Collections.sort(keyed, new Comparator<Keyed>() {
                @Override
                public int compare(Keyed a, Keyed b) {
                    int byLetter = letterOrder(a.letter) - letterOrder(b.letter);
                    if (byLetter != 0 || mCompareMode == MODE_FAST) {
                        return byLetter;
                    }
                    return a.pinyin.compareTo(b.pinyin);
                }
            });
            String letter = null;
            for (Keyed k : keyed) {
                if (!k.letter.equals(letter)) {
                    letter = k.letter;
                    if (!mLetterRows.containsKey(letter)) {
                        mLetterRows.put(letter, rows.size());
                    }
                    // Each group's title is an ordinary row here that scrolls away with the list;
                    // the library's IndexableLayout can also keep the current group's title pinned
                    // at the top (sticky titles), which this stub does not do.
                    rows.add(Row.title(letter));
                }
                rows.add(Row.content(k.entity, k.originalPosition));
            }
        }
        mRowsAdapter.setRows(rows);
        mIndexBar.setLetters(new ArrayList<>(mLetterRows.keySet()));
    }

    private static int letterOrder(String letter) {
        return OTHERS.equals(letter) ? 'Z' + 1 : letter.charAt(0);
    }

    /** Upper-case Latin spelling of the text (pinyin for Chinese characters), without spaces. */
    private static String pinyin(String text) {
        if (text == null) {
            return "";
        }
        synchronized (IndexableLayout.class) {
            if (sToLatin == null) {
                sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return sToLatin.transliterate(text.trim()).replace(" ", "").toUpperCase(Locale.ROOT);
        }
    }

    private static final class Keyed {
        final IndexableEntity entity;
        final int originalPosition;
        final String pinyin;
        final String letter;

        Keyed(IndexableEntity entity, int originalPosition, String pinyin) {
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
            char first = pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
            this.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHERS;
        }
    }

    private static final class Row {
        int type;
        String title;
        IndexableHeaderAdapter<?> header;
        Object item;
        int originalPosition;

        static Row title(String title) {
            Row row = new Row();
            row.type = TYPE_TITLE;
            row.title = title;
            return row;
        }

        static Row header(IndexableHeaderAdapter<?> header, Object item) {
            Row row = new Row();
            row.type = header.getItemViewType();
            row.header = header;
            row.item = item;
            return row;
        }

        static Row content(IndexableEntity entity, int originalPosition) {
            Row row = new Row();
            row.type = TYPE_CONTENT;
            row.item = entity;
            row.originalPosition = originalPosition;
            return row;
        }
    }

    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Row> rows = new ArrayList<>();

        void setRows(List<Row> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No header adapter has view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
            } else if (row.type == TYPE_CONTENT) {
                final IndexableAdapter adapter = mAdapter;
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.item);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        int current = holder.getAdapterPosition();
                        if (listener != null && current != RecyclerView.NO_POSITION) {
                            listener.onItemClick(v, row.originalPosition, current, row.item);
                        }
                    }
                });
            } else {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.item);
            }
        }
    }

    /** The letters at the side; touching one scrolls the list to its first row. */
    private class IndexBar extends View {
        private List<String> letters = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float letterHeight;

        IndexBar(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            letterHeight = 16 * density;
            paint.setTextSize(11 * density);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setLetters(List<String> letters) {
            this.letters = letters;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) (letterHeight * letters.size());
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (letters.isEmpty()) {
                return;
            }
            float step = (float) getHeight() / letters.size();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, step * i + step / 2 - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                int index = (int) (event.getY() / getHeight() * letters.size());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                Integer row = mLetterRows.get(letters.get(index));
                RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                if (row != null) {
                    if (manager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) manager).scrollToPositionWithOffset(row, 0);
                    } else {
                        mRecyclerView.scrollToPosition(row);
                    }
                }
            }
            return true;
        }
    }
}
