/*
 * Adds an invalid marker and a checkbox to each goods row, and keeps the checked favourites as a
 * set of ids in the adapter, so checks survive row recycling. Entering or leaving manage mode and
 * each bulk select clear that set and rebind every row. The caller reads getSelectedIds to learn
 * what to delete.
 */
package lib.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.dalvavan.shoppingguide.model.NormGoodsBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The favourites rows: goods rows that mark a favourite no longer valid, and in manage mode have
 * a check each.
 */
public class CollectAdapter extends GoodsAdapter {
    /**
     * Keyed by id rather than position, so a check stays with its favourite when rows move;
     * getSelectedIds hands out this set itself.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private boolean manageMode;

    public void setManageMode(boolean manage) {
        manageMode = manage;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Selects every favourite, or only those no longer valid, or none when select is false.
     */
    public void select(boolean select, boolean invalidOnly) {
        selectedIds.clear();
        for (NormGoodsBean item : goods) {
            // With 7 favourites of which 3 are invalid, select(true, true) adds 3 ids and
            // select(true, false) adds all 7.
            if (select && (!invalidOnly || !item.isValid())) {
                selectedIds.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    public int getInvalidCount() {
        int count = 0;
        for (NormGoodsBean item : goods) {
            count += item.isValid() ? 0 : 1;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final NormGoodsBean item = goods.get(position);
        holder.invalid.setVisibility(item.isValid() ? View.GONE : View.VISIBLE);
        holder.check.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // The old listener is detached before setChecked, so restoring a recycled row's state does
        // not fire the previous row's listener and change the set.
        holder.check.setOnCheckedChangeListener(null);
        // State comes from the set even outside manage mode, where the checkbox is hidden.
        holder.check.setChecked(selectedIds.contains(item.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    selectedIds.add(item.getId());
                } else {
                    selectedIds.remove(item.getId());
                }
            }
        });
    }
}
