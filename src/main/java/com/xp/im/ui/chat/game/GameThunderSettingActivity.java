/*
 * Settings screen for a group's thunder game. It reads the amount range, multiple, packet count,
 * group id and out-death member from the launch extras, shows them, and lets the user change each
 * one. Changes come back in two ways: dialogs with their own listeners for the multiple, the
 * packet count and the refund, and EventCommon messages of types 155 and 160. refreshViews() keeps
 * the shown multi and count, and the amount string, in step with the fields after a change. On
 * creation it builds a ChatPresenter and requests the group detail, and showRefreshDone() closes
 * the screen with a toast.
 */
package com.xp.im.ui.chat.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.group.GroupMemberListActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import java.util.ArrayList;

/**
 * Implements OnCheckedChangeListener for the amount-range checkbox, and RefreshView so the
 * ChatPresenter built in initViews can report back to it.
 */
public class GameThunderSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ChatContract.RefreshView {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tv_out_death)
  TextView mTvOutDeath;
  @BindView(R.id.cb_amount_range)
  CheckBox mCbAmountRange;
  @BindView(R.id.tv_start_num)
  TextView mTvStartNum;
  @BindView(R.id.tv_end_num)
  TextView mTvEndNum;
  @BindView(R.id.divider_amount_range)
  View mDividerAmountRange;
  @BindView(R.id.rl_amount_range)
  RelativeLayout mRlAmountRange;
  @BindView(R.id.tv_multiple_num)
  TextView mTvMultipleNum;
  @BindView(R.id.tv_pack_count)
  TextView mTvPackCount;
  @BindView(R.id.tv_back_money)
  TextView mTvBackMoney;

  private String outDeathName;//死亡用户名字
  /**
   * Replaced by the account carried in a type-160 event.
   */
  String outDeathAccount;//死亡用户名字，用户名
  /**
   * Amount range written as "start-end", e.g. "1-100"; initViews splits it and refreshViews
   * rebuilds it.
   */
  String amount;
  String multi;
  String count;
  String unusedText;
  String gid;

  ChatPresenter chatHelper = null;


  /**
   * All values travel as string extras, plus the member list as a Serializable. initViews and
   * chooseOutDeathMember read them back under the same keys, so a renamed key must change in both
   * places.
   */
  public static void start(Context contxt, String amount, String multi, String count, String gid, ArrayList<GroupMemberManageBean> membersRole, String outDeathName, String outDeathAccount) {
    Intent intent = new Intent(contxt, GameThunderSettingActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("gid", gid);
    bundle.putString("amount", amount);
    bundle.putString("multi", multi);
    bundle.putString("count", count);
    bundle.putString("outDeathName", outDeathName);
    bundle.putString("outDeathAccount", outDeathAccount);
    bundle.putSerializable("membersRole", membersRole);
    intent.putExtras(bundle);
    contxt.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_setting);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    // getExtras() assumes the activity was launched through start(); without extras these reads
    // fail.
    amount = getIntent().getExtras().getString("amount");
    multi = getIntent().getExtras().getString("multi");
    count = getIntent().getExtras().getString("count");
    gid = getIntent().getExtras().getString("gid");
    outDeathName = getIntent().getExtras().getString("outDeathName");
    outDeathAccount = getIntent().getExtras().getString("outDeathAccount");

    mToolbar.setTitle("扫雷游戏");
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
    mToolbar.setNavigationOnClickListener(new NavigationClickListener(this) ); //返回键
    mToolbar.setOnMenuItemClickListener(new MenuItemClickListener(this) );
    // The listener is registered before setChecked, so a change of the checked state shows or
    // hides the range row at once.
    mCbAmountRange.setOnCheckedChangeListener(this);
    try {
      mCbAmountRange.setChecked(true);
      // "1-100" splits into "1" and "100". With no dash, index 1 is out of bounds, and a null
      // amount throws as well; either way the catch unchecks the box, which hides the range row.
      mTvStartNum.setText(amount.split("-")[0]);
      mTvEndNum.setText(amount.split("-")[1]);
    } catch (Exception e) {
      e.printStackTrace();
      mCbAmountRange.setChecked(false);
      LogUtils.logError("GameThunderSettingActivity 设置金额区间出错：" + e);
    }
    mTvMultipleNum.setText(multi);
    mTvPackCount.setText(count);
    mTvOutDeath.setText(CommonUtils.formatDisplayName(outDeathName));

    chatHelper = new ChatPresenter(this, this);

    // The saved token and the formatted group id go to getGroupDetail, with GroupDetailCallback
    // receiving the result.
    String token = AccountHelper.getInstance(mContext).getToken();
    GroupApiMethods.getInstance().getGroupDetail(CommonUtils.formatGroupId(gid), token, this, new GroupDetailCallback(this));
  }

  /**
   * One handler covers five click targets by switching on the view id; an unknown id is only
   * logged.
   */
  @OnClick({R.id.rl_amount_range, R.id.ll_out_death,
          R.id.ll_back, R.id.ll_game_multiple, R.id.ll_pack_count,
  })
  void onClick(View v) {
    switch (v.getId()){
      case R.id.rl_amount_range:
        // The current start and end texts are passed so the range screen opens with them.
        GameAmountRangeActivity.start(mContext, mTvStartNum.getText().toString(), mTvEndNum.getText().toString());//金额区间设置
        break;
      case R.id.ll_out_death:
        chooseOutDeathMember();
        break;
      case R.id.ll_back:
        showRefundDialog();//免死用户踩雷返还设置
        break;
      case R.id.ll_game_multiple:
        showMultipleDialog();
        break;
      case R.id.ll_pack_count:
        showPackCountDialog();
        break;
      default:
        LogUtils.logError("GameThunderSettingActivity onClick 出错：" + v.getId());
        break;
    }
  }

  private void chooseOutDeathMember() {
    ArrayList<String> existMembers = new ArrayList<>();
    // The member list is read fresh from the launch extras on each call; a null list shows a
    // toast, and no picker opens.
    ArrayList<GroupMemberManageBean> membersRole = (ArrayList<GroupMemberManageBean>) getIntent().getExtras().getSerializable("membersRole");
    if (membersRole == null) {
      showToast("获取群成员失败");
    } else {
      for (GroupMemberManageBean gm : membersRole) {
        // Members whose role is "20" or "10", and the logged-in user, are collected into
        // existMembers; that list and the type tag go to the member picker.
        if (!"20".equals(gm.getRole()) && !"10".equals(gm.getRole()) && !getLoginJid().equals(gm.getJid())) {
          existMembers.add(gm.getJid());
        }
      }
      GroupMemberListActivity.start(this, gid, "", existMembers, "type_group_thunder_set_out_death");
    }
  }

  private void showRefundDialog() {
    // This array is handed to RefundChoiceListener together with the dialog's item clicks.
    final String[] choiceRefund = {"全部返还", "返还一半", "不返还"};
    AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialog_show_divider)
            .setTitle("免死用户踩雷返还设置")
            .setItems(choiceRefund, new RefundChoiceListener(this, choiceRefund))
            .create();
    dialog.show();
    // Runs after show() so the dialog's views exist. If there is no titleDivider view, the lookup
    // gives null, the call throws, and the catch only logs, leaving the dialog shown.
    try {
      //这个是修改属性的标题线的
      View titleDivider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
      titleDivider.setBackgroundColor(Color.parseColor("#999999"));
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.logError("GameThunderSettingActivity showBackTips 设置标题横线颜色出错：" + e);
    }
  }


  @Override
  public void onMessageReceive(EventCommon event) {
    super.onMessageReceive(event);
    // Type 155 carries a new range as msg (start) and msg2 (end). Both must be non-empty, or
    // nothing changes and a toast appears.
    if (event.getType() ==155){
      if (!TextUtils.isEmpty(event.getMsg())&&!TextUtils.isEmpty(event.getMsg2())){
        mTvStartNum.setText(event.getMsg());
        mTvEndNum.setText(event.getMsg2());
        refreshViews();
      }else {
        showToast("数值不能为空!");
      }
    } else if(event.getType()==160){
      outDeathAccount = event.getMsg();
      mTvOutDeath.setText(event.getMsg2());
      refreshViews();
    }
  }


  //勾选时显示金额区间
  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // The divider and the range row are shown or hidden together; both expressions give VISIBLE
    // when the box is checked.
    mDividerAmountRange.setVisibility(b ? View.VISIBLE : View.GONE);
    mRlAmountRange.setVisibility(!b ? View.GONE : View.VISIBLE);
  }

  final void showMultipleDialog() {
    // The field starts with the current multi. The watcher and the confirm listener both receive
    // this EditText, and the title states the range 1.0-3.0.
    EditText editText = new EditText(this);
    editText.setText(multi);
    editText.setMaxLines(1);
    editText.addTextChangedListener(new MultipleTextWatcher(this, editText));
    android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
            .setView(editText, 50, 30, 10, 50)
            .setTitle("输入游戏倍数（1.0-3.0）")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, new MultipleConfirmListener(this, editText))
            .create();
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).
            setTextColor(Color.parseColor("#666666"));
    // Called after show() so the keyboard targets an EditText that is already in the window.
    showSoftKeyboard(editText);
  }

  final void showPackCountDialog() {
    EditText editText = new EditText(this);
    editText.setText(count);
    // The number input type limits the keyboard to digits, in line with the 5-10 count in the
    // title.
    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    editText.setMaxLines(1);
    editText.addTextChangedListener(new PackCountTextWatcher(this, editText));
    android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
            .setView(editText, 50, 30, 10, 50)
            .setTitle("输入红包个数（5-10）")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, new PackCountConfirmListener(this, editText))
            .create();
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).   //用于改变 cancel 的颜色
            setTextColor(Color.parseColor("#666666"));
    showSoftKeyboard(editText);
  }

  /**
   * Pushes multi and count into their TextViews and rebuilds amount from the trimmed range texts,
   * e.g. " 5" and "20 " give "5-20". Call it after any of these change.
   */
  final void refreshViews() {
    mTvMultipleNum.setText(multi);
    mTvPackCount.setText(count);
    amount = mTvStartNum.getText().toString().trim() + "-" + mTvEndNum.getText().toString().trim();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Clicks on these menu items go to the MenuItemClickListener set in initViews.
    getMenuInflater().inflate( R.menu.group_setting_thunder_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void showRefreshDone() {
    showToast("保存成功");
    finish();
  }
}
