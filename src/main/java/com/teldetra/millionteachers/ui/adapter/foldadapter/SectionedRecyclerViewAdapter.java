/*
 * Turns sections into one flat list of rows for RecyclerView. The subclass answers
 * getSectionCount, getItemCountForSection and hasFooterInSection. ensureIndices walks those
 * answers into three parallel arrays keyed by flat position. getItemCount, getItemViewType, the
 * two position checks and onBindViewHolder then read only those arrays. The observer registered in
 * the constructor is the only thing that marks the arrays stale, so a subclass that changes its
 * counts without calling a notify method keeps being served the old layout.
 */
package com.teldetra.millionteachers.ui.adapter.foldadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter over sections: each section is one header row (H), its item rows (VH)
 * and, where hasFooterInSection says so, one footer row (F). Subclasses answer the section and
 * item counts and build and bind the three kinds of holder; this class maps them to the flat
 * adapter positions. The map is rebuilt after every notify call of the adapter.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType only ever yields these three values. onCreateViewHolder picks a factory by
     * them, and any other value goes to onCreateItemViewHolder.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /** Per flat position: its section, its index within the section's items, and its row type. */
    private int[] sectionForPosition = new int[0];
    private int[] positionWithinSection = new int[0];
    private int[] typeForPosition = new int[0];
    /**
     * Total number of flat rows; after each rebuild it equals the length of each array.
     */
    private int count;
    /** Set by every notify call; the map is rebuilt on the next read. */
    private boolean stale = true;

    public SectionedRecyclerViewAdapter() {
        // The observer only flips the flag, so a burst of notify calls costs a single rebuild,
        // done on the next read.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stale = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                stale = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                stale = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                stale = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                stale = true;
            }
        });
    }

    /**
     * Two passes. The first sums one header, the items and an optional footer per section to size
     * the arrays, and the second fills them in order. Example: sections of 2 and 0 items, with a
     * footer only in the first, give a total of 4 + 1 = 5. The rows are the header, items 0 and 1
     * and the footer of section 0, then the header of section 1. Both passes ask the subclass
     * again, so its answers must not change in between, or the second pass writes past or short of
     * the arrays.
     */
    private void ensureIndices() {
        if (!stale) {
            return;
        }
        int sections = getSectionCount();
        int total = 0;
        for (int s = 0; s < sections; s++) {
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        sectionForPosition = new int[total];
        positionWithinSection = new int[total];
        typeForPosition = new int[total];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            // Headers and footers store 0 as their within-section position; only item rows use
            // that value.
            put(index++, s, 0, TYPE_SECTION_HEADER);
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                put(index++, s, i, TYPE_ITEM);
            }
            if (hasFooterInSection(s)) {
                put(index++, s, 0, TYPE_SECTION_FOOTER);
            }
        }
        count = total;
        stale = false;
    }

    private void put(int index, int section, int position, int type) {
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
        typeForPosition[index] = type;
    }

    @Override
    public int getItemCount() {
        ensureIndices();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no bounds check here: position must lie in 0..count-1, or the array read
        // throws.
        ensureIndices();
        return typeForPosition[position];
    }

    public boolean isSectionHeaderPosition(int position) {
        // Unlike getItemViewType, a position outside the range gives false instead of throwing.
        ensureIndices();
        return position >= 0 && position < count && typeForPosition[position] == TYPE_SECTION_HEADER;
    }

    public boolean isSectionFooterPosition(int position) {
        ensureIndices();
        return position >= 0 && position < count && typeForPosition[position] == TYPE_SECTION_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The casts are unchecked. The holder that the matching onCreate method builds for a type must
     * be an H, F or VH, otherwise a ClassCastException is thrown here on bind.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ensureIndices();
        int section = sectionForPosition[position];
        switch (typeForPosition[position]) {
            case TYPE_SECTION_HEADER:
                onBindSectionHeaderViewHolder((H) holder, section);
                break;
            case TYPE_SECTION_FOOTER:
                onBindSectionFooterViewHolder((F) holder, section);
                break;
            default:
                onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    /** position is the item's index within its section. */
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
