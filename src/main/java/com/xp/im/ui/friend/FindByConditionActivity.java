/*
 * Collects a keyword, a gender choice and an area, then opens FindResultActivity with them packed
 * in one SearchUserParam. The area is filled indirectly: after SelectRegionActivity is opened, an
 * event of type 1350 reaching onMessageReceive puts the most specific non-empty place name into
 * mTvArea, which onClickSearch later reads back.
 */
package com.xp.im.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.SearchUserParam;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.activity.SelectRegionActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.widget.RadioButtonCenter;

public class FindByConditionActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.et_key) EditText mEtKey;
  @BindView(R.id.rbc_female) RadioButtonCenter mRbcFemale;
  @BindView(R.id.rbc_male) RadioButtonCenter mRbcMale;
  @BindView(R.id.rbc_not_limited) RadioButtonCenter mRbcNotLimited;
  @BindView(R.id.rg_gender) RadioGroup mRgGender;
  @BindView(R.id.tv_area) TextView mTvArea;

  /**
   * Created once in initViews and reused, so each search overwrites key, gender and region on the
   * same object.
   */
  private SearchUserParam searchParam;

  public static void start(Context ctx){
    ctx.startActivity(new Intent(ctx, FindByConditionActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_find_by_condition);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews(){
    setToolBar(mToolbar, R.string.find_by_condition_title);
    searchParam = new SearchUserParam();
  }

  /**
   * Taps that CommonUtils.isFastClick flags are ignored, on top of the binding's debounce.
   */
  @OnClick(R.id.rl_area) void onClickArea(){
    if (!CommonUtils.isFastClick()) {
      SelectRegionActivity.start(this);
    }
  }

  @Override
  public void onMessageReceive(EventCommon e) {
    super.onMessageReceive(e);
    // 返回地区
    if (1350 == e.getType()) {
      // City wins over province and province over country; an event with empty city and province
      // "X" shows "X", and one with all three empty leaves the previous text.
      if (!TextUtils.isEmpty(e.getCity())) {
        mTvArea.setText(e.getCity());
      } else {
        if (!TextUtils.isEmpty(e.getProvince())) {
          mTvArea.setText(e.getProvince());
        } else {
          if (!TextUtils.isEmpty(e.getCountry())) {
            mTvArea.setText(e.getCountry());
          }
        }
      }
    }
  }

  @OnClick(R.id.btn_search) void onClickSearch(){
    if (!CommonUtils.isFastClick()) {
      searchParam.setKey(mEtKey.getText().toString().trim());
      // Gender is sent as the Chinese female or male label, or empty when neither of those buttons
      // is checked.
      if (mRbcFemale.isChecked()){
        searchParam.setGender("女");
      } else if (mRbcMale.isChecked()){
        searchParam.setGender("男");
      } else {
        searchParam.setGender("");
      }

      String noLimited = mTvArea.getText().toString().trim();
      if (getString(R.string.find_by_condition_not_limited).equals(noLimited)){ // 如果是不限，传空
        searchParam.setRegion("");
      } else {
        searchParam.setRegion(mTvArea.getText().toString().trim());
      }

      FindResultActivity.start(mContext, searchParam);
    }
  }
}
