/*
 * Owns the goods list, which its subclass also reads, and binds each item_goods row with text
 * built from the bean's numbers. setGoods is the only way in and rebinds the whole list each time.
 * The server total is stored beside the list and returned unchanged by getTotal.
 */
package lib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavan.shoppingguide.model.NormGoodsBean;
import com.dataoke.shoppingguide.app451127.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods adapter of every goods list: picture placeholder, title, price after coupon, coupon
 * and sales. total is the count of the whole list on the server, for the back-to-top counter.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
    /**
     * Up to two decimals with trailing zeros dropped: 12.50 shows as 12.5 and 10.00 as 10.
     */
    private static final DecimalFormat MONEY = new DecimalFormat("0.##");
    /**
     * Protected so CollectAdapter reads the same list; getGoods returns this list itself.
     */
    protected final List<NormGoodsBean> goods = new ArrayList<>();
    private int total;

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView coupon;
        final TextView sales;
        /**
         * Looked up for every row but set only by CollectAdapter, which relies on the layout
         * providing both ids.
         */
        final TextView invalid;
        final CheckBox check;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.goods_title);
            price = (TextView) view.findViewById(R.id.goods_price);
            coupon = (TextView) view.findViewById(R.id.goods_coupon);
            sales = (TextView) view.findViewById(R.id.goods_sales);
            invalid = (TextView) view.findViewById(R.id.goods_invalid);
            check = (CheckBox) view.findViewById(R.id.goods_check);
        }
    }

    /**
     * Shows the list, or adds it after the goods already shown.
     */
    public void setGoods(List<NormGoodsBean> list, int totalCount, boolean append) {
        // A refresh replaces the list and a next page appends to it; either way total becomes the
        // latest count.
        if (!append) {
            goods.clear();
        }
        goods.addAll(list);
        total = totalCount;
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getGoods() {
        return goods;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // An after-coupon price of 19.9 shows as 券后¥19.9, and a coupon of 5.0 as 5元券.
        holder.price.setText("券后¥" + MONEY.format(item.getAfter_coupon()));
        holder.coupon.setText(MONEY.format(item.getCoupon()) + "元券");
        holder.sales.setText("已售" + item.getSales());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
