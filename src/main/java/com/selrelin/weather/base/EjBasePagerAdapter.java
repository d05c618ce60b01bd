package com.selrelin.weather.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A pager over a list: each page is a holder that a subclass makes and binds to its item.
 */
public abstract class EjBasePagerAdapter<T> extends PagerAdapter {
    /**
     * Held by reference, so getCount reads the list's current size.
     */
    private final List<T> datas;

    public EjBasePagerAdapter(List<T> datas) {
        this.datas = datas;
    }

    protected abstract EjBasePagerHolder<T> onBundHolder(ViewGroup parent);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every call makes a new holder. onBundHolder must give a view with no parent, since it is
        // added to the container.
        EjBasePagerHolder<T> holder = onBundHolder(container);
        holder.initView();
        holder.bindDada(datas.get(position), position);
        container.addView(holder.itemView);
        // The page key is the view itself: isViewFromObject compares it by identity, and
        // destroyItem removes it.
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * One page: its view, looked up by initView and filled by bindDada.
     */
    public abstract static class EjBasePagerHolder<D> {
        /**
         * Package-private so the adapter can add and remove it.
         */
        final View itemView;

        public EjBasePagerHolder(View itemView) {
            this.itemView = itemView;
        }

        public View findViewById(int id) {
            return itemView.findViewById(id);
        }

        public abstract void initView();

        public abstract void bindDada(D bean, int position);
    }
}
