/*
 * Lists shopping-cart stores through CommonAdapter. Each row shows a store logo and name and a
 * nested ListView of that store's goods, driven by a SchoolChildCarGoodsAdapter. One selectorBean
 * list, handed to every child adapter, holds the selected goods; setSeletorAllClick rebuilds it
 * and getMoney totals it and reports the sum to the OnSchoolShopCarGoodsListener. Each convert
 * pushes the edit flag from setEdit into the row's child adapter, and a tap on a row's store
 * button passes that row's bean to the listener's shop callback.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopCarGoodsBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;

public class SchoolShopCarGoodsAdapter extends CommonAdapter<SchoolShopCarGoodsBean> implements View.OnClickListener {
    private String TAG = "SchoolShopCarGoodsAdapter";
    Map<Integer, SchoolChildCarGoodsAdapter> mAdapters = new HashMap<>();
    /**
     * The same list instance is passed to each child adapter and returned by getSelectorList, so
     * callers see and change the live selection.
     */
    private List<SchoolShopGoodsModelBean> selectorBean = new ArrayList<>();

    private boolean isEdit;
    private OnSchoolShopCarGoodsListener mListener;

    public SchoolShopCarGoodsAdapter(Context context, List<SchoolShopCarGoodsBean> datas, int layoutId, OnSchoolShopCarGoodsListener listener) {
        super(context, datas, layoutId);
        mListener = listener;
    }

    @Override
    public void convert(CommonViewHolder holder, SchoolShopCarGoodsBean schoolShopCarGoodsBean) {
        // The row's bean is carried in the button's tag so the shared onClick can tell the rows
        // apart.
        View view = holder.getView(R.id.rl_evaluated_btn);
        view.setTag(schoolShopCarGoodsBean);
        view.setOnClickListener(this);
        Glide.with(mContext).load(schoolShopCarGoodsBean.getLogo()).error(R.mipmap.head_icon).into((ImageView) holder.getView(R.id.iv_shop_icon));
        holder.setText(R.id.iv_shop_name, String.format(mContext.getResources().getString(R.string.schoolMainExclusiveShopName), schoolShopCarGoodsBean.getStore_name()));
        SchoolChildCarGoodsAdapter adapter = mAdapters.get(holder.getPositon());
        if (adapter == null) {
            adapter = new SchoolChildCarGoodsAdapter(mContext, schoolShopCarGoodsBean.getChild(), R.layout.item_shop_car, selectorBean, mListener);
            ListView list = holder.getView(R.id.list_goods);
            list.setAdapter(adapter);
        } else {
            adapter.setmDatas(schoolShopCarGoodsBean.getChild());
        }
        adapter.setEdit(isEdit);
    }

    public void upData() {
        // Clearing the selection here does not call getMoney, so the listener keeps the last total
        // it was sent.
        if (selectorBean != null) selectorBean.clear();
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setSeletorAllClick(boolean isSeletorAll) {
        selectorBean.clear();
        for (int j = 0; j < mDatas.size(); j++) {
            SchoolShopCarGoodsBean carBean = mDatas.get(j);
            List<SchoolShopGoodsModelBean> child = carBean.getChild();
            for (SchoolShopGoodsModelBean bean : child) {
                bean.setSeletor(isSeletorAll);
                if (isSeletorAll)
                    selectorBean.add(bean);
            }
        }
        getMoney();
        notifyDataSetChanged();
    }

    public interface OnSchoolShopCarGoodsListener {
        void changeNum(SchoolShopGoodsModelBean bean, int num);

        void moneyChanged(String money);

        void edit(SchoolShopGoodsModelBean bean);

        void del(SchoolShopGoodsModelBean bean);

        void onItemSelector();

        void shop(SchoolShopCarGoodsBean bean);
    }

    public void changeNum(SchoolShopGoodsModelBean bean, int num) {
        // Only the bean's count and the views change here; the money total is not recomputed.
        bean.setCount("" + num);
        notifyDataSetChanged();
    }

    private  void getMoney(){
        float money = 0.00f;
        for (SchoolShopGoodsModelBean bean : selectorBean) {
            // Prices and counts are strings parsed here, and a non-numeric value throws. For
            // example, price "2.5" with count "3" adds 7.5, and an empty selection reports "0.0".
            float price = Float.valueOf(bean.getPrice());
            int count = Integer.valueOf(bean.getCount());
            float m = count * price;
            money += m;
        }
        Log.e(TAG, "getMoney: " + mDatas.size());
        if(mListener!=null)
            mListener.moneyChanged(money + "");
    }



    public List<SchoolShopGoodsModelBean> getSelectorList() {
        return selectorBean;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_evaluated_btn)
            if(mListener!=null)
                mListener.shop((SchoolShopCarGoodsBean) v.getTag());
    }
}
