/*
 * Three-level region picker that shows countries first, then the chosen country's provinces, then
 * that province's cities. The presenter loads each level and calls back into the matching
 * on...Loaded method. Each callback converts the beans to MineRegionBean, sets level, and hands
 * the list to showRegions, which sorts it and shows it in one adapter that is reused for every
 * level. Taps on a name use level to decide whether to request the next level or finish. When a
 * level comes back empty, or a city is tapped, returnResult posts the collected country, province
 * and city names on EventBus and closes the screen. onBackPressed also reads level and steps back
 * by redisplaying a stored list.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.MineRegionBean;
import com.xp.im.model.bean.MineRegionCityBean;
import com.xp.im.model.bean.MineRegionCountryBean;
import com.xp.im.model.bean.MineRegionProvinceBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.PinyinComparator;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.utils.widget.SlideBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择地区的页面
 */
public class SelectRegionActivity extends BaseActivity implements AccountContract.RegionView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_dialog)
    TextView mTvDialog;
    @BindView(R.id.slidebar)
    SlideBar mSlidebar;

    /**
     * Each level's list is kept separately so that onBackPressed can show a previous level again
     * without a new request.
     */
    private List<MineRegionBean> countryList = new ArrayList<>();
    private List<MineRegionBean> provinceList = new ArrayList<>();
    private List<MineRegionBean> cityList = new ArrayList<>();

    MinePresenter presenter;
    private RegionAdapter adapter;

    /**
     * Stays 0 until the countries arrive; afterwards it is countryLevel, provinceLevel or
     * cityLevel and tells the click handler and onBackPressed which list is on screen.
     */
    int level = 0;
    /**
     * Holds the tapped country's id, not its name, because the city request needs it together with
     * the province id.
     */
    String regionName;
    private final int countryLevel = 1;
    private final int provinceLevel = 2;
    private final int cityLevel = 3;

    /**
     * Defaults to empty strings, so a result posted before a level is reached carries "" for that
     * level.
     */
    String country = "";
    String province = "";
    String city = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectRegionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_region);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitle(R.string.select_region_title);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSlidebar.setTextView(mTvDialog);
        presenter = new MinePresenter(this,this);
        presenter.loadCountries();
    }

    @Override
    public void onCountriesLoaded(List<MineRegionCountryBean> countryBeanList) {
        // Each id is converted to a String because MineRegionBean stores ids as strings.
        countryList.clear();
        for(MineRegionCountryBean bean : countryBeanList){
            countryList.add(new MineRegionBean(String.valueOf(bean.getId()), bean.getCountry()));
        }
        // level is set before showRegions so that any tap on the new rows is already handled as a
        // country choice.
        level = 1; // 说明选择的是国家
        showRegions(countryList); // 默认显示国家列表
    }

    @Override
    public void onProvincesLoaded(List<MineRegionProvinceBean> provinceBeanList) {
        provinceList.clear();
        // A null or empty province list means the country has no subdivisions, so the selection
        // ends with only the country filled in.
        if(provinceBeanList != null && provinceBeanList.size() > 0){ // 省份数据
            for(MineRegionProvinceBean bean : provinceBeanList){
                provinceList.add(new MineRegionBean(String.valueOf(bean.getId()), bean.getProvince()));
            }
            level = 2; // 说明选择的是省份
            showRegions(provinceList);
            // The adapter is reused across levels, so the list is scrolled back to the top after
            // the data is swapped.
            mListView.setSelection(0);
        }else { // 说明只有国家没有省份，就直接返回了
            returnResult();
        }
    }

    @Override
    public void onCitiesLoaded(List<MineRegionCityBean> cityBeanList) {
        cityList.clear();
        if(cityBeanList != null && cityBeanList.size() > 0){ // 城市数据
            for(MineRegionCityBean bean : cityBeanList){
                cityList.add(new MineRegionBean(String.valueOf(bean.getId()), bean.getCity()));
            }
            level = 3; // 说明选择的是城市
            showRegions(cityList);
            mListView.setSelection(0);
        }else { // 说明只有国家，省份，没有数据，或者没有城市数据
            returnResult();
        }
    }

    private void showRegions(final List<MineRegionBean> list) {
        if(list != null){
            // Sorts the passed list in place, so the stored countryList, provinceList or cityList
            // itself ends up in this order.
            Collections.sort(list, new PinyinComparator()); // 将集合按照拼音顺序进行排序
            if(adapter == null){
                // new 适配器给ListView设置数据
                adapter = new RegionAdapter(mContext, R.layout.item_region, list);
                mListView.setAdapter(adapter);
                // SlideBar设置监听点击的字母，显示这个城市列表的首个城市
                mSlidebar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // 该字母在集合中首次出现的位置
                        int position = -1;
                        // Linear scan for the first row whose first letter equals the touched
                        // letter; if no row matches, position stays -1 and the list does not move.
                        for (int index = 0; index < adapter.getCount(); index++) {
                            if (s.equals(adapter.getItem(index).getPinyinFirstLetter())) {
                                position = index;
                                break;
                            }
                        }
                        if(position != -1 && adapter.getCount() > position){
                            mListView.setSelection(position);
                        }
                    }
                });

            }else {
                adapter.setData(list);
            }
        }
    }

    /**
     * 根据集合数据，自动显示国家/省份/城市
     */
    class RegionAdapter extends SingleLayoutAdapter<MineRegionBean>{
        final SelectRegionActivity activity = SelectRegionActivity.this;
        public RegionAdapter(Context context, int layoutId, List<MineRegionBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void bindItem(ViewHolder holder, final MineRegionBean bean, int position) {
            holder.setText2(R.id.tv_name, bean.getName()).setText2(R.id.tv_type, bean.getPinyinFirstLetter());

            // A letter header appears on a row only when that row starts a new letter: it is shown
            // on the first row or when the letter differs from the previous row. For example, with
            // the letters A, A, B, rows 0 and 2 show their header and row 1 does not.
            if(TextUtils.isEmpty(bean.getPinyinFirstLetter())){ // 拼音为空
                holder.setVisible(R.id.tv_type, false);
            }else { // 拼音不为空，根据当前位置和上一个位置进行判断，才是否显示分类
                if(position == 0){ // 当前索引为0，第一个列表数据，显示分类
                    holder.setVisible(R.id.tv_type, true);
                }else if(!TextUtils.isEmpty(bean.getPinyinFirstLetter())){
                    if(bean.getPinyinFirstLetter().equals(getItem(position - 1).getPinyinFirstLetter())){
                        // 和上一位置的拼音一样，不显示分类
                        holder.setVisible(R.id.tv_type, false);
                    }else {
                        holder.setVisible(R.id.tv_type, true);
                    }
                }else { // 当前拼音为空
                    holder.setVisible(R.id.tv_type, false);
                }
            }

            // The divider appears on the first row and between rows that share a letter, and is
            // hidden on the last row and before a letter change. For the letters A, A, B, only row
            // 0 shows its divider, because row 1 is followed by B and row 2 is the last row.
            if(position == 0){ // 第一个，显示
                holder.setVisible(R.id.divider_line, true);
            }else if(getCount() - 1 == position){ // 最后一个，不显示
                holder.setVisible(R.id.divider_line, false);
            }else { // 当不是第一个，也不是最后一个
                if(!TextUtils.isEmpty(bean.getPinyinFirstLetter())){
                    // 和下一位置的拼音一样，显示
                    if(bean.getPinyinFirstLetter().equals(getItem(position + 1).getPinyinFirstLetter())){
                        holder.setVisible(R.id.divider_line, true);
                    }else { // 只有这个拼音首字母和下一个不一样，才去掉
                        holder.setVisible(R.id.divider_line, false);
                    }
                }else { // 没有拼音
                    holder.setVisible(R.id.divider_line, false);
                }
            }

            // 城市名称的点击事件
            holder.setOnClickListener2(R.id.tv_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 各种选择的级别，1国家，2省份，3城市
                    // A country tap records the name and clears any earlier province, then waits
                    // for onProvincesLoaded.
                    if(level == countryLevel){  // 点击的是国家，开始选择省份
                        country = bean.getName();
                        province = "";
                        // The server looks provinces and cities up by ids: the country's is kept.
                        regionName = bean.getId();
                        presenter.loadProvinces(regionName);
                    }else if(level == provinceLevel){ // 点击的是省份，开始选择城市
                        province = bean.getName();
                        // Sends the stored country id and the tapped province id; the result
                        // arrives in onCitiesLoaded.
                        presenter.loadCities(regionName, bean.getId());
                    }else if(level == cityLevel){
                        city = bean.getName();
                        returnResult();
                    }else {
                        country = bean.getName();
                        returnResult();
                    }

                }
            });
        }

    }

    /**
     * Posts the event with code 1350 and the three names, logs them, and closes the screen. It is
     * reached from a city tap or when a deeper level has no entries.
     */
    final void returnResult() {
        EventBus.getDefault().post(new EventCommon(1350, country, province, city));
        LogUtils.logDebug("国家: " + country + "  省：" + province + "  市：" + city);
        finish();
    }


    /**
     * 判断返回键的点击事件
     */
    @Override
    public void onBackPressed() {
        // Back steps up one level by redisplaying the kept list with no new request; at the
        // country level, or before anything has loaded, it closes the screen.
        if(level == countryLevel){ // 国家没得返回了，可以finish就退出
            finish();
        }else if(level == provinceLevel){
            level = countryLevel;
            showRegions(countryList);
        }else if(level == cityLevel){
            level = provinceLevel;
            showRegions(provinceList);
        }else {
            finish();
        }
    }
}
