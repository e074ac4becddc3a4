/*
 * Screen for adding a contact: the typed keyword is validated in searchAccount, then looked up
 * either by mobile number through LoginApiMethods or by account through SearchPresenterImpl.
 * onUserExists, the UserCheckView callback, opens the friend detail when a FriendDb row links the
 * login JID to the account's JID, otherwise the stranger detail, and then closes this screen. The
 * remaining rows only open sibling screens, each guarded by CommonUtils.isFastClick.
 */
package com.xp.im.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.LoginApiMethods;
import com.xp.im.model.db.FriendDb;
import com.xp.im.AppConstants;
import com.xp.im.ui.friend.searchmvp.SearchContract;
import com.xp.im.ui.friend.searchmvp.SearchPresenterImpl;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.ui.mine.activity.MyQRCodeActivity;
import com.xp.im.utils.CommonUtils;

import org.litepal.crud.DataSupport;

public class AddFriendActivity extends BaseActivity implements SearchContract.UserCheckView {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.et_search) EditText mEtSearch;
  @BindView(R.id.tv_my_dim) TextView mTvMyDim;
  @BindView(R.id.btn_ok) Button mBtnOk;

  private SearchPresenterImpl presenter;

  public static void start(Context ctx){
    ctx.startActivity(new Intent(ctx, AddFriendActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_friend);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews(){
    setToolBar(mToolbar, R.string.add_friend_title);
    mTvMyDim.setText(String.format(getString(R.string.add_friend_my_dim), getLoginAccount()));
    mEtSearch.addTextChangedListener(searchWatcher);
    presenter = new SearchPresenterImpl(this, this);
    // Uses the email-address text variation; keywords with Chinese characters are still rejected
    // in searchAccount.
    mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    showSoftKeyboard(mEtSearch);
  }

  @OnClick(R.id.btn_ok) void onClickOk(){
    searchAccount(mEtSearch.getText().toString().trim());
  }

  /**
   * Checks run in order, so an empty keyword reports emptiness first; the user's own account shows
   * the long toast and sends no request.
   */
  private void searchAccount(String keyword) {
    if (TextUtils.isEmpty(keyword)) {
      showToast(getResources().getString(R.string.main_add_friend_account_not_empty));
    } else if (keyword.equals(getLoginAccount())){
      showToastLong("不能添加自己到通讯录");
    } else if (CommonUtils.containsChinese(keyword)){
      showToast(getResources().getString(R.string.main_add_friend_account_chinese_not_allowed));
    } else{
      // an 11-character keyword is treated as a mobile number
      if (keyword.length() == 11) {
        // Any 11-character keyword, digits or not, takes this path, with AddFriendLoginCallback
        // receiving the response.
        LoginApiMethods.getInstance9090().findUsernameByMobile(keyword, this, new AddFriendLoginCallback(this));
      } else {
        // Keywords of every other length are checked as account names by the presenter.
        presenter.checkUserRegister2(keyword);
      }
    }
  }

  @OnClick(R.id.tv_qr_code) void onClickQRCode(){
    if (!CommonUtils.isFastClick()) {
      MyQRCodeActivity.start(mContext);
    }
  }

  @OnClick(R.id.rl_add_from_constancts) void onClickAdd(){
    if (!CommonUtils.isFastClick()) {
      PhoneAddressActivity.start(mContext);
    }
  }

  @OnClick(R.id.rl_search) void onClickSearch(){
    if (!CommonUtils.isFastClick()) {
      FindByConditionActivity.start(mContext);
    }
  }

  @OnClick(R.id.rl_search_group) void onClickSearchGroup(){
    if (!CommonUtils.isFastClick()) {
      SearchGroupActivity.start(mContext);
    }
  }

  /**
   * Initialised with the field, before onCreate runs, so initViews can attach it.
   */
  TextWatcher searchWatcher = new SearchTextWatcher(this);

  @Override
  public void onUserExists(String account) {
    // Counts FriendDb rows for the login JID and the full JID built as account + "@" +
    // AppConstants.IM_HOST; a count above zero picks the friend detail.
    if (DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), account +
        "@" + AppConstants.IM_HOST).count(FriendDb.class) > 0) {
      //跳转到好友Detail页面
      FriendDetailActivity.start(this, account + "@" + AppConstants.IM_HOST);
    } else {
      //跳转到陌生人Detail页面
      GroupMemberDetailActivity.start(mContext, "", account + "@" + AppConstants.IM_HOST);
    }
    // Finishes after either start, so going back from the detail skips this screen.
    finish();
  }
}
